/*
 * Lets a member pay through Ping++ for either a plain account recharge or a coupon purchase.
 * Starting the activity with a CouponEntity selects the coupon path; otherwise a product name and
 * amount come from extras, with the amount defaulting to 100.0. On creation it fills the header,
 * preselects the Alipay row and fetches a bill number in the background. Confirm needs a logged-in
 * account and that bill number; it posts an order with the chosen channel, decrypts the server
 * reply and passes it to Pingpp.createPayment. The payment result comes back through
 * onActivityResult, which re-enables the confirm button and finishes on success.
 */
package com.hk.evteza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.entity.CouponEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.CommonNetUtil;
import com.hk.evteza.net.CouponNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.MemberBuyCoupBody;
import com.hk.evteza.net.entity.RechargeBody;
import com.hk.evteza.utils.AESUtils;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.CheckImage;
import com.hk.evteza.views.TitleView;
import com.pingplusplus.android.Pingpp;

/**
 * 充值
 */
public class RechargeBuyActivity extends BaseActivity {
    private static final String TAG = RechargeBuyActivity.class.getName();

    /**
     * Extra keys shared by the startActivity overloads and initIntentParams; the coupon extra uses
     * the CouponEntity class name as its key instead.
     */
    private static final String PRO_NAME = "PRO_NAME";
    private static final String MONEY = "MONEY";

    @Bind(R.id.recharge_buy_iv) ImageView ivImage;
    @Bind(R.id.recharge_buy_money_tv) TextView tvMoney;
    @Bind(R.id.recharge_buy_proname_tv) TextView tvProName;
    @Bind(R.id.recharge_buy_zhifubao_rl) RelativeLayout rlZhifubao;
    @Bind(R.id.recharge_buy_bank_rl) RelativeLayout rlBank;
    @Bind(R.id.recharge_buy_weixin_rl) RelativeLayout rlWeixin;
    @Bind(R.id.recharge_buy_zhifubao_chk) CheckImage chkZhifubao;
    @Bind(R.id.recharge_buy_bank_chk) CheckImage chkBank;
    @Bind(R.id.recharge_buy_weixin_chk) CheckImage chkWeixin;
    @Bind(R.id.recharge_buy_confirm_btn) Button btnBuyRecharge;

    /**
     * Id of the selected payment row, set to the Alipay row by initContent so that it matches
     * checkPay's starting value.
     */
    int curCheckId;
    /**
     * Channel code sent with the order, kept in step with curCheckId by OnPaymentTypeClick.
     */
    String checkPay = "alipay";
    /**
     * Null until loadBillNo's callback arrives; both order methods refuse to send while it is
     * empty.
     */
    String billNo;
    String projectName;
    double money;

    CouponEntity mCouponEntity;

    /**
     * With no extras, no product name is shown and the amount defaults to 100.0.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RechargeBuyActivity.class);
        context.startActivity(intent);
    }

    /**
     * For example, startActivity(ctx, "X", 50.0) shows "X", shows ¥ followed by 50 formatted by
     * getDouble2Money, and orders 50.0.
     */
    public static void startActivity(Context context, String proName, double money) {
        Intent intent = new Intent(context, RechargeBuyActivity.class);
        intent.putExtra(PRO_NAME, proName);
        intent.putExtra(MONEY, money);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, CouponEntity couponEntity) {
        Intent intent = new Intent(context, RechargeBuyActivity.class);
        intent.putExtra(CouponEntity.class.getName(), couponEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the next two calls write into the view fields, so they follow
        // setContentView. loadBillNo starts last and completes later.
        setContentView(R.layout.activity_recharge_buy);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
        loadBillNo();
    }

    private void initIntentParams() {
        // A coupon takes precedence, so PRO_NAME and MONEY are ignored whenever a coupon extra is
        // present.
        mCouponEntity = getIntent().getParcelableExtra(CouponEntity.class.getName());
        if (mCouponEntity != null) {
            tvProName.setText(mCouponEntity.getName());
            tvMoney.setText("¥" + Utils.getDouble2Money(mCouponEntity.getAmount()));
            projectName = mCouponEntity.getName();
            money = mCouponEntity.getAmount();
            Utils.loadImage(ivImage, mCouponEntity.getShowImg());
        } else {
            projectName = getIntent().getStringExtra(PRO_NAME);
            if (projectName != null) {
                tvProName.setText(projectName);
            }
            money = getIntent().getDoubleExtra(MONEY, 100.0);
            tvMoney.setText("¥" + Utils.getDouble2Money(money));
        }
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("我要充值");
    }

    private void initContent() {
        chkZhifubao.setChecked(true);
        curCheckId = rlZhifubao.getId();
    }

    @OnClick({
        R.id.recharge_buy_zhifubao_rl, R.id.recharge_buy_bank_rl, R.id.recharge_buy_weixin_rl
    })
    void OnPaymentTypeClick(View view) {
        // Tapping the row that is already selected returns early and changes nothing.
        if (view.getId() == curCheckId) {
            return;
        }
        curCheckId = view.getId();
        // All three checks are cleared before one is set, so exactly one row shows as checked.
        chkZhifubao.setChecked(false);
        chkBank.setChecked(false);
        chkWeixin.setChecked(false);

        switch (view.getId()) {
            case R.id.recharge_buy_zhifubao_rl: {
                chkZhifubao.setChecked(true);
                checkPay = "alipay";
                break;
            }
            case R.id.recharge_buy_bank_rl: {
                chkBank.setChecked(true);
                checkPay = "bank";
                break;
            }
            case R.id.recharge_buy_weixin_rl: {
                chkWeixin.setChecked(true);
                checkPay = "wx";
                break;
            }
            default:
                break;
        }
    }

    @OnClick(R.id.recharge_buy_confirm_btn)
    void OnConfirmClick(View view) {
        // Bank can be selected but is refused here, before any login or bill-number check. No
        // request is sent and the button stays enabled.
        if(checkPay.equalsIgnoreCase("bank")){
            displayToast("暂不支持银行卡");
            return;
        }
        if (mCouponEntity != null) {
            loadBuy();
        } else {
            loadRecharge();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK is read for pay_result; any other result code skips the toasts and
            // logs but still re-enables the button below.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                // 处理返回值
                // "success" - 支付成功
                // "fail"    - 支付失败
                // "cancel"  - 取消支付
                if (result.contains("success")) {
                    displayToast("支付成功");
                    finish();
                } else if (result.contains("fail")) {
                    displayToast("支付失败");
                } else if (result.contains("cancel")) {
                    displayToast("取消支付");
                }
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg");
                Log.d(TAG, "result: " + result);
                Log.d(TAG, "errorMsg: " + errorMsg);
                Log.d(TAG, "extraMsg: " + extraMsg);
            }
            // This undoes the disable done in loadRecharge or loadBuy for every result code, so
            // the user can retry after a failure or cancel.
            btnBuyRecharge.setEnabled(true);
        }
    }

