/*
 * Personal-center screen that switches between a signed-in and a signed-out layout and sends each
 * menu tap to another screen. initContent binds the views and keeps the root and both layouts.
 * Each time the fragment resumes, onResume reads the account from AccountManager and either fills
 * the signed-in views or wires the login and register buttons; when signed in, it also asks the
 * server whether the member has recharged, and the answer shows or hides the crown. Most menu
 * handlers send a signed-out user to the login reminder instead of opening their screen. Tapping
 * the avatar opens a photo dialog whose picture is shown at once and then uploaded through
 * AccountNetUtil.
 */
package com.hk.evteza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.activity.BaseActivity;
import com.hk.evteza.dialog.ChoosePhotoDialog;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.MemberCoupBody;
import com.hk.evteza.net.entity.ModifyMemPhotoBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.ImageUtils;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.NetUrls;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;
import com.hk.evteza.utils.Define;

public class MainMyFragment extends BaseFragment implements View.OnClickListener, TitleView.OnRightClickListener {

    @Bind(R.id.my_merchant_ll)
    LinearLayout llMerchant;

    /**
     * Looked up again on every signed-out onResume.
     */
    Button btnLogin;
    //头像
    ImageView ivCrown;
    /**
     * Found in onResume on the first signed-in pass, which also sets its click listener; until
     * then it is null.
     */
    ImageView ivPhoto;
    /**
     * Local path of the last picture taken or picked; it keeps its value between picks.
     */
    String headImg;
    TextView tvUserName;
    TextView tvPhone;
    //登录后的界面
    View loginLayout;
    //未登录的界面
    View notloginLayout;
    /**
     * Kept from initContent so that onResume can look up the views it finds on demand.
     */
    View rootView;
    ChoosePhotoDialog mChoosePhotoDialog;

    /**
     * ID of the account whose avatar was last loaded; the avatar is reloaded only when the current
     * account's ID differs from it.
     */
    long curUserId;


