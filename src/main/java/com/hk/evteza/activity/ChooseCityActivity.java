/*
 * Lets the user pick a city from a header grid of recently chosen cities or from a main grid of
 * cities fetched from the server, with a letter side bar that jumps through the main grid. Picking
 * a city stores it as the application's current area, and picks from the main grid are also saved
 * to the recent list. When the screen was launched without a caller name, a pick also opens the
 * main tab before the screen closes. A location callback fills in the current-city label, a tap on
 * that label just closes the screen, and a counter keeps the progress bar visible while loads are
 * outstanding.
 */
package com.hk.evteza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.adapter.ChooseAreaAdapter;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.application.BaseApplication;
import com.hk.evteza.entity.AreaEntity;
import com.hk.evteza.entity.LocationEntity;
import com.hk.evteza.manager.LastAreaManager;
import com.hk.evteza.net.AreaNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.views.HeaderGridView;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.SideBar;
import com.hk.evteza.views.TitleView;

import java.util.List;

/** 选择城市activity **/
public class ChooseCityActivity extends BaseLocActivity implements BaseLocActivity.LocationListener {
    @Bind(R.id.choosecity_citys_gv)
    HeaderGridView gvCitys;
    /**
     * This grid lives in the header view inflated in initContent, so it is found by hand rather
     * than bound.
     */
    GridView gvLastLoc;

    @Bind(R.id.choosecity_sidebar)
    SideBar citySideBar;
    @Bind(R.id.loading)
    MyProgressBar progressBar;

    ChooseAreaAdapter mAdapter;

    TextView tvLocCity;

    /**
     * Class name of the launching Context, as stored by startActivity. It is null only when the
     * activity is started without that extra.
     */
    String fatherActivity;

    LocationEntity curLocation;

    /**
     * Number of loads in progress; the bar hides only when this returns to zero.
     */
    int showLoadingCount = 0;

    public static void startActivity(Context c) {
        Intent it = new Intent(c, ChooseCityActivity.class);
        // The key is the Activity class name and the value is the caller's class name, so a launch
        // through this method always sets fatherActivity.
        it.putExtra(Activity.class.getName(), c.getClass().getName());
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosecity);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
        // The listener is registered after initContent, so tvLocCity already exists when
        // onReceiveLocation runs through it.
        setLocationListener(this);
    }

    private void initIntentParams() {
        fatherActivity = getIntent().getStringExtra(Activity.class.getName());
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("选择城市");
        getPreferences(Activity.MODE_PRIVATE);
    }

    private void initContent() {
        View v = LayoutInflater.from(this).inflate(R.layout.header_choosecity, null);
        tvLocCity = (TextView) v.findViewById(R.id.choosecity_loccity_tv);
        tvLocCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gvLastLoc = (GridView) v.findViewById(R.id.choosecity_lastloc_gv);
        // The adapter starts with no data; loadLastLoc later supplies the list through setData.
        gvLastLoc.setAdapter(new CommonAdapter<AreaEntity>(this, null, R.layout.item_choosecity) {
            @Override
            public void convert(ViewHolder helper, AreaEntity item) {
                helper.setText(R.id.item_city_tv, item.getAreaName());
            }

            @Override
            public void onClick(ViewHolder holder, View v) {
                AreaEntity areaEntity = mDatas.get(holder.getPosition());
                BaseApplication.getInstance().setCurArea(areaEntity);
                // Only a launch without a caller name opens the main tab; otherwise finish alone
                // returns to the caller.
                if (fatherActivity == null)
                    IntentClassChangeUtils.startMainTab(ChooseCityActivity.this);
                finish();
            }
        });
        mAdapter = new ChooseAreaAdapter(this){
            @Override
            public void onClick(ViewHolder holder, View v) {
                // 0、2、4是空白行，1、3、5显示前三项，之后的行显示position-3项
                int position = holder.getPosition();
                if (position == 0 || position == 2 || position == 4)
                    return;
                // Example: position 1 gives index 0, 3 gives 1 and 5 gives 2; after that, 6 gives
                // 3 and 7 gives 4.
                AreaEntity areaEntity = mDatas.get(position < 6 ? position / 2 : position - 3);
                BaseApplication.getInstance().setCurArea(areaEntity);
                // Only picks from this grid are added to the recent list and saved; clicks on the
                // recent grid skip this step.
                LastAreaManager.getInstance(getApplicationContext()).addLocArea(areaEntity).save();
                if (fatherActivity == null)
                    IntentClassChangeUtils.startMainTab(ChooseCityActivity.this);
                finish();
            }
        };

        gvCitys.addHeaderView(v);
        gvCitys.setAdapter(mAdapter);
        citySideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The lookup uses the first character of the touched letter. A result of -1 leaves
                // the grid where it is.
                int section = mAdapter.getPositionForSection(s.charAt(0));
                if (section != -1) {
                    // Each header view takes a whole row of numColumns positions, so the section is
                    // offset by those. With one header and 3 columns, section 5 selects position 8.
                    gvCitys.setSelection(gvCitys.getHeaderViewCount() * gvCitys.getNumColumns() + section);
                }
            }
        });

        LastAreaManager.getInstance(getApplicationContext()).loadLastLoc(new LastAreaManager.OnLoadCompleteListener() {
            @Override
            public void onSuccess(List<AreaEntity> list) {
                ((CommonAdapter<AreaEntity>) gvLastLoc.getAdapter()).setData(list);
            }
        });
        loadCityList();
    }

    private void loadCityList() {
        // The count goes up before the request starts, and each callback calls hideLoading exactly
        // once to balance it.
        showLoading();
        AreaNetUtil.getCityList(this, new OnLoadCompleteListener<List<AreaEntity>>() {
            @Override
            public void onSuccess(List<AreaEntity> list) {
                hideLoading();
                mAdapter.setData(list);
            }

            @Override
            public void onError(Object tag, int responseCode, String message) {
                hideLoading();
                displayToast(message);
            }
        });
    }

    @Override
    public void onReceiveLocation(LocationEntity locationEntity) {
        curLocation = locationEntity;
        // Null when there is no network or no fix: the layout's 定位中… stays.
        if (curLocation != null)
            tvLocCity.setText(curLocation.getCity());
    }


    private void showLoading() {
        showLoadingCount++;
        progressBar.showLoading();
    }

    private void hideLoading() {
        showLoadingCount--;
        if (showLoadingCount == 0)
            progressBar.hide();
    }
}
