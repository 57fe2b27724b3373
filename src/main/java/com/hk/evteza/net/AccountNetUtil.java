/*
 * Sends account requests as JSON POSTs through JsonLoader and reports each outcome to an
 * OnLoadCompleteListener: login, registration, password, phone, nickname and login-name changes,
 * avatar update, recharge and recharge history. Calls other than login, regist and
 * changePassWordByPhone need the account held by AccountManager. With no account they show the
 * login reminder and send nothing, so the listener is never called. Those calls send the account
 * token in the Custom-Auth-Name header and, on success, store the token from the reply on that
 * same account object. Failures reported in the response body reach onError with code 200 and the
 * server message, the same path as transport errors.
 */
package com.hk.evteza.net;

import android.content.Context;

import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;
import com.tordarex.core.util.TLog;
import com.google.gson.stream.JsonReader;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.entity.MyRechargeEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.entity.ChangeLoginNameBody;
import com.hk.evteza.net.entity.ChangeNickNameBody;
import com.hk.evteza.net.entity.ChangePhoneBody;
import com.hk.evteza.net.entity.ChangePwdBody;
import com.hk.evteza.net.entity.ChangePwdMobileBody;
import com.hk.evteza.net.entity.LoginBody;
import com.hk.evteza.net.entity.MemberIDBody;
import com.hk.evteza.net.entity.ModifyMemPhotoBody;
import com.hk.evteza.net.entity.PageBody;
import com.hk.evteza.net.entity.RechargeBody;
import com.hk.evteza.net.entity.RegisterBody;
import com.hk.evteza.utils.AESUtils;
import com.hk.evteza.utils.Base64;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.NetUrls;
import com.hk.evteza.utils.Utils;

import java.io.StringReader;
import java.util.List;
import com.hk.evteza.utils.Config;

/**
 * 账户操作<br>
 *     包括登录、注册、充值、修改密码、头像
 */
public class AccountNetUtil {

	private static final String TAG = AccountNetUtil.class.getName();

    /**
     * 登录
     * @param context
     * @param accout
     * @param pwd
     * @param listener
     */
	public static final void login(final Context context, String accout, String pwd,
			final OnLoadCompleteListener<AccountEntity> listener) {
		// The password goes out AES-encrypted and then Base64-encoded, the encoding every password
		// field in this class uses; "Android" and "0" fill the last two body fields.
		LoginBody body = new LoginBody(accout, Base64.encode(AESUtils.encrypt(pwd)), "Android", "0");
		new JsonLoader(context).setUrl(NetUrls.getLogin())
		.setUrlName("登录").setPostData(JsonParse.getJsonString(body))
		.setLoaderListener(new Loader.LoaderListener() {

			@Override
			public void onCompelete(Object tag, Object result) {
				String json = (String) result;
				// jp reads the outer reply; a second JsonParse handles the decrypted account JSON.
				final JsonParse jp = new JsonParse(json);

                // The token sits at the top level of the reply, while the account itself arrives
                // AES-encrypted in "data".
                String token = jp.get("token");
                String aes = jp.get("data");
                // An empty "data" is treated as a failed login, whatever else the reply says.
                if(Utils.isEmpty(aes)){
                	// Code 200 with the server message reports a login refused in the body, not a
                	// failed connection.
                	listener.onError(tag, 200, jp.getMsg());
                } else {
                    String json1 = AESUtils.decrypt(aes);
                    // The decrypted account JSON is written to TLog at debug level under TAG.
                    TLog.d(TAG, json1);
                    JsonParse jp1 = new JsonParse(json1);
					// getObject maps the decrypted JSON onto a new AccountEntity, which then gets
					// the reply token and the password.
					AccountEntity account = jp1.getObject(AccountEntity.class);
                    account.setToken(token);
                    // The plain password is kept on the account, and setAccountEntity then writes
                    // it to Preference with the name and phone.
                    account.setPassWord(pwd);
					AccountManager.setAccountEntity(account);
					// The login flag is set only after the account is saved, so islogin turns true
					// only once the credentials are stored.
					AccountManager.login();
					listener.onSuccess(account);
                }
			}

			@Override
			public void onProgress(Object tag, long curByteNum,
					long totalByteNum) {

			}

			@Override
			public void onError(Object tag, int responseCode,
					String errorMessage) {
				// Transport failures pass straight through with the loader's code and message.
				listener.onError(tag, responseCode, errorMessage);
			}
		}).execute();
	}

