/*
 * Shows whether the signed-in account has recharged and offers a recharge button. initContent asks
 * AccountNetUtil.checkMemIsRecharged with the account ID and updates tvState from the asynchronous
 * callback. A missing account only triggers the login prompt, and a failed check shows the
 * returned message as a toast.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hk.evteza.R;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.views.TitleView;

/**
 * VIP会员：充值过的账户即为会员
 */
public class VIPActivity extends BaseActivity {

    TextView tvState;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VIPActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("VIP会员");
    }

    private void initContent() {
        tvState = (TextView) findViewById(R.id.vip_state_tv);
        findViewById(R.id.vip_recharge_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 充值100元，与其他界面的充值入口相同
                IntentClassChangeUtils.startRechargeBuy(VIPActivity.this);
            }
        });

        // Checked once in onCreate, so coming back from the recharge screen does not run the check
        // again unless the activity is recreated.
        AccountEntity account = AccountManager.getAccountEntity();
        if (account == null) {
            ContextUtil.loginRemind(this);
        } else {
            // The answer arrives through the listener, so tvState keeps its layout text until
            // onSuccess runs.
            AccountNetUtil.checkMemIsRecharged(this, account.getID(), new OnLoadCompleteListener<Boolean>() {
                @Override
                public void onSuccess(Boolean isBuy) {
                    // true selects the member text; false selects the invitation to recharge.
                    if (isBuy) {
                        tvState.setText("您已是充值会员");
                    } else {
                        tvState.setText("您还不是充值会员，充值即可成为会员");
                    }
                }

                @Override
                public void onError(Object tag, int code, String msg) {
                    displayToast(msg);
                }
            });
        }
    }
}
