/*
 * Paged list of coupon-use records for one project, identified by a long id passed in the intent.
 * The pull-to-refresh view calls loadListData for each page. Each request sends the account's
 * business id, the project id, the current page index and a coupon flag of true, and success or
 * error is handed back to the view. Rows show the record time, product code and member nickname.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.entity.OrdersProjectEntity;
import com.hk.evteza.entity.ProjectEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.ProjectNetUtil;
import com.hk.evteza.net.entity.BusinessProjectOrdersBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MemUseCouponActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData {

    /**
     * Key shared by startActivity and initIntentParams for the project id extra.
     */
    private static final String PROJECT_ID = "PROJECT_ID";

    long mProjectId;

    public static void startActivity(Context context, long projectId) {
        Intent intent = new Intent(context, MemUseCouponActivity.class);
        intent.putExtra(PROJECT_ID, projectId);
        context.startActivity(intent);
    }

    @Bind(R.id.PullToRefreshListView)
    MyPullToRefreshListView mPullToRefreshListView;
    CommonAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mem_usecoupon);

        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initIntentParams() {
        // A missing extra reads as 0, and that 0 is then sent unchanged as the product id.
        mProjectId = getIntent().getLongExtra(PROJECT_ID, 0);

    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("\u4f1a\u5458\u7528\u5238\u8bb0\u5f55");
    }

    private void initContent() {
        mAdapter = new CommonAdapter<OrdersProjectEntity>(this, null, R.layout.item_mem_usecoupon) {

            @Override
            public void convert(ViewHolder helper, OrdersProjectEntity item) {
                // The chained calls rely on ViewHolder.setText returning the holder. Each row
                // fills three text views from one record.
                helper.setText(R.id.mem_usecoupon_date_tv, item.getCustomTime()).setText(R.id.mem_usecoupon_code_tv, item.getProductCode()).setText(R.id.mem_usecoupon_username_tv,
                        item.getMemNickName());
            }

        };

        // The loader is registered before the first load so the view can ask for later pages on
        // its own.
        mPullToRefreshListView.setLoadListData(this);
        mPullToRefreshListView.setAdapter(mAdapter);

        // Explicit first-page load; pull gestures trigger the rest.
        loadListData();
    }

    @Override
    public void loadListData() {
        AccountEntity accout = AccountManager.getAccountEntity();
        // Without an account no request is made and the list gets neither success nor error; only
        // the login reminder appears.
        if (accout == null) {
            ContextUtil.loginRemind(this);
        } else {

            BusinessProjectOrdersBody body = new BusinessProjectOrdersBody();
            body.setID(accout.getBusinessID());
            // true selects coupon-use records, while MemConsumeActivity sends false with the same
            // body.
            body.setCouponCustom(true);
            body.setProductID(mProjectId);
            // The page index comes from the list view, which advances it as pages load.
            body.setPageIndex(mPullToRefreshListView.getPageIndex());

            ProjectNetUtil.loadBusinessProjectOrdersList(this, body, new OnLoadCompleteListener<List<OrdersProjectEntity>>() {

                @Override
                public void onSuccess(List<OrdersProjectEntity> datalist) {
                    mPullToRefreshListView.onLoadSuccess(datalist);
                }

                @Override
                public void onError(Object tag, int responseCode, String errorMessage) {
                    mPullToRefreshListView.onLoadError();
                }
            });
        }

    }

    List<ProjectEntity> getTestData() {
        List<ProjectEntity> datalist = new ArrayList<ProjectEntity>();
        datalist.add(new ProjectEntity());
        datalist.add(new ProjectEntity());
        datalist.add(new ProjectEntity());
        return datalist;
    }
}