    /**
     * 注册
     * @param context
     * @param phone
     * @param pwd
     * @param inviteCode
     * @param listener
     */
	public static final void regist(final Context context, String phone, String pwd, String inviteCode,
			final OnLoadCompleteListener<String> listener) {
		RegisterBody body = new RegisterBody();
		body.setMobile(phone);
		body.setPwd(Base64.encode(AESUtils.encrypt(pwd)));
		// Promotion fields are sent only with a non-empty invite code, and the type is set to 2
		// only in that case; otherwise both keep RegisterBody's defaults.
		if (!Utils.isEmpty(inviteCode)) {
			body.setPromotionType(2);
			body.setPromotionValue(inviteCode);
		}
		// Sent without a token header, since no account is required.
		new JsonLoader(context).setUrl(NetUrls.getRegister())
		.setPostData(JsonParse.getJsonString(body)).setUrlName("注册")
		.setLoaderListener(new Loader.LoaderListener() {

			@Override
			public void onCompelete(Object tag, Object result) {
				String json = (String) result;
				JsonParse jp = new JsonParse(json);
				// Registration does not log the user in: no account is stored and AccountManager
				// stays unchanged.
				if (!jp.isSuccess()) {
					listener.onError(tag, 200, jp.getMsg());
				} else {
					// On success the listener gets the server message, not any data.
					listener.onSuccess(jp.getMsg());
				}
			}

			@Override
			public void onProgress(Object tag, long curByteNum,
					long totalByteNum) {

			}

			@Override
			public void onError(Object tag, int responseCode,
					String errorMessage) {
				listener.onError(tag, responseCode, errorMessage);
			}
		}).execute();
	}


    /**
     * 更改账号关联手机号
     * @param context
     * @param newphone
     * @param listener
     */
	public static final void changePhoneNumber(final Context context, final String newphone,
			final OnLoadCompleteListener<String> listener) {
		// The same account object is reused in the callback, so the changes below apply to the one
		// AccountManager held when the call started.
		final AccountEntity accout = AccountManager.getAccountEntity();

		// With no account the request is skipped and the listener is not told; the reminder is the
		// only outcome.
		if (accout == null) {
			ContextUtil.loginRemind(context);
		} else {
			// The body carries only the new number, and the header carries the current token.
			new JsonLoader(context).setUrl(NetUrls.getChangePhoneNumber())
			.setPostData(JsonParse.getJsonString(new ChangePhoneBody(newphone)))
			.addHeaderProperty("Custom-Auth-Name", accout.getToken())
			.setUrlName("更改手机号").setLoaderListener(new Loader.LoaderListener() {

				@Override
				public void onCompelete(Object tag, Object result) {
					String json = (String) result;
					JsonParse jp = new JsonParse(json);
					// A token-invalid reply is not checked separately here, so it reaches onError
					// like any other failure and no login screen opens.
					if (!jp.isSuccess()) {
						listener.onError(tag, 200, jp.getMsg());
					}else{
						// Only the in-memory account is updated; nothing here calls
						// AccountManager.setAccountEntity or saves Preference.
						accout.setMobilePhone(newphone);
	                    // The reply's token replaces the one just sent; later calls send it in the
	                    // header.
	                    accout.setToken(jp.get("token"));
						listener.onSuccess(jp.getMsg());
					}
				}

				@Override
				public void onProgress(Object tag, long curByteNum,
						long totalByteNum) {

				}

				@Override
				public void onError(Object tag, int responseCode,
						String errorMessage) {
					listener.onError(tag, responseCode, errorMessage);
				}
			}).execute();
		}

	}

