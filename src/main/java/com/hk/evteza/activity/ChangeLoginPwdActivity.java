/*
 * Lets a signed-in user change the login password. onCreate sets the layout, titles the screen and
 * hooks up the show-password toggle. OnConfrimClick checks the three inputs locally and only then
 * calls AccountNetUtil.changePassWord. Success logs the account out, opens the login screen and
 * closes this one; failure shows the server's message. The confirm button is disabled while the
 * request runs and is re-enabled in both callbacks.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.CheckTextView;
import com.hk.evteza.views.TitleView;

/**
 * 修改登陆密码界面
 */
public class ChangeLoginPwdActivity extends BaseActivity {

    @Bind(R.id.changepwd_oldpwd_edt)
    EditText edtOldPwd;
    @Bind(R.id.changepwd_newpwd1_edt)
    EditText edtNewPwd1;
    @Bind(R.id.changepwd_newpwd2_edt)
    EditText edtNewPwd2;
    @Bind(R.id.changepwd_display_pwd_chk)
    CheckTextView chkDisplayPwd;
    @Bind(R.id.changepwd_confirm_btn)
    Button btnConfirm;

    /**
     * 显示入口
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // No extras are attached, because the screen needs nothing from its caller.
        Intent dashboard = new Intent(context, ChangeLoginPwdActivity.class);
        context.startActivity(dashboard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initTitle and initContent touch views from this layout, so they must run after it is
        // set.
        setContentView(R.layout.activity_change_loginpwd);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    /**
     * 初始化标题
     *
     * @param titleView
     */
    private void initTitle(TitleView titleView) {
        titleView.setTitle("更改登录密码");
    }

    /**
     * 初始化内容部分
     */
    private void initContent() {
        // One toggle drives all three fields, so they switch between masked and plain text
        // together.
        chkDisplayPwd.setOnCheckedChangeListener(new CheckTextView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckTextView buttonView, boolean isChecked) {
                // 改变输入框的内容显示
                if (isChecked) {
                    edtOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtNewPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtNewPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtNewPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtNewPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换显示方式后把光标移到文字末尾
                CharSequence sequenceEdit = edtOldPwd.getText();
                // An EditText's text is normally an Editable, which is Spannable, so this check
                // only guards the cast. Setting the selection at length() puts the cursor after
                // the last character, for example at 8 for an eight-character password.
                if (sequenceEdit instanceof Spannable) {
                    Spannable spanText = (Spannable) sequenceEdit;
                    Selection.setSelection(spanText, sequenceEdit.length());
                }
                sequenceEdit = edtNewPwd1.getText();
                if (sequenceEdit instanceof Spannable) {
                    Spannable spanText = (Spannable) sequenceEdit;
                    Selection.setSelection(spanText, sequenceEdit.length());
                }
                sequenceEdit = edtNewPwd2.getText();
                if (sequenceEdit instanceof Spannable) {
                    Spannable spanText = (Spannable) sequenceEdit;
                    Selection.setSelection(spanText, sequenceEdit.length());
                }
            }
        });
    }

    @OnClick(R.id.changepwd_confirm_btn)
    void OnConfrimClick(View view) {
        String oldPasswd = edtOldPwd.getText().toString();
        String newPasswd1 = edtNewPwd1.getText().toString();
        String newPasswd2 = edtNewPwd2.getText().toString();

        // Checks run in order and stop at the first failure: empty old password, either new field
        // empty, new password rejected by Utils.isValidPwd, the two new entries differing, then
        // new equal to old. Only newPasswd1 is validated; newPasswd2 passes by being equal to it.
        // Example: old "abc123" with "abc123" in both new fields clears the first three checks and
        // the mismatch check, then gets the same-as-old toast.
        if (Utils.isEmpty(oldPasswd)) {
            displayToast("密码不能为空");
            return;
        }

        if (Utils.isEmpty(newPasswd1) || Utils.isEmpty(newPasswd2)) {
            displayToast("密码不能为空");
        } else if (!Utils.isValidPwd(newPasswd1)) {
            displayToast("请输入大小写字母、数字、下划线组成的6-32位密码");
        } else if (!newPasswd1.equals(newPasswd2)) {
            displayToast("输入的密码不一致");
        } else if (oldPasswd.equals(newPasswd1)) {
            displayToast("新密码与原密码不能一样");
        } else {
            // Disabling the button blocks a second submission while the request is in flight; each
            // callback re-enables it.
            btnConfirm.setEnabled(false);
            AccountNetUtil.changePassWord(this, oldPasswd, newPasswd1, new OnLoadCompleteListener<String>() {
                @Override
                public void onSuccess(String msg) {
                    btnConfirm.setEnabled(true);
                    // 显示更新成功的提示
                    displayToast(msg);
                    // 修改密码成功,退出登陆操作,返回登陆页面
                    // 清除本地账户的缓存和token信息
                    AccountManager.logout();
                    // 跳转到登陆页面
                    IntentClassChangeUtils.startLogin(ChangeLoginPwdActivity.this);
                    // 退出当前页面
                    finish();
                }

                @Override
                public void onError(Object tag, int responseCode, String errorMessage) {
                    // On failure the user stays on this screen with the inputs intact, so they can
                    // correct them and submit again.
                    btnConfirm.setEnabled(true);
                    // 显示更新失败的提示
                    displayToast(errorMessage);
                }
            });
        }
    }

}
