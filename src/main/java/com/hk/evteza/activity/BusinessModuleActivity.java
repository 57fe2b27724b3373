/*
 * Merchant menu screen. The two verify entries open VerifyActivity in recharge (CZ) or coupon
 * (YHQ) mode. The two record entries open BusinessProjectListActivity with its CZ or YHQ type.
 * Clicks are wired by the generated ViewBinder, and initContent does no work.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.views.TitleView;

/**
 * Decription:商家
 */
public class BusinessModuleActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BusinessModuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_module);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("我是商家");
    }

    private void initContent() {

    }

    @OnClick(R.id.merchant_recharge_verify_tv)
    void OnRechargeVerifyClick(View view) {
        // The mode constant decides which kind of verification the opened screen handles.
        IntentClassChangeUtils.startVerify(this, VerifyActivity.CZ);
    }

    @OnClick(R.id.merchant_coupon_verify_tv)
    void OnCouponVerifyClick(View view) {
        IntentClassChangeUtils.startVerify(this, VerifyActivity.YHQ);
    }

    @OnClick(R.id.merchant_consume_record_tv)
    void OnConsumeRecordClick(View view) {
        // CZ opens the member-consumption project list, and YHQ below opens the coupon-use list.
        IntentClassChangeUtils.startBusinessProjectList(this, BusinessProjectListActivity.CZ);
    }

    @OnClick(R.id.merchant_use_coupon_record_tv)
    void OnUseCouponRecordClick(View view) {
        IntentClassChangeUtils.startBusinessProjectList(this, BusinessProjectListActivity.YHQ);
    }
}
