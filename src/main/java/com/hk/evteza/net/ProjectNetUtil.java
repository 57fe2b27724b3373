/*
 * Issues the merchant and member project requests: project list, sale confirmation, merchant order
 * list and a member's own order list. Every method reads the current account and posts the body as
 * JSON with the account token in the Custom-Auth-Name header. On reply, every method checks in one
 * order: invalid token, then failure, then success. List replies are parsed into entity lists
 * before the account token is replaced with the one in the reply; the confirmation passes on the
 * server message. No method returns a value, and results arrive only through the listener.
 */
package com.hk.evteza.net;

import android.content.Context;

import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.entity.MyConsumeEntity;
import com.hk.evteza.entity.OrdersProjectEntity;
import com.hk.evteza.entity.ProjectEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.entity.BusinessProjectOrdersBody;
import com.hk.evteza.net.entity.ConfirmProjectSaleBody;
import com.hk.evteza.net.entity.MemberIDBody;
import com.hk.evteza.net.entity.ProjectBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.NetUrls;

import java.util.List;

/**
 * 项目获取的网络请求类
 */
public class ProjectNetUtil {

    /*******************************************************************************
     * 商家项目列表
     ******************************************************************************/
    /**
     * 商家项目列表
     * 
     * 请求的时候带着token头
     */
    public static final void loadBusinessProList(final Context context, ProjectBody body, final OnLoadCompleteListener<List<ProjectEntity>> listener) {
        // The account is read once and captured by the callback, so a success reply writes its
        // token to this same object.
        final AccountEntity accout = AccountManager.getAccountEntity();
        // With no account the method only prompts for login; no request is sent and the listener
        // gets neither callback.
        if (accout == null) {
            ContextUtil.loginRemind(context);
        } else {
            // The token header is read at call time, so a token stored by an earlier successful
            // reply is the one sent.
            new JsonLoader(context).setUrl(NetUrls.getBusinessProList()).setUrlName("商家项目列表")
                    .setPostData(JsonParse.getJsonString(body))
                    .addHeaderProperty("Custom-Auth-Name", accout.getToken())
                    .setLoaderListener(new Loader.LoaderListener() {

                        @Override
                        public void onProgress(Object tag, long curByteNum, long totalByteNum) {
                        }

                        @Override
                        public void onCompelete(Object tag, Object result) {
                            String json = (String) result;
                            JsonParse jp = new JsonParse(json);
                            // An invalid-token reply is reported as an error with code 200 and the
                            // server message, then opens the login screen. It is checked before
                            // isSuccess, so it never reaches the generic failure branch.
                            if (jp.isTokenInvalid()) {
                                listener.onError(tag, 200, jp.getMsg());
                                IntentClassChangeUtils.startLogin(context);
                            } else if (!jp.isSuccess()) {
                                // Other failures also carry code 200, while transport errors pass
                                // on the loader's own code and message unchanged.
                                listener.onError(tag, 200, jp.getMsg());
                            } else {
                                // The list is parsed before the token is stored, and the listener
                                // is called only after both steps.
                                List<ProjectEntity> listData = jp.getList(ProjectEntity.class);
                                accout.setToken(jp.get("token"));
                                listener.onSuccess(listData);
                            }
                        }

                        @Override
                        public void onError(Object tag, int responseCode,
                                String errorMessage) {
                            listener.onError(tag, responseCode, errorMessage);
                        }
                    }).execute();
        }
    }

