/*
 * Shows the signed-in account's invite code and lets the user share it through ShareDialog. The
 * first display and every share tap each read the account from AccountManager again. With no
 * account, both fall back to ContextUtil.loginRemind and never touch the code.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hk.evteza.R;
import com.hk.evteza.dialog.ShareDialog;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.views.TitleView;

/**
 * 邀请好友：显示邀请码并分享
 */
public class InviteAcivity extends BaseActivity {

    TextView tvCode;

    /**
     * Static entry point that needs only a Context; it passes no extras because the code comes
     * from AccountManager.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InviteAcivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("邀请好友");
    }

    private void initContent() {
        tvCode = (TextView) findViewById(R.id.invite_code_tv);
        findViewById(R.id.invite_share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // With no account, tvCode keeps its layout text and only the login prompt is shown.
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(this);
        } else {
            tvCode.setText(account.getInviteCode());
        }
    }

    private void share() {
        // Looked up again at tap time instead of reusing what initContent saw, so the shared code
        // matches the account current at that moment.
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(this);
        } else {
            // The message body is the fixed prompt followed by the code, so an invite code "A1B2"
            // gives "注册时填写我的邀请码：A1B2".
            new ShareDialog(this).setShareTitle("邀请好友")
                    .setShareContent("注册时填写我的邀请码：" + account.getInviteCode())
                    .show();
        }
    }
}