    /**
     * 改变密码<br>
     *     此接口需要登录，传入旧密码核对密码，核对无误再更改为新密码
     * @param context
     * @param oldPwd
     * @param newPwd
     * @param listener
     */
	public static final void changePassWord(final Context context, String oldPwd,
			String newPwd, final OnLoadCompleteListener<String> listener) {
		// Requires a logged-in account; the server checks the old password, not this code.
		final AccountEntity accout = AccountManager.getAccountEntity();
		if (accout == null) {
			ContextUtil.loginRemind(context);
		} else {
			// Both the old and the new password go out encrypted, and the current token is sent in
			// the header.
			new JsonLoader(context)
					.setUrl(NetUrls.getChangePwd())
					.setPostData(
							JsonParse.getJsonString(new ChangePwdBody(Base64
			                .encode(AESUtils.encrypt(oldPwd)), Base64.encode(AESUtils
			                .encrypt(newPwd)))))
			        .addHeaderProperty("Custom-Auth-Name", accout.getToken())
					.setUrlName("修改密码").setLoaderListener(new Loader.LoaderListener() {

						@Override
						public void onCompelete(Object tag, Object result) {
							String json = (String) result;
							JsonParse jp = new JsonParse(json);
							if (!jp.isSuccess()) {
								listener.onError(tag, 200, jp.getMsg());
							} else {
								// The account keeps the new plain password, matching what login
								// stored.
								accout.setPassWord(newPwd);
			                    accout.setToken(jp.get("token"));
								listener.onSuccess(jp.getMsg());
							}
						}

						@Override
						public void onProgress(Object tag, long curByteNum,
								long totalByteNum) {

						}

						@Override
						public void onError(Object tag, int responseCode,
								String errorMessage) {
							listener.onError(tag, responseCode, errorMessage);
						}
					}).execute();
		}

	}

    /**
     * 忘记密码<br>
     *     更改账户密码，根据手机号与验证码，直接更改密码
     * @param context
     * @param phone
     * @param code
     * @param pwd
     * @param listener
     */
	public static final void changePassWordByPhone(final Context context, String phone,
			String code, String pwd, final OnLoadCompleteListener<String> listener) {
		// No login is needed: the phone number and verification code are sent instead of a token.
		ChangePwdMobileBody body = new ChangePwdMobileBody();
		body.setMobile(phone);
		body.setCode(code);
		body.setNewPassword(Base64.encode(AESUtils.encrypt(pwd)));
		// No token header is added, unlike the calls that read AccountManager.
		new JsonLoader(context).setUrl(NetUrls.getChangePwdMobile())
		.setPostData(JsonParse.getJsonString(body)).setUrlName("修改密码")
		.setLoaderListener(new Loader.LoaderListener() {

			@Override
			public void onCompelete(Object tag, Object result) {
				String json = (String) result;
				JsonParse jp = new JsonParse(json);
				// A token-invalid reply is reported first and then the login screen is opened; the
				// success check is skipped.
				if (jp.isTokenInvalid()) {
					listener.onError(tag, 200, jp.getMsg());
					// The login screen opens after onError returns, so the listener runs first.
					IntentClassChangeUtils.startLogin(context);
				}else if (!jp.isSuccess()) {
					listener.onError(tag, 200, jp.getMsg());
				} else {
					listener.onSuccess(jp.getMsg());
				}
			}

			@Override
			public void onProgress(Object tag, long curByteNum,
					long totalByteNum) {

			}

			@Override
			public void onError(Object tag, int responseCode,
					String errorMessage) {
				listener.onError(tag, responseCode, errorMessage);
			}
		}).execute();
	}

    /**
     * 更改昵称
     * @param context
     * @param newNickName
     * @param listener
     */
	public static final void changeNickname(final Context context,
			final String newNickName,
			final OnLoadCompleteListener<String> listener) {
		final AccountEntity accout = AccountManager.getAccountEntity();
		if (accout == null) {
			ContextUtil.loginRemind(context);
		} else {
			new JsonLoader(context)
					.setUrl(NetUrls.getChangeNickName())
					.setPostData(
							JsonParse.getJsonString(new ChangeNickNameBody(newNickName)))
			        .addHeaderProperty("Custom-Auth-Name", accout.getToken())
					.setUrlName("修改昵称").setLoaderListener(new Loader.LoaderListener() {

						@Override
						public void onCompelete(Object tag, Object result) {
							String json = (String) result;
							JsonParse jp = new JsonParse(json);
							// isTokenInvalid is checked before isSuccess, so an expired token
							// leads to the login screen rather than a plain error.
							if (jp.isTokenInvalid()) {
								listener.onError(tag, 200, jp.getMsg());
								IntentClassChangeUtils.startLogin(context);
							}else if (!jp.isSuccess()) {
								listener.onError(tag, 200, jp.getMsg());
							} else {
								// The nickname and token are updated on the shared account only
								// after the server confirms.
								accout.setNickName(newNickName);
			                    accout.setToken(jp.get("token"));
								listener.onSuccess(jp.getMsg());
							}
						}

						@Override
						public void onProgress(Object tag, long curByteNum,
								long totalByteNum) {

						}

						@Override
						public void onError(Object tag, int responseCode,
								String errorMessage) {
							listener.onError(tag, responseCode, errorMessage);
						}
					}).execute();
		}

	}

