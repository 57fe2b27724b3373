/*
 * Display-only screen for the signed-in account's invite code: onCreate sets the layout and title,
 * then initContent reads the account from AccountManager. There is no share action here, and a
 * missing account triggers ContextUtil.loginRemind and leaves the code view as laid out.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hk.evteza.R;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.views.TitleView;

/**
 * 我的邀请码
 */
public class InviteCodeActivity extends BaseActivity {

    TextView tvCode;

    /**
     * Starts the screen with no extras, since everything shown comes from AccountManager.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("邀请码");
    }

    private void initContent() {
        tvCode = (TextView) findViewById(R.id.invitecode_code_tv);
        // Read only once in onCreate, so a later login is not reflected until the screen is
        // created again.
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(this);
        } else {
            tvCode.setText(account.getInviteCode());
        }
    }
}
