/*
 * Lists the logged-in merchant's projects in a paged pull-to-refresh list, in consumption (CZ) or
 * coupon (YHQ) mode. The mode is read from the intent before the title and adapter are built.
 * Tapping a row opens member consumption for CZ, passing the whole entity, or member coupon use
 * for any other type, passing only the id. Each page request needs a logged-in account and uses
 * its business id.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.entity.ProjectEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.ProjectNetUtil;
import com.hk.evteza.net.entity.ProjectBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.List;

/**
 * Decription:业务项目列表
 */
public class BusinessProjectListActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData {
    private static final String TYPE = "TYPE";
    public static final int CZ = 0;//会员消费项目
    public static final int YHQ = 1;//会员用券项目
    /**
     * Set once from the intent. Both the title and row taps treat any value other than CZ as
     * coupon mode.
     */
    int mType;
    @Bind(R.id.PullToRefreshListView)
    MyPullToRefreshListView mPullToRefreshListView;
    CommonAdapter<ProjectEntity> mAdapter;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, BusinessProjectListActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_projectlist);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initIntentParams() {
        // A missing extra falls back to CZ.
        mType = getIntent().getIntExtra(TYPE, CZ);
    }

    private void initTitle(TitleView titleView) {
        if (mType == CZ) {
            titleView.setTitle("会员消费项目");
        } else {
            titleView.setTitle("会员用券项目");
        }
    }

    private void initContent() {
        //=================项目列表适配器===================================================
        mAdapter = new CommonAdapter<ProjectEntity>(this, null, R.layout.item_business_project3) {
            @Override
            public void convert(ViewHolder helper, ProjectEntity item) {
                helper.setText(R.id.item_project_title_tv, item.getName())
                        .setText(R.id.item_project_price_tv, "¥" + Utils.getDouble2Money(item.getPrice()))
                        .setText(R.id.item_project_shopprice_tv, "门店价¥" + Utils.getDouble2Money(item.getShopPrice()))
                        .setImageByUrl(R.id.item_project_pic_iv, item.getShowImg());
            }

            @Override
            public void onClick(ViewHolder holder, View v) {
                super.onClick(holder, v);
                ProjectEntity entity = mDatas.get(holder.getPosition());
                if (mType == CZ) {
                    IntentClassChangeUtils.startMemConsume(BusinessProjectListActivity.this, entity);
                } else {
                    IntentClassChangeUtils.startMemUseCoupon(BusinessProjectListActivity.this, entity.getID());
                }
            }
        };
        mPullToRefreshListView.setLoadListData(this);
        mPullToRefreshListView.setAdapter(mAdapter);
        loadListData();
    }

    @Override
    public void loadListData() {
        AccountEntity accout = AccountManager.getAccountEntity();
        // With no account, a login reminder is shown and the list gets neither onLoadSuccess nor
        // onLoadError.
        if (accout == null) {
            ContextUtil.loginRemind(this);
            return;
        }
        ProjectBody body = new ProjectBody();
        body.setPageIndex(mPullToRefreshListView.getPageIndex());
        body.setBusinessID(accout.getBusinessID());
        // The free flag is set only for YHQ exactly. A type of 2, for example, gets the coupon
        // title but no free filter.
        if (mType == YHQ) {
            body.setFree(false);
        }

        ProjectNetUtil.loadBusinessProList(this, body,
                new OnLoadCompleteListener<List<ProjectEntity>>() {
                    @Override
                    public void onSuccess(List<ProjectEntity> datalist) {
                        mPullToRefreshListView.onLoadSuccess(datalist);
                    }

                    @Override
                    public void onError(Object tag, int responseCode, String errorMessage) {
                        // No message is shown on failure. Only the list's error handling runs.
                        mPullToRefreshListView.onLoadError();
                    }
                });
    }
}
