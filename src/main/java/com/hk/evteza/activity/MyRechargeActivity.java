/*
 * Shows the recharge records as a paged pull-to-refresh list. onCreate sets the layout and title,
 * then builds a CommonAdapter that turns each MyRechargeEntity into a row. It gives that adapter,
 * and this activity as the ILoadListData callback, to MyPullToRefreshListView. Each request goes
 * through loadListData. That method asks AccountNetUtil for the page index the list view reports
 * and passes the result or the failure back to the list view. The progress bar is only used to
 * show a no-data message.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.entity.MyRechargeEntity;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的充值
 */
public class MyRechargeActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData {

    @Bind(R.id.PullToRefreshListView)
    MyPullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.loading)
    MyProgressBar progressBar;

    /**
     * Starts with a null list and is handed to the list view in initContent.
     */
    CommonAdapter<MyRechargeEntity> mAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyRechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recharge);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("我的充值");
    }

    private void initContent() {
        // The adapter is built before the list view is configured, because setAdapter below needs
        // it.
        mAdapter = new CommonAdapter<MyRechargeEntity>(this, null, R.layout.item_my_recharge) {
            @Override
            public void convert(ViewHolder helper, MyRechargeEntity item) {
                // getAmount's value goes through Double.valueOf and Utils.getDouble2Money, then is
                // wrapped as ¥…元. setText returns the helper, so all three texts are set in one
                // chain.
                helper.setText(R.id.item_recharge_money_tv, "¥" + Utils.getDouble2Money(Double.valueOf(item.getAmount())) + "元")
                        .setText(R.id.item_recharge_enddate_tv, "有效日期：" + item.getValidityDateE())
                        .setText(R.id.item_recharge_startdate_tv, "充值日期：" + item.getValidityDateS());
                // A recharge (OPERATE_CZ) shows the normal card image. Every other value shows the
                // disabled card image.
                if (item.getOperate() == MyRechargeEntity.OPERATE_CZ) {
                    helper.setImageResource(R.id.item_recharge_pic_iv, R.drawable.card_normal);
                } else {
                    helper.setImageResource(R.id.item_recharge_pic_iv, R.drawable.card_disable);
                }
            }
        };
        // Removing the divider and setting its height to 0 leaves row spacing to item_my_recharge.
        mPullToRefreshListView.getRefreshableView().setDivider(null);
        mPullToRefreshListView.getRefreshableView().setDividerHeight(0);
        // Registering this activity lets the list view call loadListData itself when it needs
        // data.
        mPullToRefreshListView.setLoadListData(this);
        mPullToRefreshListView.setAdapter(mAdapter);
        // Requests data at once instead of waiting for the list view to ask.
        loadListData();
    }

    List<MyRechargeEntity> getTestData() {
        List<MyRechargeEntity> datalist = new ArrayList<>();
        datalist.add(new MyRechargeEntity());
        datalist.add(new MyRechargeEntity());
        datalist.add(new MyRechargeEntity());
        return datalist;
    }

    /**
     * 加载列表数据
     */
    @Override
    public void loadListData() {
        // The page number comes from the list view, so paging state lives there and this method
        // only reports results back to it.
        AccountNetUtil.loadMyRechargeList(this, mPullToRefreshListView.getPageIndex(), new OnLoadCompleteListener<List<MyRechargeEntity>>() {
            @Override
            public void onSuccess(List<MyRechargeEntity> datalist) {
                mPullToRefreshListView.onLoadSuccess(datalist);
                // onLoadSuccess runs first, even when the list is empty. The no-data text is added
                // only when Utils.isEmpty reports no records.
                if (Utils.isEmpty(datalist)) {
                    progressBar.setLoadError("查无数据");
                }
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                // A failure only notifies the list view. The code and message are not shown to the
                // user here.
                mPullToRefreshListView.onLoadError();
            }
        });
    }
}
