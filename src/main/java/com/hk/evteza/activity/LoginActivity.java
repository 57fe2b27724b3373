/*
 * Login screen that checks that account and password are filled in, sends them through
 * AccountNetUtil.login and closes itself when the server accepts them. Two links lead to the
 * forgot-password and register screens.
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
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;

public class LoginActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
    
    @Bind(R.id.login_username_edt)
    EditText edtAccount;
    @Bind(R.id.login_passwd_edt)
    EditText edtPwd;
    @Bind(R.id.login_btn)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        
        //initial ui
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("登录");
    }
    
    private void initContent() {
    }

    @OnClick(R.id.login_forgetmm_tv)
    void OnForgetPasswdClick(View view){
        IntentClassChangeUtils.startForgetPasswd(this);
    }

    @OnClick(R.id.login_regist_tv)
    void OnRegistClick(View view){
        IntentClassChangeUtils.startRegister(this);
    }

    @OnClick(R.id.login_btn)
    void onLoginClick(View view){
       final String accout = edtAccount.getText().toString();
        String pwd = edtPwd.getText().toString();
        // The account is checked before the password, so with both fields empty only the account
        // prompt appears.
        if(Utils.isEmpty(accout)){
            displayToast("请输入账户名");
        }
        else if(Utils.isEmpty(pwd)){
            displayToast("请输入密码");
            
        }
        else{
            // The button is disabled for the length of the request so a second tap cannot start
            // another login; each callback re-enables it.
            btnLogin.setEnabled(false);
            AccountNetUtil.login(this, accout, pwd, new OnLoadCompleteListener<AccountEntity>() {
                @Override
                public void onSuccess(AccountEntity entity) {
                    btnLogin.setEnabled(true);
                    // On success the screen only finishes and does not use the returned entity,
                    // which returns the user to whichever screen opened login.
                    finish();
                }

                @Override
                public void onError(Object tag, int responseCode, String errorMessage) {
                    btnLogin.setEnabled(true);
                    displayToast(errorMessage);
                }
            });
        }
    }
}