    void loadRecharge() {
        final AccountEntity accout = AccountManager.getAccountEntity();
        // With no stored account, the user is only sent a login reminder and nothing is posted.
        if (accout == null) {
            ContextUtil.loginRemind(this);
        } else {
            // A tap before the bill number arrives only shows a loading toast; the user has to tap
            // again once it is set.
            if (Utils.isEmpty(billNo)) {
                displayToast("正在加载...");
            } else {
                // The button is disabled before the request so that a second order cannot go out
                // during it. It is re-enabled in onError here or in onActivityResult.
                btnBuyRecharge.setEnabled(false);
                RechargeBody body = new RechargeBody();
                body.setOrderNO(billNo);
                body.setMemID(accout.getID());
                body.setAmount(money);
                body.setChannel(checkPay);

                AccountNetUtil.rechargeMemberAccount(this, body, new OnLoadCompleteListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // 开始调用ping++ sdk
                        String d = AESUtils.decrypt(data);
                        // The server reply is decrypted with AESUtils and passed to Pingpp as the
                        // charge. Ping++ then opens its payment screen, and the outcome returns
                        // through onActivityResult.
                        Pingpp.createPayment(RechargeBuyActivity.this, d);
                    }

                    @Override
                    public void onError(Object tag, int responseCode, String errorMessage) {
                        displayToast(errorMessage);
                        btnBuyRecharge.setEnabled(true);
                    }
                });
            }
        }
    }

    /**
     * Same flow as loadRecharge, but the body also carries the coupon id and is posted through
     * CouponNetUtil. OnConfirmClick calls this only when mCouponEntity is set.
     */
    void loadBuy() {
        final AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(this);
        } else {
            if (Utils.isEmpty(billNo)) {
                displayToast("正在加载...");
            } else {
                btnBuyRecharge.setEnabled(false);
                MemberBuyCoupBody body = new MemberBuyCoupBody();
                body.setOrderNO(billNo);
                body.setMemID(accout.getID());
                body.setCouponID(mCouponEntity.getID());
                body.setAmount(money);
                body.setChannel(checkPay);

                CouponNetUtil.memberBuyCoupon(this, body, new OnLoadCompleteListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // 开始调用ping++ sdk
                        String d = AESUtils.decrypt(data);
                        Pingpp.createPayment(RechargeBuyActivity.this, d);
                    }

                    @Override
                    public void onError(Object tag, int responseCode, String errorMessage) {
                        displayToast(errorMessage);
                        btnBuyRecharge.setEnabled(true);
                    }
                });
            }
        }
    }

    /**
     * Called only from onCreate. On error it shows a toast and billNo stays empty, so confirm
     * keeps showing the loading toast for the rest of this activity's life.
     */
    void loadBillNo() {
        CommonNetUtil.loadBillNo(this, new OnLoadCompleteListener<String>() {
            @Override
            public void onSuccess(String billNum) {
                billNo = billNum;
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                displayToast(errorMessage);
            }
        });
    }
}