    /*******************************************************************************
     * 商家项目会员消费验证
     ******************************************************************************/
    /**
     * 商家项目会员消费验证
     * 
     * 请求的时候带着token头
     */
    public static final void confirmProjectSale(final Context context, ConfirmProjectSaleBody body, final OnLoadCompleteListener<String> listener) {
        // Same account check and reply handling as the project list, but success delivers the
        // server message text instead of a parsed list.
        final AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(context);
        } else {
            new JsonLoader(context).setUrl(NetUrls.getConfirmProjectSale()).setUrlName("商家项目会员消费验证")
                    .setPostData(JsonParse.getJsonString(body))
                    .addHeaderProperty("Custom-Auth-Name", accout.getToken())
                    .setLoaderListener(new Loader.LoaderListener() {

                        @Override
                        public void onProgress(Object tag, long curByteNum, long totalByteNum) {
                        }

                        @Override
                        public void onCompelete(Object tag, Object result) {
                            String json = (String) result;
                            JsonParse jp = new JsonParse(json);
                            if (jp.isTokenInvalid()) {
                                listener.onError(tag, 200, jp.getMsg());
                                IntentClassChangeUtils.startLogin(context);
                            } else if (!jp.isSuccess()) {
                                listener.onError(tag, 200, jp.getMsg());
                            } else {
                                // As in every method here, the new token is stored before
                                // notifying, so a request started from onSuccess sends the
                                // refreshed token.
                                accout.setToken(jp.get("token"));
                                listener.onSuccess(jp.getMsg());
                            }
                        }

                        @Override
                        public void onError(Object tag, int responseCode,
                                String errorMessage) {
                            listener.onError(tag, responseCode, errorMessage);
                        }
                    }).execute();
        }
    }

    /*******************************************************************************
     * 商家项目会员消费列表
     ******************************************************************************/
    /**
     * 商家项目会员消费列表
     * 
     * 请求的时候带着token头
     */
    public static final void loadBusinessProjectOrdersList(final Context context, BusinessProjectOrdersBody body,
            final OnLoadCompleteListener<List<OrdersProjectEntity>> listener) {
        // The merchant order list follows the same flow, parsing the reply into
        // OrdersProjectEntity items.
        final AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(context);
        } else {
            new JsonLoader(context).setUrl(NetUrls.getBusinessProjectOrdersList()).setUrlName("商家项目会员消费列表")
                    .setPostData(JsonParse.getJsonString(body))
                    .addHeaderProperty("Custom-Auth-Name", accout.getToken())
                    .setLoaderListener(new Loader.LoaderListener() {

                        @Override
                        public void onProgress(Object tag, long curByteNum, long totalByteNum) {
                        }

                        @Override
                        public void onCompelete(Object tag, Object result) {
                            String json = (String) result;
                            JsonParse jp = new JsonParse(json);
                            if (jp.isTokenInvalid()) {
                                listener.onError(tag, 200, jp.getMsg());
                                IntentClassChangeUtils.startLogin(context);
                            } else if (!jp.isSuccess()) {
                                listener.onError(tag, 200, jp.getMsg());
                            } else {
                                // Parsing and token replacement happen only on the success branch;
                                // after an invalid or failed reply the stored token is left
                                // unchanged.
                                List<OrdersProjectEntity> listData = jp.getList(OrdersProjectEntity.class);
                                accout.setToken(jp.get("token"));
                                listener.onSuccess(listData);
                            }
                        }

                        @Override
                        public void onError(Object tag, int responseCode,
                                String errorMessage) {
                            listener.onError(tag, responseCode, errorMessage);
                        }
                    }).execute();
        }
    }

    /*******************************************************************************
     * 获取会员的项目消费列表
     ******************************************************************************/
    /**
     * 获取会员的项目消费列表
     * 
     * 会员ID取自当前账户，请求的时候带着token头
     */
    public static final void loadMemberProjectOrderList(final Context context, MemberIDBody body, final OnLoadCompleteListener<List<MyConsumeEntity>> listener) {
        final AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(context);
        } else {
            // The member ID in the caller's body is overwritten with the current account ID before
            // the body is serialized. Any ID the caller set is ignored, and the caller's body
            // object is changed by this call.
            body.setMemID(accout.getID());
            new JsonLoader(context).setUrl(NetUrls.getMemberProjectOrderList()).setUrlName("会员消费项目列表")
                    .setPostData(JsonParse.getJsonString(body))
                    .addHeaderProperty("Custom-Auth-Name", accout.getToken())
                    .setLoaderListener(new Loader.LoaderListener() {

                        @Override
                        public void onProgress(Object tag, long curByteNum, long totalByteNum) {
                        }

                        @Override
                        public void onCompelete(Object tag, Object result) {
                            String json = (String) result;
                            JsonParse jp = new JsonParse(json);
                            // Token expiry is handled as in the other methods: the error goes out
                            // first, then the login screen opens.
                            if (jp.isTokenInvalid()) {
                                listener.onError(tag, 200, jp.getMsg());
                                IntentClassChangeUtils.startLogin(context);
                            } else if (!jp.isSuccess()) {
                                listener.onError(tag, 200, jp.getMsg());
                            } else {
                                // Items are parsed as MyConsumeEntity before the token is
                                // replaced.
                                List<MyConsumeEntity> listData = jp.getList(MyConsumeEntity.class);
                                accout.setToken(jp.get("token"));
                                listener.onSuccess(listData);
                            }
                        }

                        @Override
                        public void onError(Object tag, int responseCode,
                                String errorMessage) {
                            // Transport errors pass through with the loader's own code and message
                            // and, unlike an invalid token, do not open the login screen.
                            listener.onError(tag, responseCode, errorMessage);
                        }
                    }).execute();
        }
    }

}
