/*
 * Lists the member's coupons in one of two modes chosen by the STATE extra. In bought mode each
 * coupon has an enabled code button and the list has a footer leading to the history. In used mode
 * the button is disabled and there is no footer. onCreate reads the mode, sets the matching title,
 * then initContent builds the adapter and list and requests the first page. loadListData sends a
 * request only when an account is logged in, passing member ID, mode and page index, and hands
 * results or failures back to the list view.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.entity.OrderCouponEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.CouponNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.MemberCoupBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.List;

public class MyCouponActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData {

    /**
     * Intent extra key for the coupon mode; the code compares its value with
     * MemberCoupBody.ALREADY_BUY and ALREADY_USED.
     */
    public static final String STATE = "STATE";

    public static void startActivity(Context context, String state) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra(STATE, state);
        context.startActivity(intent);
    }

    String couponState;

    @Bind(R.id.PullToRefreshListView)
    MyPullToRefreshListView mPullToRefreshListView;

    CommonAdapter<OrderCouponEntity> mAdapter;

    @Bind(R.id.loading)
    MyProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initIntentParams() {
        couponState = getIntent().getStringExtra(STATE);
    }

    private void initTitle(TitleView titleView) {
        // The comparison ignores case, and any other mode value leaves the title unset.
        if (MemberCoupBody.ALREADY_BUY.equalsIgnoreCase(couponState)) {
            titleView.setTitle("我的优惠券");
        } else if (MemberCoupBody.ALREADY_USED.equalsIgnoreCase(couponState)) {
            titleView.setTitle("历史优惠券");
        }
    }

    private void initContent() {
        mAdapter = new CommonAdapter<OrderCouponEntity>(this, null, R.layout.item_my_coupon) {
            @Override
            public void convert(ViewHolder helper, OrderCouponEntity item) {
                helper.setText(R.id.item_coupon_name_tv, item.getCouponName())
                        .setText(R.id.item_coupon_money_tv, "金额：" + Utils.getDouble2Money( item.getAmount()) + "元")
                        .setText(R.id.item_coupon_enddate_tv, "有效期至" + item.getValidityDateEnd())
                        .setImageByUrl(R.id.item_coupon_iv, item.getCouponImg());
                // The code button is enabled only in bought mode, and in every other mode it is
                // shown disabled.
                if (couponState.equalsIgnoreCase(MemberCoupBody.ALREADY_BUY)) {
                    helper.setEnabled(R.id.item_coupon_buy_btn, true);
                } else {
                    helper.setEnabled(R.id.item_coupon_buy_btn, false);
                }
            }

            @Override
            public void onClick(ViewHolder holder, View v) {
                super.onClick(holder, v);
                // The tapped coupon is found by the holder's position. Only the code button
                // reacts, opening the coupon code screen with the order number converted to a
                // string.
                OrderCouponEntity entity = mDatas.get(holder.getPosition());
                switch (v.getId()) {
                    case R.id.item_coupon_buy_btn:
                        IntentClassChangeUtils.startCouponCode(MyCouponActivity.this, String.valueOf(entity.getOrderNO()));
                        break;
                }
            }
        };
        //添加查看更多
        if (couponState.equalsIgnoreCase(MemberCoupBody.ALREADY_BUY)) {
            // The footer is added only in bought mode and before setAdapter, which older ListView
            // versions require for footers. Tapping it opens this same screen again in used mode.
            View footer = LayoutInflater.from(this).inflate(R.layout.footer_my_coupon, null);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentClassChangeUtils.startMyCoupon(MyCouponActivity.this, MemberCoupBody.ALREADY_USED);
                }
            });
            mPullToRefreshListView.getRefreshableView().addFooterView(footer);
        }
        // Dividers are removed by clearing both the divider drawable and its height.
        mPullToRefreshListView.getRefreshableView().setDivider(null);
        mPullToRefreshListView.getRefreshableView().setDividerHeight(0);
        mPullToRefreshListView.setLoadListData(this);
        mPullToRefreshListView.setAdapter(mAdapter);

        loadListData();
    }


    @Override
    public void loadListData() {
        // Without a logged-in account only the login reminder is shown, so no request is made and
        // the list view gets no result.
        AccountEntity accout = AccountManager.getAccountEntity();
        if (accout == null) {
            ContextUtil.loginRemind(this);
        } else {
            // Each call builds a new body, and the page index comes from the list view, so this
            // activity keeps no paging position of its own.
            MemberCoupBody body = new MemberCoupBody();
            body.setMemID(accout.getID());
            body.setState(couponState);
            body.setPageIndex(mPullToRefreshListView.getPageIndex());
            CouponNetUtil.loadMemberCoupList(this, body, new OnLoadCompleteListener<List<OrderCouponEntity>>() {
                @Override
                public void onSuccess(List<OrderCouponEntity> datalist) {
                    mPullToRefreshListView.onLoadSuccess(datalist);
                    if (Utils.isEmpty(datalist)) {
                        progressBar.setLoadError("查无数据");
                    }
                }

                @Override
                public void onError(Object tag, int responseCode, String errorMessage) {
                    // On failure only the list view is notified, and no message is shown to the
                    // user here.
                    mPullToRefreshListView.onLoadError();
                }
            });
        }

    }
}
