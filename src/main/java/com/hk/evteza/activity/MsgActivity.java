/*
 * Shows a paged bulletin list in a pull-to-refresh list and opens a detail screen when a row is
 * tapped. onCreate sets the layout, then the title, then initContent. initContent builds the
 * adapter, registers this activity as the list view's load callback and requests the first page.
 * Each loadListData call copies the list view's current page index into the shared PageBody. It
 * then hands results or failures back to the list view, so the paging position is read from the
 * list view on every request.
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
import com.hk.evteza.entity.BulletinEntity;
import com.hk.evteza.net.BulletinNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.PageBody;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.PullToRefreshListView)
    MyPullToRefreshListView mPullToRefreshListView;

    CommonAdapter<BulletinEntity> mAdapter;

    PageBody body = new PageBody();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        initTitle((TitleView)getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("消息中心");
    }

    private void initContent() {
        // The adapter starts with a null data list, and convert fills the three text views of
        // item_msg for each bulletin.
        mAdapter = new CommonAdapter<BulletinEntity>(this, null, R.layout.item_msg) {
            @Override
            public void convert(ViewHolder helper, BulletinEntity item) {
                helper.setText(R.id.msgcenter_title_tv, item.getTitle())
                        .setText(R.id.msgcenter_date_tv,item.getCreateTime())
                        .setText(R.id.msgcenter_content_tv,item.getContent());
            }

            @Override
            public void onClick(ViewHolder holder, View v) {
                super.onClick(holder, v);
                // The holder's position indexes the adapter's mDatas to pick the tapped bulletin
                // for the detail screen.
                IntentClassChangeUtils.startMsgDetail(MsgActivity.this,mDatas.get(holder.getPosition()));
            }
        };

        // Registers this activity as the list view's ILoadListData callback before the first
        // request is made.
        mPullToRefreshListView.setLoadListData(this);
        mPullToRefreshListView.setAdapter(mAdapter);

        loadListData();

    }

    @Override
    public void loadListData() {
        // body is a single PageBody reused across calls, and only its page index is updated before
        // each request.
        body.setPageIndex(mPullToRefreshListView.getPageIndex());

        BulletinNetUtil.loadBulletinInfoList(this, body, new OnLoadCompleteListener<List<BulletinEntity>>() {
            @Override
            public void onSuccess(List<BulletinEntity> datalist) {
                mPullToRefreshListView.onLoadSuccess(datalist);
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                // On failure the list view is told first, then the server's error text is shown as
                // a toast.
                mPullToRefreshListView.onLoadError();
                displayToast(errorMessage);
            }
        });
    }

    List<String> getTestData(){
        List<String>datalist = new ArrayList<String>();
        datalist.add("");
        datalist.add("");
        datalist.add("");
        datalist.add("");
        datalist.add("");
        datalist.add("");
        return datalist;
    }
}