    /**
     * 修改用户名
     * @param context
     * @param newLoginName
     * @param listener
     */
	public static final void changeLoginName(final Context context,
            final String newLoginName,
			final OnLoadCompleteListener<String> listener){
		final AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(context);
        } else {
            // Posts the new login name with the current token, as changeNickname posts the
            // nickname.
            new JsonLoader(context)
                    .setUrl(NetUrls.getChangeLoginName())
                    .setPostData(JsonParse.getJsonString(new ChangeLoginNameBody(newLoginName)))
                    .addHeaderProperty("Custom-Auth-Name", accout.getToken())
                    .setUrlName("修改会员名").setLoaderListener(new Loader.LoaderListener() {

                @Override
                public void onCompelete(Object tag, Object result) {
                    String json = (String) result;
                    JsonParse jp = new JsonParse(json);
                    if (jp.isTokenInvalid()) {
                        listener.onError(tag, 200, jp.getMsg());
                        IntentClassChangeUtils.startLogin(context);
                    }else if (!jp.isSuccess()) {
                        listener.onError(tag, 200, jp.getMsg());
                    } else {
                        // On success the login name and token are both replaced on the shared
                        // account before the listener runs.
                        accout.setLoginName(newLoginName);
                        accout.setToken(jp.get("token"));
                        listener.onSuccess(jp.getMsg());
                    }
                }

                @Override
                public void onProgress(Object tag, long curByteNum,
                                       long totalByteNum) {

                }

                @Override
                public void onError(Object tag, int responseCode,
                                    String errorMessage) {
                    listener.onError(tag, responseCode, errorMessage);
                }
            }).execute();
        }
    }

    public static final void loadMyRechargeList(final Context context,
                   int pageIndex, final OnLoadCompleteListener<List<MyRechargeEntity>> listener){
        final AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(context);
        } else {
            PageBody body = new PageBody();
            // pageIndex is passed unchanged, and each page asks for Config.LIST_ITEM_COUNT items.
            body.setPageIndex(pageIndex);
            body.setPageSize(Config.LIST_ITEM_COUNT);
            new JsonLoader(context)
                    .setUrl(NetUrls.getMyRechargeList())
                    .setPostData(JsonParse.getJsonString(body))
                    .setUrlName("我的充值")
                    .addHeaderProperty("Custom-Auth-Name", accout.getToken())
                    .setLoaderListener(new Loader.LoaderListener() {

                @Override
                public void onCompelete(Object tag, Object result) {
                    String json = (String) result;
                    JsonParse jp = new JsonParse(json);
                    // An expired token is reported and then sends the user to login; the page
                    // request is not retried.
                    if (jp.isTokenInvalid()) {
                        listener.onError(tag, 200, jp.getMsg());
                        IntentClassChangeUtils.startLogin(context);
                    }else if (!jp.isSuccess()) {
                        listener.onError(tag, 200, jp.getMsg());
                    } else {
                        // The list is read from the reply through JsonParse.getList, and the token
                        // is refreshed after it.
                        List<MyRechargeEntity> listData = jp.getList(MyRechargeEntity.class);
                        accout.setToken(jp.get("token"));
                        listener.onSuccess(listData);
                    }
                }

                @Override
                public void onProgress(Object tag, long curByteNum,
                                       long totalByteNum) {

                }

                @Override
                public void onError(Object tag, int responseCode,
                                    String errorMessage) {
                    listener.onError(tag, responseCode, errorMessage);
                }
            }).execute();
        }
    }

    /**
     * The caller builds the RechargeBody; this method sends it as JSON without checks.
     */
    public static final void rechargeMemberAccount(final Context context, RechargeBody body, final OnLoadCompleteListener<String> listener){
        final AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(context);
        } else {
            // Posts the caller's body with the token; the reply is read leniently below.
            new JsonLoader(context)
                    .setUrl(NetUrls.getRechargeMemberAccount())
                    .setPostData(JsonParse.getJsonString(body))
                    .setUrlName("充值")
                    .addHeaderProperty("Custom-Auth-Name", accout.getToken())
                    .setLoaderListener(new Loader.LoaderListener() {

                @Override
                public void onCompelete(Object tag, Object result) {
                    String json = (String) result;
                    // A lenient Gson JsonReader accepts replies a strict reader would reject, such
                    // as unquoted names or strings.
                    JsonReader js = new JsonReader(new StringReader(json));
                    js.setLenient(true);
                    JsonParse jp = new JsonParse(js);
                    if (jp.isTokenInvalid()) {
                        listener.onError(tag, 200, jp.getMsg());
                        IntentClassChangeUtils.startLogin(context);
                    }else if (!jp.isSuccess()) {
                        listener.onError(tag, 200, jp.getMsg());
                    } else {
                        accout.setToken(jp.get("token"));
                        // On success the listener gets the raw "data" string of the reply rather
                        // than the message.
                        listener.onSuccess(jp.get("data"));
                    }
                }

                @Override
                public void onProgress(Object tag, long curByteNum,
                                       long totalByteNum) {

                }

                @Override
                public void onError(Object tag, int responseCode,
                                    String errorMessage) {
                    listener.onError(tag, responseCode, errorMessage);
                }
            }).execute();
        }
    }

    /**
     * The avatar data travels in the caller-built ModifyMemPhotoBody; this method adds only the
     * token header.
     */
    public static final void modifyMemPhoto(final Context context, ModifyMemPhotoBody body, final OnLoadCompleteListener<String> listener){
        final AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(context);
        } else {
            new JsonLoader(context)
                    .setUrl(NetUrls.getModifyMemPhoto())
                    .setPostData(JsonParse.getJsonString(body))
                    .setUrlName("更新头像")
                    .addHeaderProperty("Custom-Auth-Name", accout.getToken())
                    .setLoaderListener(new Loader.LoaderListener() {

                @Override
                public void onCompelete(Object tag, Object result) {
                    String json = (String) result;
                    // Parsed leniently, as in rechargeMemberAccount.
                    JsonReader js = new JsonReader(new StringReader(json));
                    js.setLenient(true);
                    JsonParse jp = new JsonParse(js);
                    if (jp.isTokenInvalid()) {
                        listener.onError(tag, 200, jp.getMsg());
                        IntentClassChangeUtils.startLogin(context);
                    }else if (!jp.isSuccess()) {
                        listener.onError(tag, 200, jp.getMsg());
                    } else {
                        // Success passes the server message and keeps the refreshed token on the
                        // account.
                        accout.setToken(jp.get("token"));
                        listener.onSuccess(jp.getMsg());
                    }
                }

                @Override
                public void onProgress(Object tag, long curByteNum,
                                       long totalByteNum) {

                }

                @Override
                public void onError(Object tag, int responseCode,
                                    String errorMessage) {
                    listener.onError(tag, responseCode, errorMessage);
                }
            }).execute();
        }
    }

    /**
     * memerId is sent as given, so it may name a member other than the stored account.
     */
    public static final void checkMemIsRecharged(final Context context, long memerId, final OnLoadCompleteListener<Boolean> listener){
		final AccountEntity accout = AccountManager.getAccountEntity();
		if (accout == null) {
			ContextUtil.loginRemind(context);
		} else {
			// The member id goes in the body, while the token still goes in the header.
			final MemberIDBody body = new MemberIDBody();
			body.setMemID(memerId);
			new JsonLoader(context)
					.setUrl(NetUrls.getCheckMemIsRecharged())
					.setPostData(
							JsonParse.getJsonString(body))
			        .addHeaderProperty("Custom-Auth-Name", accout.getToken())
					.setUrlName("是否充值")
					.setLoaderListener(new Loader.LoaderListener() {

						@Override
						public void onCompelete(Object tag, Object result) {
							String json = (String) result;
							JsonParse jp = new JsonParse(json);
							// A token-invalid reply is not checked separately here, so it reaches
							// onError and no login screen opens.
							if (!jp.isSuccess()) {
								listener.onError(tag, 200, jp.getMsg());
							} else {
								// The token is refreshed before data is read, whatever the data
								// says.
								accout.setToken(jp.get("token"));
								String data = jp.get("data");
								// The match is case-insensitive and by substring: "True" or "true"
								// give true, while null, "false" or an empty value give false.
								if(data != null && data.toLowerCase().contains("true")){
									listener.onSuccess(true);
								} else {
									listener.onSuccess(false);
								}
							}
						}

						@Override
						public void onProgress(Object tag, long curByteNum,
                                               long totalByteNum) {

						}

						@Override
						public void onError(Object tag, int responseCode,
											String errorMessage) {
							listener.onError(tag, responseCode, errorMessage);
						}
					}).execute();
		}
	}


}
