/*
 * Shows one merchant's details. At the top is a header with an image banner, name, address,
 * project count and phone icon, and below it is a paged pull-to-refresh list of the merchant's
 * projects. onCreate reads the merchant id, then initContent builds the header and adapter and
 * requests the first page, and then loadBusinessDetail fetches name, address, phone and images.
 * Both requests fill views created in initContent, so that method must run first. The phone icon
 * opens a confirm dialog that dials with ACTION_CALL, asking for CALL_PHONE first when needed.
 * Tapping a project opens its detail, and the recharge button opens the recharge purchase screen.
 */
package com.hk.evteza.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.hk.evteza.R;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.dialog.MsgExPhoneDialog;
import com.hk.evteza.entity.BusinessDetailEntity;
import com.hk.evteza.entity.BusinessDetailImageEntity;
import com.hk.evteza.entity.BusinessProEntity;
import com.hk.evteza.entity.ProjectEntity;
import com.hk.evteza.net.BussinessNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.BussinessProjectBody;
import com.hk.evteza.net.entity.IDBody;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Decription:商户详情
 */
public class BusinessDetailActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData,
        View.OnClickListener {
    /**
     * Intent extra key. startActivity writes it and initIntentParams reads it back.
     */
    private static final String BUSINESS_ID = "BUSINESS_ID";
    /**
     * Request code for the CALL_PHONE permission, matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL = 1;
    ConvenientBanner viewBanner;
    TextView tvBusiName, tvBusiAddr, tvBusiPro;
    ImageView ivBusiTel;
    @Bind(R.id.PullToRefreshListView)
    MyPullToRefreshListView mPullToRefreshListView;
    CommonAdapter<ProjectEntity> mAdapter;
    /**
     * Stays null until loadBusinessDetail succeeds. startCallActivity checks it before dialing.
     */
    String businessPhone;
    /**
     * Holds 0 when the extra is missing, which is the getLongExtra default. Both requests then go
     * out with id 0.
     */
    long mBusinessId;

    public static void startActivity(Context context, long businessId) {
        Intent intent = new Intent(context, BusinessDetailActivity.class);
        intent.putExtra(BUSINESS_ID, businessId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
        loadBusinessDetail();
    }

    private void initIntentParams() {
        // Must run before initContent, because that method calls loadListData, which sends
        // mBusinessId.
        mBusinessId = getIntent().getLongExtra(BUSINESS_ID, 0);
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("商家详情");
    }

    private void initContent() {
        // Inflated without a parent, because the list itself adopts it as a header.
        View header = LayoutInflater.from(this).inflate(R.layout.header_business_detail, null);
        viewBanner = (ConvenientBanner) header.findViewById(R.id.business_banner_view);
        tvBusiName = (TextView) header.findViewById(R.id.business_name_tv);
        tvBusiAddr = (TextView) header.findViewById(R.id.business_addr_tv);
        tvBusiPro = (TextView) header.findViewById(R.id.business_project_tv);
        ivBusiTel = (ImageView) header.findViewById(R.id.business_tel_iv);
        ivBusiTel.setOnClickListener(this);
        // The header is marked not selectable, so it does not act as a clickable row. It is added
        // before setAdapter below, which older ListView versions require.
        mPullToRefreshListView.getRefreshableView().addHeaderView(header, null, false);

        //=================项目列表适配器===================================================
        mAdapter = new CommonAdapter<ProjectEntity>(this, null, R.layout.item_business_project2) {
            @Override
            public void convert(ViewHolder helper, ProjectEntity item) {
                helper.setText(R.id.item_project_name_tv, item.getName())
                        .setText(R.id.item_project_price_tv, "¥" + Utils.getDouble2Money(item.getPrice()) + "元")
                        .setText(R.id.item_project_shopprice_tv, "¥" + Utils.getDouble2Money(item.getShopPrice()) + "元")
                        .setText(R.id.item_project_salecount_tv, String.valueOf(item.getSaleCount()))
                        .setImageByUrl(R.id.item_project_pic_iv, item.getShowImg());
                // Count-mode projects show the number of member uses instead of the price, and the
                // shop-price label and value are hidden.
                if (item.getExchangeMode() == ProjectEntity.COUNT) {
                    helper.setText(R.id.item_project_price_tv, "会员专享" + item.getSalesTimes() + "次");
                    helper.setVisibility(R.id.item_project_shopprice, View.GONE);
                    helper.setVisibility(R.id.item_project_shopprice_tv, View.GONE);
                }
                // INVISIBLE keeps the row layout's space while hiding a zero sales count.
                if (item.getSaleCount() == 0) {
                    helper.setVisibility(R.id.item_project_salecount_tv, View.INVISIBLE);
                } else {
                    helper.setVisibility(R.id.item_project_salecount_tv, View.VISIBLE);
                }
            }

            @Override
            public void onClick(ViewHolder holder, View v) {
                super.onClick(holder, v);
                ProjectEntity entity = mDatas.get(holder.getPosition());
                IntentClassChangeUtils.startProjectDetail(BusinessDetailActivity.this, entity.getID());
            }
        };
        mPullToRefreshListView.setLoadListData(this);
        mPullToRefreshListView.setAdapter(mAdapter);
        // Requests the first page before the detail request starts, so either response may come
        // back first.
        loadListData();

    }

    private void initBanner(List<BusinessDetailImageEntity> imageLst) {
        // Each banner page is a LocalImageHolderView bound to one image entity. The two drawables
        // are the normal and focused page-indicator dots.
        viewBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, imageLst)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.business_tel_iv:
                // The dialog shows businessPhone, which is still null if the detail request has
                // not finished.
                MsgExPhoneDialog msgBox = new MsgExPhoneDialog(this, "拨打电话", businessPhone);
                msgBox.setMsgOnClickListener(new MsgExPhoneDialog.MsgBoxEOnClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        startCallActivity();
                    }
                });
                msgBox.show();
                break;
        }
    }

    private void startCallActivity() {
        // Shows a toast instead of dialing when no number has loaded.
        if (Utils.isEmpty(businessPhone)) {
            displayToast("电话号码为空");
            return;
        }
        // Without CALL_PHONE the system dialog is shown. Dialing then happens in
        // onRequestPermissionsResult with REQUEST_CALL.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //没有权限则请求权限
            try {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            } catch (Exception e) {
                displayToast("请开启打电话权限");
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + businessPhone));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL: {
                // grantResults can be empty when the request is interrupted. Only index 0 is
                // checked, because only CALL_PHONE is requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //已获得拨打电话权限
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + businessPhone));
                    startActivity(intent);
                } else {
                    //权限被拒绝
                    displayToast("请开启打电话权限");
                }
                break;
            }
        }
    }

    @Override
    public void loadListData() {
        // Called both for the first page and by the list view for later pages. The page index
        // comes from the list view, so one method serves refresh and load-more.
        BussinessProjectBody body = new BussinessProjectBody();
        body.setBusinessID(mBusinessId);
        body.setPageIndex(mPullToRefreshListView.getPageIndex());
        BussinessNetUtil.loadBussinessProDetailList(this, body,
                new OnLoadCompleteListener<List<BusinessProEntity>>() {
                    @Override
                    public void onSuccess(List<BusinessProEntity> data) {
                        // Only the first element's project list is used. A null or empty response
                        // changes nothing on screen.
                        if (data != null && !data.isEmpty()) {
                            List<ProjectEntity> datalist = data.get(0).getProjectList();
                            mPullToRefreshListView.onLoadSuccess(datalist);
                            // 分页加载，显示已加载的项目数
                            tvBusiPro.setText("项目(" + mAdapter.getCount() + ")");
                        }
                    }

                    @Override
                    public void onError(Object tag, int responseCode, String errorMessage) {
                        mPullToRefreshListView.onLoadError();
                        displayToast(errorMessage);
                    }
                });
    }

    private void loadBusinessDetail() {
        IDBody body = new IDBody();
        body.setID(mBusinessId);
        BussinessNetUtil.loadBussinessDetail(this, body,
                new OnLoadCompleteListener<BusinessDetailEntity>() {
                    @Override
                    public void onSuccess(BusinessDetailEntity entity) {
                        // Fills the header views created in initContent and stores the phone
                        // number used by the call flow.
                        tvBusiName.setText(entity.getName());
                        tvBusiAddr.setText(entity.getAddress());
                        businessPhone = entity.getPhone1();
                        initBanner(entity.getBusinessImageList());
                    }

                    @Override
                    public void onError(Object tag, int responseCode, String errorMessage) {
                        displayToast(errorMessage);
                    }
                });
    }

    @OnClick(R.id.merchant_detail_recharge_btn)
    void OnRechargeClick(View view) {
        // Sends the name text currently shown, which is empty if the detail has not loaded yet.
        // The value 100 is passed as is.
        IntentClassChangeUtils.startRechargeBuy(this, tvBusiName.getText().toString(), 100);
    }

    /**
     * Each holder owns the single ImageView made in createView. The default drawable shows until
     * UpdateUI loads the image URL into it.
     */
    class LocalImageHolderView implements Holder<BusinessDetailImageEntity> {
        private ImageView imageView;


        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.bg_default_750x454);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, BusinessDetailImageEntity data) {
            Utils.loadImage(imageView, data.getShowImg());
        }
    }


    /**
     * Builds three default-constructed ProjectEntity objects.
     */
    List<ProjectEntity> getTestData() {
        List<ProjectEntity> datalist = new ArrayList<ProjectEntity>();
        datalist.add(new ProjectEntity());
        datalist.add(new ProjectEntity());
        datalist.add(new ProjectEntity());
        return datalist;
    }

}