    @Override
    public View onCreateCachedView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_my, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so signing in or out on another screen shows here when the user
        // comes back.
        AccountEntity account = AccountManager.getAccountEntity();
        if (account != null) {
            // isBusiness returns a Boolean that can be null; null counts as not a merchant, so the
            // merchant section stays hidden.
            if (account.isBusiness() != null && account.isBusiness()) {
                llMerchant.setVisibility(View.VISIBLE);
            } else {
                llMerchant.setVisibility(View.GONE);
            }
            loginLayout.setVisibility(View.VISIBLE);
            notloginLayout.setVisibility(View.GONE);
            // Signed-in views are looked up once and kept in fields; later resumes reuse them.
            if (ivCrown == null) {
                ivCrown = (ImageView) rootView.findViewById(R.id.my_crown_iv);
            }
            if (ivPhoto == null) {
                ivPhoto = (ImageView) rootView.findViewById(R.id.my_photo_iv);
                ivPhoto.setOnClickListener(this);
            }
            // Example: user 12 resumes twice; the first pass sets the placeholder and loads user
            // 12's avatar, and the second skips both. After a switch to user 15, the placeholder
            // and user 15's avatar are loaded.
            if (curUserId != account.getID()) {
                // The placeholder is set first so the previous user's picture is not left on
                // screen while the new one loads.
                ivPhoto.setImageResource(R.drawable.head_portrait);
                Utils.loadImage(ivPhoto, NetUrls.getHeadPortrait(account.getID()), false);
                curUserId = account.getID();
            }
            if (tvUserName == null) {
                tvUserName = (TextView) rootView.findViewById(R.id.my_username_tv);
            }
            if (tvPhone == null) {
                tvPhone = (TextView) rootView.findViewById(R.id.my_phone_tv);
            }
            tvUserName.setText(account.getLoginName());
            tvPhone.setText(Utils.getHiddenPhone(account.getMobilePhone()));

            // Asked on every signed-in resume; the reply decides whether the crown shows.
            checkMemIsRecharged();
        } else {
            llMerchant.setVisibility(View.GONE);

            loginLayout.setVisibility(View.GONE);
            notloginLayout.setVisibility(View.VISIBLE);
            // Signed-out path: login and register taps go to onClick, which picks the screen by
            // view id.
            btnLogin = (Button) rootView.findViewById(R.id.my_login_btn);
            btnLogin.setOnClickListener(this);

            rootView.findViewById(R.id.my_login_registered_tv).setOnClickListener(this);
        }
    }

    @Override
    public void initTitle(View titleView) {
        ((BaseActivity) getActivity()).setTitleVisibility(View.VISIBLE);
        TitleView titleV = (TitleView) titleView;
        titleV.setTitle("我的", false);
        titleV.setNewsLayoutVisibility(View.VISIBLE);
        titleV.setOnRightClickListener(this);
    }

    @Override
    public void onTitleRightClick(View view) {
        IntentClassChangeUtils.startMsg(getActivity());
    }

    @Override
    public void initContent(View rootView) {
        // ButterKnife binds llMerchant and the @OnClick handlers; the other views are found by
        // hand here or in onResume.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        loginLayout = rootView.findViewById(R.id.my_login_layout);
        notloginLayout = rootView.findViewById(R.id.my_notlogin_layout);
    }

    @OnClick(R.id.my_consume_tv)
    void OnConsumeClick(View view) {
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(getActivity());
        } else {
            IntentClassChangeUtils.startMyConsume(getActivity());
        }
    }

    @OnClick(R.id.my_recharge_tv)
    void OnRechargeClick(View view) {
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(getActivity());
        } else {
            IntentClassChangeUtils.startMyRecharge(getActivity());
        }
    }

    @OnClick(R.id.my_coupon_tv)
    void OnCouponClick(View view) {
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(getActivity());
        } else {
            IntentClassChangeUtils.startMyCoupon(getActivity(), MemberCoupBody.ALREADY_BUY);
        }
    }

    @OnClick(R.id.my_qrcode_tv)
    void OnQrCodeClick(View view) {
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(getActivity());
        } else {
            // Passes the bitmap the avatar view shows at this moment, which is the placeholder
            // until the loaded avatar replaces it.
            Bitmap bm = ((BitmapDrawable) ivPhoto.getDrawable()).getBitmap();
            IntentClassChangeUtils.startMyQrCode(getActivity(), bm);
        }
    }

    @OnClick(R.id.my_invite_tv)
    void OnInviteClick(View view) {
        // Like OnOthersClick, this opens its screen without checking whether anyone is signed in.
        IntentClassChangeUtils.startInvite(getActivity());
    }

    @OnClick(R.id.my_feedback_tv)
    void OnFeedbackClick(View view) {
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(getActivity());
        } else {
            IntentClassChangeUtils.startFeedback(getActivity());
        }
    }

    @OnClick(R.id.my_merchant_tv)
    void OnMerchantClick(View view) {
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(getActivity());
        } else {
            IntentClassChangeUtils.startBusinessModule(getActivity());
        }
    }

    @OnClick(R.id.my_others_tv)
    void OnOthersClick(View view) {
        IntentClassChangeUtils.startOthers(getActivity());
    }

    @OnClick(R.id.my_login_top_ll)
    void onTopClick(View view) {
        AccountEntity account = AccountManager.getAccountEntity();
        // Does nothing when signed out; the signed-out layout has its own login and register
        // buttons.
        if (account != null) {
            IntentClassChangeUtils.startMemCenter(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the views wired by hand instead of by @OnClick: the avatar and the two
        // signed-out buttons.
        switch (v.getId()) {
            case R.id.my_photo_iv:
                changePhoto();
                break;
            case R.id.my_login_btn:
                IntentClassChangeUtils.startLogin(getActivity());
                break;
            case R.id.my_login_registered_tv:
                IntentClassChangeUtils.startRegister(getActivity());
                break;
        }
    }

    private void checkMemIsRecharged() {
        AccountEntity account = AccountManager.getAccountEntity();
        if (account != null) {
            // The server answers with a Boolean: true shows the crown, and false hides it while
            // keeping its space (INVISIBLE).
            AccountNetUtil.checkMemIsRecharged(getActivity(), account.getID(), new OnLoadCompleteListener<Boolean>() {
                @Override
                public void onSuccess(Boolean isBuy) {
                    if (isBuy) {
                        ivCrown.setVisibility(View.VISIBLE);
                    } else {
                        ivCrown.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onError(Object tag, int code, String msg) {
                }
            });
        }
    }

    private void changePhoto() {
        // The dialog and its result listener are created on the first avatar tap and reused on
        // later taps.
        if (mChoosePhotoDialog == null) {
            mChoosePhotoDialog = new ChoosePhotoDialog(getActivity(), false);
            mChoosePhotoDialog.setOnActivityResultListener(new BaseActivity.OnActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Cancelled results are ignored. The camera path comes from the dialog, and a
                    // gallery pick arrives as the cropped picture's path in an intent extra.
                    if (resultCode == Activity.RESULT_OK) {
                        switch (requestCode) {
                            // photo taken with the camera
                            case ChoosePhotoDialog.REQUEST_CAMERA:
                                headImg = mChoosePhotoDialog.getCameraPhotoPath();
                                ImageUtils.setImageByPath(ivPhoto, headImg);
                                break;
                            // cropped picture from the gallery
                            case ChoosePhotoDialog.REQUEST_GALLERY:
                                headImg = data.getStringExtra(Define.IntentParams.CROP_PICTURE);
                                ImageUtils.setImageByPath(ivPhoto, headImg);
                                break;
                        }
                        // An empty path stops here, and a null result from the string conversion
                        // also means nothing is uploaded.
                        if (!Utils.isEmpty(headImg)) {
                            // The picture at headImg is turned into a string by
                            // ImageUtils.bitmapToString with 480 and 480, and that string is what
                            // the upload body carries.
                            String memPhoto = ImageUtils.bitmapToString(headImg, 480, 480);
                            if (memPhoto != null) {
                                modifyMemPhoto(memPhoto);
                            }
                        }
                    }
                }
            });
        }
        mChoosePhotoDialog.show();
    }

    private void modifyMemPhoto(String memPhoto) {
        AccountEntity account = AccountManager.getAccountEntity();
        // With no signed-in account, the user gets the login reminder and nothing is sent.
        if (account == null) {
            ContextUtil.loginRemind(getActivity());
        } else {
            ModifyMemPhotoBody requestBody = new ModifyMemPhotoBody();
            requestBody.setMemID(account.getID());
            requestBody.setPhoto(memPhoto);
            // The photo name joins the login name and the current time in milliseconds: login name
            // user at time 123 gives user123, so each upload gets a new name.
            requestBody.setPhotoName(account.getLoginName() + System.currentTimeMillis());

            AccountNetUtil.modifyMemPhoto(getActivity(), requestBody, new OnLoadCompleteListener<String>() {
                @Override
                public void onSuccess(String msg) {
                    // Success and failure both show the server's message as a toast; the new
                    // picture is already on screen from the dialog result.
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.displayToast(msg);
                }

                @Override
                public void onError(Object tag, int code, String msg) {
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.displayToast(msg);
                }
            });
        }
    }
}
