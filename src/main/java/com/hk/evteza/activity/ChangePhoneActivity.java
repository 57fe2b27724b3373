/*
 * Moves the account to a new phone number in two steps on one screen. Step one sends an SMS code
 * to the stored number and verifies it; success hides the first panel and shows the second. Step
 * two sends a code to the typed number, verifies it and then calls
 * AccountNetUtil.changePhoneNumber. Success logs out, opens the login screen and closes this one.
 * mOldPhone is filled in initContent and mNewPhone when the second send button is tapped, and
 * later steps read these fields rather than the inputs.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.CommonNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;

/**
 * 更换绑定手机号界面
 */
public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.layout_sendsmscode)
    LinearLayout llSendSmsCode;// 原手机发送短信验证码界面
    @Bind(R.id.sendsmscode_phone_tv)
    TextView tvOldPhone;// 用户的原手机号码(隐藏中段显示)
    @Bind(R.id.sendsmscode_send_btn)
    Button btnSendCode;// 发送验证码按钮
    @Bind(R.id.sendsmscode_code_edt)
    EditText edtVCode;// 输入验证码
    @Bind(R.id.sendsmscode_confirm_btn)
    Button btnSendConfirm;// 原手机发送验证码确定按钮

    @Bind(R.id.layout_changephone)
    LinearLayout llChangePhone;// 更改绑定手机页面
    @Bind(R.id.changephone_phone_edt)
    EditText edtNewPhone;// 用户输入的新手机号码
    @Bind(R.id.changephone_send_btn)
    Button btnSendCode2;// 发送验证码按钮
    @Bind(R.id.changephone_code_edt)
    EditText edtVCode2;// 输入验证码
    @Bind(R.id.changephone_confirm_btn)
    Button btnSendConfirm2;// 新手机验证码确定按钮

    // 保存更改手机前的手机号码,也是当前用户登陆使用的手机号码
    String mOldPhone;
    // 保存用户输入的新号码,这个没有判断其是否被注册过,是否满足合规要求
    String mNewPhone;

    /**
     * 显示入口
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // No extras are passed, because the old number is read from AccountManager instead.
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_changephone);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    /**
     * 初始化标题
     *
     * @param titleView
     */
    private void initTitle(TitleView titleView) {
        titleView.setTitle("更换绑定手机");
    }

    /**
     * 初始化内容部分
     */
    private void initContent() {
        // Without a stored account, ContextUtil.loginRemind prompts the user to log in and the
        // label stays unset. Otherwise the label shows the masked form from Utils.getHiddenPhone,
        // while the full number is kept for requests.
        AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(this);
        } else {
            mOldPhone = accout.getMobilePhone();
            tvOldPhone.setText(Utils.getHiddenPhone(mOldPhone));
        }
    }

    @OnClick(R.id.sendsmscode_send_btn)
    void OnSendVCodeClick(View view) {
        // The button stays disabled until the request answers, so repeated taps cannot fire
        // duplicate SMS requests; both callbacks re-enable it.
        btnSendCode.setEnabled(false);
        CommonNetUtil.loadVerificationCode(this, mOldPhone, new OnLoadCompleteListener<String>() {
            @Override
            public void onSuccess(String code) {
                // The code goes to the phone by SMS alone; the reply carries none.
                btnSendCode.setEnabled(true);
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                btnSendCode.setEnabled(true);
                displayToast(errorMessage);
            }
        });
    }

    @OnClick(R.id.sendsmscode_confirm_btn)
    void OnConfirmVCode() {
        String vCode = edtVCode.getText().toString();
        if (Utils.isEmpty(vCode)) {
            displayToast("请输入短信验证码");
        } else {
            btnSendConfirm.setEnabled(false);
            // The code is checked against mOldPhone, the same number it was sent to in
            // OnSendVCodeClick.
            CommonNetUtil.checkVerificationCode(this, mOldPhone, vCode, new OnLoadCompleteListener<String>() {
                @Override
                public void onSuccess(String entity) {
                    btnSendConfirm.setEnabled(true);
                    // 跳转到更改绑定手机页面
                    llSendSmsCode.setVisibility(View.GONE);
                    // Step two becomes reachable only here, after the code for the old number is
                    // accepted.
                    llChangePhone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Object tag, int responseCode, String errorMessage) {
                    // 校验失败
                    displayToast(errorMessage);
                    btnSendConfirm.setEnabled(true);
                }
            });
        }
    }

    @OnClick(R.id.changephone_send_btn)
    void OnChangePhoneSendVCodeClick(View view) {
        // The number is read before the empty check, so even an empty entry overwrites the
        // previous mNewPhone.
        mNewPhone = edtNewPhone.getText().toString();
        if (Utils.isEmpty(mNewPhone)) {
            displayToast("请输入新的手机号");
        } else {
            btnSendCode2.setEnabled(false);
            CommonNetUtil.loadVerificationCode(this, mNewPhone, new OnLoadCompleteListener<String>() {
                @Override
                public void onSuccess(String code) {
                    btnSendCode2.setEnabled(true);
                }

                @Override
                public void onError(Object tag, int responseCode, String errorMessage) {
                    btnSendCode2.setEnabled(true);
                    displayToast(errorMessage);
                }
            });
        }
    }

    @OnClick(R.id.changephone_confirm_btn)
    void OnChangePhoneConfirmClick(View view) {
        String vCode = edtVCode2.getText().toString();
        if (Utils.isEmpty(vCode)) {
            displayToast("请输入短信验证码");
        } else {
            // 校验验证码的正确性
            btnSendConfirm2.setEnabled(false);
            // The code is checked against mNewPhone as captured at send time, not against the
            // field's current text.
            CommonNetUtil.checkVerificationCode(this, mNewPhone, vCode, new OnLoadCompleteListener<String>() {
                @Override
                public void onSuccess(String entity) {
                    // The button is re-enabled here, but changeNewPhone disables it again right
                    // away, so it stays blocked through the change request.
                    btnSendConfirm2.setEnabled(true);
                    // 发送验证成功,向服务器发送更改绑定手机的请求
                    changeNewPhone();
                }

                @Override
                public void onError(Object tag, int responseCode, String errorMessage) {
                    // 校验失败
                    displayToast(errorMessage);
                    btnSendConfirm2.setEnabled(true);
                }
            });
        }
    }

    // 更换绑定手机号
    void changeNewPhone() {
        btnSendConfirm2.setEnabled(false);
        // After a successful change the stored login is cleared and the user must sign in again,
        // as on the password screen.
        AccountNetUtil.changePhoneNumber(ChangePhoneActivity.this, mNewPhone, new OnLoadCompleteListener<String>() {
            @Override
            public void onSuccess(String msg) {
                // 显示提示信息
                displayToast(msg);
                btnSendConfirm2.setEnabled(true);
                // 修改成功
                // 清除本地账户的缓存和token信息
                AccountManager.logout();
                // 跳转到登陆页面
                IntentClassChangeUtils.startLogin(ChangePhoneActivity.this);
                // 退出当前页面
                finish();
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                // 更换失败
                displayToast(errorMessage);
                // On failure both panels keep their state, so tapping confirm again repeats the
                // code check before retrying the change.
                btnSendConfirm2.setEnabled(true);
            }
        });
    }
}
