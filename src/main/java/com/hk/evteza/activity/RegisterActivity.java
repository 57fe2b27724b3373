/*
 * Runs a three-step phone registration: the user enters a phone number and requests an SMS code,
 * enters that code to have the server check it, then types a password twice to create the account.
 * Each step is a LinearLayout, and gotoNextLayout hides the current step, shows the next and
 * recolors the step labels. It is called only from success callbacks, so a step opens only after
 * the server has accepted the previous one. The number accepted in step one is kept in mPhone and
 * reused by both later requests, and action buttons are disabled while their request is running.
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
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.CommonNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.CheckImage;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.TitleView;
import com.hk.evteza.utils.Config;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.regist_setphone_ll)
    LinearLayout llSetPhone;

    @Bind(R.id.regist_setcode_ll)
    LinearLayout llSetVerifyCode;

    @Bind(R.id.regist_setpasswd_ll)
    LinearLayout llSetPassWord;

    @Bind(R.id.regist_setphone_tv)
    TextView tvSetPhone;

    @Bind(R.id.regist_setvcode_tv)
    TextView tvSetVCode;

    @Bind(R.id.regist_setpasswd_tv)
    TextView tvSetPasswd;

    @Bind(R.id.progressbar)
    MyProgressBar progressBar;

    @Bind(R.id.regist_agree_chk)
    CheckImage chkAgree;

    @Bind(R.id.regist_getvcode_btn)
    Button btnGetVCode;

    @Bind(R.id.regist_telphone_edt)
    EditText edtTelphone;

    @Bind(R.id.regist_invitedcode_edt)
    EditText edtInvitedCode;

    @Bind(R.id.regist_verifycode_edt)
    EditText edtVerifyCode;

    @Bind(R.id.regist_submitvcode_btn)
    Button btnSubmitVCode;

    @Bind(R.id.regist_firstpwd_edt)
    EditText edtFirstPwd;

    @Bind(R.id.regist_secondpwd_edt)
    EditText edtSecondPwd;

    @Bind(R.id.regist_submitregist_btn)
    Button btnSubmitRegist;

    /**
     * Set only in loadVerifyCode, after the number passes validation; it stays null until then,
     * and the later check and register requests send this stored value rather than rereading the
     * phone field.
     */
    String mPhone;

    /**
     * Starts the screen with a bare intent; no extras are read by onCreate.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initContent, which uses chkAgree and btnGetVCode.
        setContentView(R.layout.activity_register);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("设置密码");
    }

    private void initContent() {
        chkAgree.setOnCheckedChangeListener(new CheckImage.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckImage compoundButton, boolean isChecked) {
                // The code button follows the agreement box: unchecking it disables the button
                // again, so no code can be requested without agreeing.
                if (isChecked) {
                    btnGetVCode.setEnabled(true);
                } else {
                    btnGetVCode.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.regist_getvcode_btn)
    void OnGetVCodeClick(View view) {
        loadVerifyCode();
    }

    @OnClick(R.id.regist_submitvcode_btn)
    void OnSubmitVCodeClick(View view) {
        loadCheckVerifyCode();
    }

    @OnClick(R.id.regist_submitregist_btn)
    void OnSubmitRegistClick(View view) {
        loadRegist();
    }

    @OnClick(R.id.regist_userprotocol_tv)
    void OnUserProtocolClick(View v) {
        IntentClassChangeUtils.startWebView(this, "秀呗用户协议", Config.USER_PROTOCOL_URL);
    }

    /**
     * Chooses the next step from the id of the button whose request just succeeded. For example,
     * regist_getvcode_btn hides the phone step, shows the code step, focuses the code field and
     * colors only the code label pink. regist_submitvcode_btn moves on to the password step in the
     * same way. Any id not listed here changes nothing.
     */
    private void gotoNextLayout(int resId) {
        switch (resId) {
            case R.id.regist_getvcode_btn:
                llSetPhone.setVisibility(View.GONE);
                tvSetPhone.setTextColor(getResources().getColor(R.color.word_4545));
                llSetVerifyCode.setVisibility(View.VISIBLE);
                edtVerifyCode.requestFocus();
                tvSetVCode.setTextColor(getResources().getColor(R.color.pink));
                llSetPassWord.setVisibility(View.GONE);
                tvSetPasswd.setTextColor(getResources().getColor(R.color.word_4545));
                break;
            case R.id.regist_submitvcode_btn:
                llSetPhone.setVisibility(View.GONE);
                tvSetPhone.setTextColor(getResources().getColor(R.color.word_4545));
                llSetVerifyCode.setVisibility(View.GONE);
                tvSetVCode.setTextColor(getResources().getColor(R.color.word_4545));
                llSetPassWord.setVisibility(View.VISIBLE);
                edtFirstPwd.requestFocus();
                tvSetPasswd.setTextColor(getResources().getColor(R.color.pink));
                break;
            case R.id.regist_submitregist_btn:
                finish();
                break;
        }
    }

    /**
     * 加载验证码
     */
    private void loadVerifyCode() {
        String phone = edtTelphone.getText().toString();
        // The empty check comes first so a blank field gets its own message instead of failing the
        // format check.
        if (Utils.isEmpty(phone)) {
            displayToast("手机号码不能为空");
        } else if (!Utils.isTelPhoneNum(phone)) {
            displayToast("请输入正确的手机号");
        } else {
            mPhone = phone;
            progressBar.showUploading();
            // Stays disabled after success because the phone step is hidden then; only onError
            // re-enables it so the user can retry.
            btnGetVCode.setEnabled(false);
            CommonNetUtil.loadVerificationCode(this, phone, new OnLoadCompleteListener<String>() {
                @Override
                public void onSuccess(String result) {
                    progressBar.hide();
                    displayToast("验证码已发送到手机短信，收到后请输入验证码");
                    gotoNextLayout(R.id.regist_getvcode_btn);
                }

                @Override
                public void onError(Object tag, int errorCode, String msg) {
                    progressBar.hide();
                    btnGetVCode.setEnabled(true);
                    displayToast(msg);
                }
            });
        }
    }

    /**
     * 验证验证码
     */
    private void loadCheckVerifyCode() {
        String edtVCode = edtVerifyCode.getText().toString();
        if (Utils.isEmpty(edtVCode)) {
            displayToast("请输入验证码");
        } else {
            // The server checks the typed code against the one it sent to mPhone.
            btnSubmitVCode.setEnabled(false);
            // Uses mPhone, not the phone field, so the code is checked against the number it was
            // actually sent to.
            CommonNetUtil.checkVerificationCode(this, mPhone, edtVCode, new OnLoadCompleteListener<String>() {
                @Override
                public void onSuccess(String result) {
                    // Re-enabled before switching layouts; the button is hidden on the next step
                    // anyway.
                    btnSubmitVCode.setEnabled(true);
                    gotoNextLayout(R.id.regist_submitvcode_btn);
                }

                @Override
                public void onError(Object tag, int errorCode, String msg) {
                    displayToast(msg);
                    btnSubmitVCode.setEnabled(true);
                }
            });
        }
    }

    /**
     * 注册
     */
    private void loadRegist() {
        String firstPwd = edtFirstPwd.getText().toString();
        String secondPwd = edtSecondPwd.getText().toString();
        // Checks run in order: first entry empty, second entry empty, format of the first, then
        // equality. The second entry is never format-checked on its own. A differing second entry,
        // such as "abc123" against "abc124", passes the first three checks and is rejected by the
        // equality test.
        if (Utils.isEmpty(firstPwd)) {
            displayToast("密码不能为空");
        } else if (Utils.isEmpty(secondPwd)) {
            displayToast("密码不能为空");
        } else if (!Utils.isValidPwd(firstPwd)) {
            displayToast("请输入大小写字母、数字、下划线组成的6-32位密码");
        } else if (!firstPwd.equals(secondPwd)) {
            displayToast("输入的密码不一致");
        } else {
            progressBar.showUploading();
            btnSubmitRegist.setEnabled(false);
            // The invite code is read only at submit time and is sent as typed, even when it is
            // empty.
            String invitedCode = edtInvitedCode.getText().toString();
            AccountNetUtil.regist(this, mPhone, firstPwd, invitedCode, new OnLoadCompleteListener<String>() {
                @Override
                public void onSuccess(String msg) {
                    progressBar.hide();
                    btnSubmitRegist.setEnabled(true);
                    displayToast(msg);
                    // Closes the screen after showing the server's message, returning to whatever
                    // started it.
                    finish();
                }

                @Override
                public void onError(Object tag, int errorCode, String msg) {
                    progressBar.hide();
                    btnSubmitRegist.setEnabled(true);
                    displayToast(msg);
                }
            });
        }
    }
}
