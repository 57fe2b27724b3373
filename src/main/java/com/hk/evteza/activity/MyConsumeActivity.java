/*
 * Lists consumed project orders page by page in a pull-to-refresh list, and each row links to its
 * business and to its project. onCreate sets the layout and title, then initContent builds the
 * adapter, registers this activity as the list view's load callback and loads the first page. Each
 * loadListData call builds a new request body from the list view's page index and passes the
 * result back to the list view. An empty result also puts a no-data message on the progress bar.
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
import com.hk.evteza.entity.MyConsumeEntity;
import com.hk.evteza.entity.ProjectOrderEntity;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.ProjectNetUtil;
import com.hk.evteza.net.entity.MemberIDBody;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MyConsumeActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyConsumeActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.PullToRefreshListView)
    MyPullToRefreshListView mPullToRefreshListView;

    CommonAdapter<MyConsumeEntity> mAdapter;

    @Bind(R.id.loading)
    MyProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consume);
        initTitle((TitleView)getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("我的消费");
    }

    private void initContent() {
        // Rows render from item_my_consume, and the category name appears twice: once on its own
        // and once with a suffix in the heading line.
        mAdapter = new CommonAdapter<MyConsumeEntity>(this, null, R.layout.item_my_consume) {
            @Override
            public void convert(ViewHolder helper, MyConsumeEntity item) {
                helper.setText(R.id.item_business_catepro_tv, item.getCateName() + "体验项目")
                        .setText(R.id.item_business_name_tv, item.getBusinessName())
                        .setText(R.id.item_business_cate_tv, item.getCateName())
                        .setText(R.id.item_business_area_tv, item.getBusinessCircle())
                        .setText(R.id.item_price_tv, "¥" + item.getPrice() + "元")
                        .setText(R.id.item_pro_name_tv, item.getProductName())
                        .setText(R.id.item_shopprice_tv, "门店价¥" + item.getShopPrice())
                        .setText(R.id.item_consume_date_tv, item.getCustomTime())
                        .setImageByUrl(R.id.item_project_pic_iv, item.getProductImg());
            }

            @Override
            public void onClick(ViewHolder holder, View v) {
                super.onClick(holder, v);
                // The holder's position picks the tapped entry from mDatas, and the clicked view's
                // id then chooses where to go.
                MyConsumeEntity entity = mDatas.get(holder.getPosition());
                switch (v.getId()){
                    // The business block opens the business detail by BusinessID and the project
                    // block opens the project detail by ProductID; clicks on any other view do
                    // nothing.
                    case R.id.item_business_rl:
                        IntentClassChangeUtils.startBusinessDetail(MyConsumeActivity.this, entity.getBusinessID() );
                        break;
                    case R.id.item_project_rl:
                        IntentClassChangeUtils.startProjectDetail(MyConsumeActivity.this, entity.getProductID() );
                        break;
                }
            }
        };

        mPullToRefreshListView.setLoadListData(this);
        mPullToRefreshListView.setAdapter(mAdapter);

        loadListData();
    }



    @Override
    public void loadListData() {
        // A fresh MemberIDBody is built on every call and carries only the current page index
        // taken from the list view.
        MemberIDBody body = new MemberIDBody();
        body.setPageIndex(mPullToRefreshListView.getPageIndex());
        ProjectNetUtil.loadMemberProjectOrderList(this, body, new OnLoadCompleteListener<List<MyConsumeEntity>>() {
            @Override
            public void onSuccess(List<MyConsumeEntity> datalist) {
                mPullToRefreshListView.onLoadSuccess(datalist );
                // The list view receives the data first; then, when Utils.isEmpty reports the list
                // empty, the progress bar shows the no-data text.
                if(Utils.isEmpty(datalist)){
                    progressBar.setLoadError("查无数据");
                }
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                // On failure the server message is toasted before the list view is told that the
                // load failed.
                displayToast(errorMessage);
                mPullToRefreshListView.onLoadError();
            }
        });
    }

    List<ProjectOrderEntity> getTestData(){
        List<ProjectOrderEntity>datalist = new ArrayList<ProjectOrderEntity>(3);
        datalist.add(new ProjectOrderEntity());
        datalist.add(new ProjectOrderEntity());
        datalist.add(new ProjectOrderEntity());
        return datalist;
    }
}
