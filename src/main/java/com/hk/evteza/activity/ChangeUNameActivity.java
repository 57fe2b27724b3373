/*
 * Lets the user edit either the login name or the nickname, chosen by the int passed to
 * startActivity, with the field prefilled with the current value. A confirm tap checks the text
 * for emptiness and allowed characters, then calls the matching AccountNetUtil request, and the
 * confirm button stays disabled until that request answers. A successful login-name change logs
 * the account out and opens the login screen, while a nickname change simply closes the screen.
 * onCreate must read the intent before building the title and content, since both depend on mType
 * and mValue.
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
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;

public class ChangeUNameActivity extends BaseActivity {
    /**
     * These two values are the expected arguments for the type parameter of startActivity.
     */
    public static final int CHANGE_USER_NAME = 0, CHANGE_NICK_NAME = 1;
    private static final String TYPE = "TYPE", VALUE = "VALUE";
    int mType;
    String mValue;
    @Bind(R.id.changeuname_name_edt)
    EditText edtUName;
    @Bind(R.id.changeuname_confirm_btn)
    Button btnConfirm;

    /**
     * Packs the type and the current value as extras under the TYPE and VALUE keys that
     * initIntentParams reads back.
     */
    public static void startActivity(Context c, int type, String value) {
        Intent it = new Intent(c, ChangeUNameActivity.class);
        it.putExtra(TYPE, type);
        it.putExtra(VALUE, value);
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_uname);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initIntentParams() {
        // A missing TYPE extra defaults to CHANGE_USER_NAME; any other value is
        // treated as a nickname change.
        mType = getIntent().getIntExtra(TYPE, CHANGE_USER_NAME);
        mValue = getIntent().getStringExtra(VALUE);
    }

    private void initTitle(TitleView titleView) {
        if (mType == CHANGE_USER_NAME)
            titleView.setTitle("更改会员名称");
        else
            titleView.setTitle("更改昵称");
    }

    private void initContent() {
        edtUName.setText(mValue);
    }

    @OnClick(R.id.changeuname_confirm_btn)
    void onConfirmClick(View v) {
        // The checks run in order: the empty test comes first, and only text that passes both
        // checks reaches a network call.
        String value = edtUName.getText().toString();
        if (Utils.isEmpty(value))
            displayToast("名称不能为空");
        else if (!Utils.isValidName(value))
            displayToast("名称由中文、英文、数字组成");
        else if (mType == CHANGE_USER_NAME)//更改登陆名称并登出
            changeUserName();
        else
            changeNickName();
    }

    void changeUserName() {
        String value = edtUName.getText().toString();
        // The button is disabled while the request is pending. Both callbacks re-enable it, so a
        // failure leaves the user able to retry.
        btnConfirm.setEnabled(false);
        AccountNetUtil.changeLoginName(this, value, new OnLoadCompleteListener<String>() {
            @Override
            public void onSuccess(String result) {
                btnConfirm.setEnabled(true);
                displayToast(result);
                // Logout happens before the login screen starts, and finish removes this screen
                // from the back stack.
                AccountManager.logout();
                IntentClassChangeUtils.startLogin(ChangeUNameActivity.this);
                finish();
            }

            @Override
            public void onError(Object tag, int code, String message) {
                btnConfirm.setEnabled(true);
                displayToast(message);
            }
        });
    }

    void changeNickName() {
        String value = edtUName.getText().toString();
        btnConfirm.setEnabled(false);
        AccountNetUtil.changeNickname(this, value, new OnLoadCompleteListener<String>() {
            @Override
            public void onSuccess(String result) {
                btnConfirm.setEnabled(true);
                displayToast(result);
                finish();
            }

            @Override
            public void onError(Object tag, int code, String message) {
                btnConfirm.setEnabled(true);
                displayToast(message);
            }
        });
    }
}
