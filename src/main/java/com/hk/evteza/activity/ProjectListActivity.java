/*
 * Shows businesses and their bookable projects for a search term passed in the launching Intent.
 * onCreate reads the term, puts it in the title and the category label, sets up the
 * pull-to-refresh list, then loads the category list. When categories arrive, the first one whose
 * name contains the term becomes the current category. loadListData then fetches by that category
 * plus three optional filter flags, or else by keyword alone. Choosing a category in the dropdown
 * popup, or pressing finish in the filter popup, changes this shared state and calls loadListData
 * again, and the list view calls it too when paging.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.entity.BusinessProEntity;
import com.hk.evteza.entity.CategoryEntity;
import com.hk.evteza.entity.ProjectEntity;
import com.hk.evteza.net.BussinessNetUtil;
import com.hk.evteza.net.CategoryNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.BussinessProjectBody;
import com.hk.evteza.net.entity.SearchBody;
import com.hk.evteza.utils.Config;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.CheckTextView;
import com.hk.evteza.views.ExpandLinearLayout;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ProjectListActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData, CheckTextView.OnCheckedChangeListener, View.OnClickListener{
    /**
     * Intent extra key written by startActivity and read back by initIntentParams.
     */
    private static final String SEARCH_VALUE = "SEARCH_VALUE";

    public static void startActivity(Context context, String searchValue) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra(SEARCH_VALUE, searchValue);
        context.startActivity(intent);
    }

    @Bind(R.id.PullToRefreshListView)
    MyPullToRefreshListView mPullToRefreshListView;
    CommonAdapter<BusinessProEntity> mAdapter;

    @Bind(R.id.project_list_filter_ll) LinearLayout llFilter;
    @Bind(R.id.project_list_cate_ll) LinearLayout llCate;

    @Bind(R.id.content_bg) View viewBg;

    @Bind(R.id.project_list_cate_tv) TextView tvCategory;
    CheckTextView chkFree, chkFreebooking, chkHolidayused;
    TextView tvReset, tvFinish;

    @Bind(R.id.project_list_recharge_btn) Button btnRecharge;

    /**
     * These are boxed Booleans that onCheckedChanged only ever sets to true or null, so an
     * unchecked filter reaches the request body as null, not false.
     */
    Boolean isFree, isFreebooking, isHolidayused;
    List<CategoryEntity> mCategoryLst;
    /**
     * Stays null until a category matches the search text or one is picked from the popup; while
     * it is null, loadListData takes the keyword path.
     */
    CategoryEntity mCategoryEntity;
    /**
     * Both popups are built on first open and reused afterwards.
     */
    PopupWindow catePopWind = null, mFilterPopWind = null;TitleView titleView;
    String mSearchValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);

        initIntentParams();
        // initIntentParams must run first, because initTitle displays mSearchValue. initContent
        // runs last, because it starts the network load.
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initIntentParams() {
        mSearchValue = getIntent().getStringExtra(SEARCH_VALUE);
    }

    private void initTitle(TitleView titleVw) {
        titleView = titleVw;
        titleView.setTitle(mSearchValue);
        tvCategory.setText(mSearchValue);
    }

    private void initContent() {
        // Each row shows the business fields and then a nested, rebuilt list of that business's
        // projects.
        mAdapter = new CommonAdapter<BusinessProEntity>(this, null, R.layout.item_business_ex) {
            @Override
            public void convert(ViewHolder helper, BusinessProEntity item) {
                helper.setText(R.id.item_merchant_title_tv, item.getName())
                        .setText(R.id.item_merchant_desc_tv, item.getDescription())
                        .setText(R.id.item_merchant_area_tv, item.getBusinessCircle())
                        .setText(R.id.item_merchant_cate_tv, item.getCategoryName())
                        .setImageByUrl(R.id.item_merchant_pic_iv, item.getShowImg());

                ExpandLinearLayout exLayout = helper.getView(R.id.item_merchant_project_ll);
                // Rows are reused by the adapter, so the old project children are cleared before
                // adding the current item's; without this, projects would pile up across recycled
                // rows.
                exLayout.removeAllChildItem();
                List<ProjectEntity> proList = item.getProjectList();
                for (ProjectEntity entity : proList) {
                    View v = ContextUtil.inflate(ProjectListActivity.this, R.layout.item_business_project, null);

                    // Count-mode projects show the sales count and hide the store-price view.
                    // Other projects show the price and the shop price, both formatted as money.
                    if (entity.getExchangeMode() == ProjectEntity.COUNT) {
                        ((TextView) v.findViewById(R.id.item_merchant_discount_price_tv)).setText("会员专享" + entity.getSalesTimes() + "次");
                        v.findViewById(R.id.item_merchant_price_tv).setVisibility(View.GONE);
                    } else {
                        ((TextView) v.findViewById(R.id.item_merchant_discount_price_tv)).setText("¥" + Utils.getDouble2Money(entity.getPrice()) + "元");
                        ((TextView) v.findViewById(R.id.item_merchant_price_tv)).setText("门店价¥" + Utils.getDouble2Money(entity.getShopPrice()) + "元");
                    }
                    ((TextView) v.findViewById(R.id.item_merchant_pro_desc_tv)).setText(entity.getName());
                    exLayout.addChildItem(v);

                    // The entity is stored on the view so the click listener reads back the
                    // project it belongs to.
                    v.setTag(entity);
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectEntity entity = (ProjectEntity) v.getTag();
                            IntentClassChangeUtils.startProjectDetail(ProjectListActivity.this, entity.getID());
                        }
                    });
                }
            }

            @Override
            public void onClick(ViewHolder holder, View v) {
                super.onClick(holder, v);
                // The holder's position indexes into the adapter's current data list to find the
                // tapped business.
                BusinessProEntity entity = mDatas.get(holder.getPosition());
                IntentClassChangeUtils.startBusinessDetail(ProjectListActivity.this, entity.getID());
            }
        };
        // The list view calls back into this activity's loadListData for refreshes and further
        // pages.
        mPullToRefreshListView.setLoadListData(this);
        mPullToRefreshListView.setAdapter(mAdapter);

        // The first list load waits until the category request finishes, with either result, so
        // the category match can be made first.
        loadCategoryList();
    }

    private void initFilter(View filterView) {
        chkFree = (CheckTextView) filterView.findViewById(R.id.project_list_free_chk);
        chkFree.setOnCheckedChangeListener(this);

        chkFreebooking = (CheckTextView) filterView.findViewById(R.id.project_list_freebooking_chk);
        chkFreebooking.setOnCheckedChangeListener(this);

        chkHolidayused = (CheckTextView) filterView.findViewById(R.id.project_list_holidayused_chk);
        chkHolidayused.setOnCheckedChangeListener(this);


        tvReset = (TextView) filterView.findViewById(R.id.project_list_reset_tv);
        tvReset.setOnClickListener(this);
        tvFinish = (TextView) filterView.findViewById(R.id.project_list_finish_tv);
        tvFinish.setOnClickListener(this);
    }
    LinearLayout llpopview;
    /**
     * Refills the popup with one row per category, skipping names that are null or contain the
     * current label text. For example, with the label "Nail", a category "Nail Art" is not
     * offered. If the label is empty, every named category is skipped, because contains("") is
     * true.
     */
    private void initCate(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        LayoutInflater li = LayoutInflater.from(this);
        String curCate = tvCategory.getText().toString();
        for (CategoryEntity entity : mCategoryLst) {
            if (entity.getName() == null || entity.getName().contains(curCate))
                continue;
            View v = li.inflate(R.layout.item_project_list_cate, null);
            ((TextView) v.findViewById(R.id.project_list_cate_tv)).setText(entity.getName());
            v.setTag(entity);
            v.setOnClickListener(onCateClickListener);
            linearLayout.addView(v);
        }
    }

    @Override
    public void onCheckedChanged(CheckTextView checkTextView, boolean isChecked) {
        switch (checkTextView.getId()) {
            case R.id.project_list_freebooking_chk:
                // Same rule for all three flags: checked stores true, unchecked stores null.
                isFreebooking = isChecked ? isChecked : null;
                break;
            case R.id.project_list_free_chk:
                isFree = isChecked ? isChecked : null;
                break;
            case R.id.project_list_holidayused_chk:
                isHolidayused = isChecked ? isChecked : null;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.project_list_reset_tv:
                // Reset only unchecks the boxes; nothing reloads until finish is pressed.
                chkFree.setChecked(false);
                chkFreebooking.setChecked(false);
                chkHolidayused.setChecked(false);
                break;
            case R.id.project_list_finish_tv:
                if (mFilterPopWind != null)
                    mFilterPopWind.dismiss();
                // Reloads with the current flag values after the popup closes.
                loadListData();
                break;
        }
    }

    @Override
    public void loadListData() {
        // No category matched the search text, or none loaded, so this falls back to a keyword
        // search, and the three filter flags are not sent on that path.
        if (mCategoryEntity == null) {
            loadSearch();
            return;
        }


        BussinessProjectBody body = new BussinessProjectBody();
        body.setFree(isFree);
        body.setFreeBooking(isFreebooking);
        body.setHolidayUsed(isHolidayused);
        body.setCategoryID(mCategoryEntity.getID());
        // Page index comes from the list view, so this one method serves both refresh and
        // load-more.
        body.setPageIndex(mPullToRefreshListView.getPageIndex());
        BussinessNetUtil.loadBussinessProDetailList(this, body, new OnLoadCompleteListener<List<BusinessProEntity>>() {
            @Override
            public void onSuccess(List<BusinessProEntity> datalist) {
                // The list view takes the fetched page; on error it is told to stop loading and
                // the message is shown.
                mPullToRefreshListView.onLoadSuccess(datalist);
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                mPullToRefreshListView.onLoadError();
                displayToast(errorMessage);
            }
        });
    }

    /**
     * Keyword search using only the original search text and page index; the category and filter
     * flags are not included.
     */
    private void loadSearch() {
        SearchBody body = new SearchBody();
        body.setKeyWord(mSearchValue);
        body.setPageIndex(mPullToRefreshListView.getPageIndex());
        BussinessNetUtil.loadSearch(this, body, new OnLoadCompleteListener<List<BusinessProEntity>>() {
            @Override
            public void onSuccess(List<BusinessProEntity> datalist) {
                mPullToRefreshListView.onLoadSuccess(datalist);
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                mPullToRefreshListView.onLoadError();
                displayToast(errorMessage);
            }
        });
    }

    View.OnClickListener onCateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag was set in initCate, so it is always a CategoryEntity.
            mCategoryEntity = (CategoryEntity) v.getTag();
            titleView.setTitle(mCategoryEntity.getName());
            tvCategory.setText(mCategoryEntity.getName());
            // Safe to dismiss here, because this listener is only attached to rows inside
            // catePopWind's content, which exist only after the popup was built.
            catePopWind.dismiss();
            loadListData();
        }
    };

    @OnClick(R.id.project_list_cate_ll)
    void onCateClick(View view) {
        // Blocks opening the dropdown while categories are still loading, have failed, or came
        // back empty.
        if (Utils.isEmpty(mCategoryLst)) {
            displayToast("正在加載，请稍后...");
            return;
        }

        // The content layout is created once but refilled on every open, so the list always
        // excludes the newly current category.
        if (llpopview == null) {
            llpopview = new LinearLayout(this);
            llpopview.setOrientation(LinearLayout.VERTICAL);
        }
        initCate(llpopview);
        if (catePopWind == null) {
            // The popup is half the screen width and as tall as its rows.
            catePopWind = new PopupWindow(llpopview, Config.SCREEN_WIDTH/2, ViewGroup.LayoutParams.WRAP_CONTENT);
            catePopWind.setOutsideTouchable(true);
            catePopWind.setTouchable(true);
            // A background drawable is set, with outside touch and focus enabled, so tapping
            // outside or pressing back dismisses the popup.
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            catePopWind.setBackgroundDrawable(dw);
            catePopWind.setFocusable(true);
            catePopWind.setAnimationStyle(R.style.popwin_anim_style);
            catePopWind.update();
            catePopWind.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clears the dimming overlay that was applied when the popup opened.
                    viewBg.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            });
        }

        catePopWind.showAsDropDown(llCate);
        // Dims the content behind the popup with a semi-transparent colour; onDismiss removes it.
        viewBg.setBackgroundColor(Color.parseColor("#86222222"));
    }

    @OnClick(R.id.project_list_filter_ll)
    void onFilterClick(View view) {
        // The filter layout is inflated and wired only once, so checkbox states carry over between
        // openings.
        if (mFilterPopWind == null) {
            View filterView = LayoutInflater.from(this).inflate(R.layout.layout_project_list_filter, null);
            initFilter(filterView);
            mFilterPopWind = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mFilterPopWind.setOutsideTouchable(true);
            mFilterPopWind.setTouchable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            mFilterPopWind.setBackgroundDrawable(dw);
            mFilterPopWind.setFocusable(true);
            mFilterPopWind.setAnimationStyle(R.style.popwin_anim_style);
            mFilterPopWind.update();
            mFilterPopWind.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    viewBg.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            });
        }

        mFilterPopWind.showAsDropDown(llFilter);
        viewBg.setBackgroundColor(Color.parseColor("#86222222"));
    }

    @OnClick(R.id.project_list_recharge_btn)
    void onRechargeClick(View view) {
        // Opens the recharge purchase screen; it has no effect on list state.
        IntentClassChangeUtils.startRechargeBuy(this);
    }

    /**
     * If mSearchValue is null, no category can match and the keyword path is used. When several
     * names contain the term, the first one in server order wins.
     */
    private void loadCategoryList() {
        CategoryNetUtil.loadCategoryList(this, new OnLoadCompleteListener<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> CategoryLst) {
                mCategoryLst = CategoryLst;
                if (CategoryLst != null) {
                    for (CategoryEntity entity : CategoryLst) {
                        if (entity.getName() != null && mSearchValue != null && entity.getName().contains(mSearchValue)) {
                            mCategoryEntity = entity;
                            break;
                        }
                    }
                }
                // Loads the list whether or not a category matched.
                loadListData();
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                // Without categories the list still loads, by keyword.
                displayToast(errorMessage);
                loadListData();
            }
        });
    }

    /**
     * Builds one sample business whose project list holds the same ProjectEntity instance three
     * times.
     */
    List<BusinessProEntity> getTestData() {
        List<BusinessProEntity> datalist = new ArrayList<>();
        BusinessProEntity entity = new BusinessProEntity();
        entity.setName("COCO美甲");
        entity.setDescription("是一家专业形象设计，教育培训连锁店");
        entity.setBusinessCircle("新城区");

        List<ProjectEntity> proList = new ArrayList<>();
        ProjectEntity pro1 = new ProjectEntity();
        proList.add(pro1);
        proList.add(pro1);
        proList.add(pro1);
        entity.setProjectList(proList);
        datalist.add(entity);

        return datalist;
    }
}
