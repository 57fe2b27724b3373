/*
 * Two-step phone check for a forgotten password: the user first asks for an SMS code for a phone
 * number, then submits that number together with the code received. Both handlers repeat the same
 * phone validation because either button can be tapped first. Once the server accepts the code,
 * the phone and code are handed on to the set-password screen and this one closes.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.net.CommonNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;

public class ForgetPasswdActivity extends BaseActivity{

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForgetPasswdActivity.class);
        context.startActivity(intent);
    }
    
    @Bind(R.id.forgetpwd_phone_edt)
    EditText edtPhone;
    @Bind(R.id.forgetpwd_send_btn)
    Button btnSend  ;
    @Bind(R.id.forgetpwd_vcode_edt)
    EditText edtVCode;
    @Bind(R.id.forgetpwd_submit_btn)
    Button btnSubmit;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passwd);

        //initial ui
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("找回登录密码");
    }
    
    private void initContent() {
    }

    @OnClick(R.id.forgetpwd_send_btn)
    void OnSendClick(View v){
        final String phone = edtPhone.getText().toString();
        // Empty is tested before the format check, so a blank field gets its own prompt rather
        // than the invalid-number one.
        if(Utils.isEmpty(phone)){
            displayToast("请输入手机号");
        }
        else if(!Utils.isTelPhoneNum(phone)){
            displayToast("请输入有效的手机号");
        }
        else{
            // The button is disabled and a countdown of 60 * 1000 = 60000 ms is started on it
            // before the request goes out, which limits how often a code can be requested; an
            // error re-enables it at once.
            btnSend.setEnabled(false);
            ContextUtil.countTime(btnSend, 60 * 1000);
            CommonNetUtil.loadVerificationCode(this, phone, new OnLoadCompleteListener<String>() {
                @Override
                public void onSuccess(String code) {
                    // The code goes to the phone by SMS alone; the reply carries none.
                }

                @Override
                public void onError(Object tag, int responseCode, String errorMessage) {
                    btnSend.setEnabled(true);
                    displayToast(errorMessage);
                }
            });
        }
    }

    @OnClick(R.id.forgetpwd_submit_btn)
    void OnSubmitClick(View view){
        final String phone = edtPhone.getText().toString();
        if(Utils.isEmpty(phone)){
            displayToast("请输入手机号");
        }
        else if(!Utils.isTelPhoneNum(phone)){
            displayToast("请输入有效的手机号");
        }
        else {
            // The code is read only after the phone passes, so an empty phone field is reported
            // before an empty code field.
            final String code = edtVCode.getText().toString();
            if(Utils.isEmpty(code)){
                displayToast("请输入手机验证码");
            }
            else{
                btnSubmit.setEnabled(false);
                CommonNetUtil.checkVerificationCode(this, phone, code, new OnLoadCompleteListener<String>() {
                    @Override
                    public void onSuccess(String checkCode) {
                        btnSubmit.setEnabled(true);
                        // The phone and code that passed the check go to the next screen, and
                        // finish() keeps Back from returning here.
                        IntentClassChangeUtils.startSetPasswd(ForgetPasswdActivity.this,phone,code);
                        finish();
                    }

                    @Override
                    public void onError(Object tag, int responseCode, String errorMessage) {
                        displayToast(errorMessage);
                        btnSubmit.setEnabled(true);
                    }
                });
            }
        }
    }
}
