/*
 * Shows one business project: images in a banner, the price, the business name, the address and an
 * HTML notice. startActivity puts the project id in the Intent. onCreate reads it back, and
 * loadProjectDetail then requests the detail from BussinessNetUtil. The views are filled from the
 * business and its first product. No request is made when the id is missing. The recharge button
 * passes the displayed business name to the recharge purchase screen.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.hk.evteza.R;
import com.hk.evteza.entity.BusinessProjectDetailEntity;
import com.hk.evteza.entity.ProjectsDetailsEntity;
import com.hk.evteza.entity.ProjectsImageEntity;
import com.hk.evteza.net.BussinessNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.IDBody;
import com.hk.evteza.utils.Config;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;

import java.util.List;
import com.hk.evteza.entity.ProjectEntity;

/**
 * 项目详情
 */
public class ProjectDetailActivity extends BaseActivity {

    private static final String PROJECT_ID = "PROJECT_ID";
    @Bind(R.id.prodetail_banner_view)
    ConvenientBanner viewBanner;
    @Bind(R.id.prodetail_discount_price_tv)
    TextView tvDiscountPrice;
    @Bind(R.id.prodetail_market_price_tv)
    TextView tvMarketPrice;
    @Bind(R.id.prodetail_business_name_tv)
    TextView tvBusiName;
    @Bind(R.id.prodetail_addr_tv)
    TextView tvAddr;
    @Bind(R.id.prodetail_notice_webv)
    WebView webvNotice;

    /**
     * -1 means no id arrived, and loadProjectDetail then skips the request.
     */
    long projectId;

    public static void startActivity(Context context, long projectId) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra(PROJECT_ID, projectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
        // Must come after initIntentParams, because the request uses the projectId it sets.
        loadProjectDetail();
    }

    private void initIntentParams() {
        projectId = getIntent().getLongExtra(PROJECT_ID, -1);
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("项目详情");
    }

    private void initContent() {

    }

    /**
     * 设置图片横幅
     */
    private void initBanner(List<ProjectsImageEntity> imageLst) {
        // With a null or empty list, setPages is not called and the banner gets no pages.
        if (!Utils.isEmpty(imageLst)) {
            viewBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, imageLst).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        }
    }

    private void initNotice(String notice) {
        webvNotice.getSettings().setDefaultTextEncodingName("UTF-8");
        // Config.IMAGE_URL is the base URL, so relative paths in the notice HTML resolve against
        // it.
        webvNotice.loadDataWithBaseURL(Config.IMAGE_URL, notice, "text/html", "UTF-8", null);
    }

    /**
     * The banner builds one of these per page. createView shows a default image until UpdateUI
     * loads that page's getShowImg image into the same ImageView.
     */
    class LocalImageHolderView implements Holder<ProjectsImageEntity> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.bg_default_750x454);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ProjectsImageEntity data) {
            Utils.loadImage(imageView, data.getShowImg());
        }
    }

    /**
     * 加载商家项目详情
     */
    private void loadProjectDetail() {
        if (projectId != -1) {
            IDBody body = new IDBody();
            body.setID(projectId);
            BussinessNetUtil.loadBussinessProjectDetail(this, body, new OnLoadCompleteListener<BusinessProjectDetailEntity>() {
                @Override
                public void onSuccess(BusinessProjectDetailEntity entity) {
                    tvBusiName.setText(entity.getName());
                    tvAddr.setText(entity.getAddress());
                    // Only the first product is shown. If the list is null or empty, name and
                    // address are still filled, but the prices, banner and notice keep their
                    // layout defaults.
                    ProjectsDetailsEntity project = entity.getProducts() == null || entity.getProducts().isEmpty()
                            ? null : entity.getProducts().get(0);
                    if (project != null) {
                        // In COUNT mode the price becomes a count of member uses, and the market
                        // price is hidden. For example, getSalesTimes 5 gives 会员专享5次. Any other
                        // mode shows both prices through Utils.getDouble2Money.
                        if (project.getExchangeMode() == ProjectEntity.COUNT) {
                            tvDiscountPrice.setText("会员专享" + project.getSalesTimes() + "次");
                            tvMarketPrice.setVisibility(View.GONE);
                        } else {
                            tvDiscountPrice.setText("¥" + Utils.getDouble2Money(project.getPrice()));
                            tvMarketPrice.setText("门店价¥" + Utils.getDouble2Money(project.getShopPrice()));
                        }

                        initBanner(project.getImageList());
                        initNotice(project.getDescription());
                    }
                }

                @Override
                public void onError(Object tag, int responseCode, String errorMessage) {
                    // An error only shows the message as a toast, and the views keep their layout
                    // defaults.
                    displayToast(errorMessage);
                }
            });
        }
    }

    @OnClick(R.id.prodetail_rechage_btn)
    void OnRechargeClick(View v) {
        // Sends whatever tvBusiName currently shows, which is the layout default until the detail
        // loads, together with an amount of 100.0.
        IntentClassChangeUtils.startRechargeBuy(this, tvBusiName.getText().toString(), 100.0);
    }

}
