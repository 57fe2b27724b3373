/*
 * Shows a paged list of merchants in a pull-to-refresh list and opens a merchant's detail page
 * when a row is tapped. initContent binds the views, builds an adapter that fills each row from a
 * BusinessEntity, gives the list this fragment as its ILoadListData, and starts the first load.
 * Each load sends the list's current page index to BussinessNetUtil and passes the result back to
 * the list through onLoadSuccess or onLoadError. The host activity must be a BaseLocActivity, and
 * it is also cast to BaseActivity for the title and for toasts.
 */
package com.hk.evteza.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hk.evteza.R;
import com.hk.evteza.activity.BaseActivity;
import com.hk.evteza.activity.BaseLocActivity;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.entity.BusinessEntity;
import com.hk.evteza.entity.BusinessImageEntity;
import com.hk.evteza.entity.BusinessListEntity;
import com.hk.evteza.entity.BusinessProEntity;
import com.hk.evteza.net.BussinessNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.BusinessBody;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MainMerchantFragment extends BaseFragment implements MyPullToRefreshListView.ILoadListData, TitleView.OnRightClickListener {

    @Bind(R.id.PullToRefreshListView)
    MyPullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.loading)
    MyProgressBar progressBar;

    /**
     * Created in initContent with a null data list; a row tap reads its merchant back from this
     * adapter's mDatas by position.
     */
    CommonAdapter<BusinessEntity> mAdapter;

    @Override
    public View onCreateCachedView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.fragment_main_merchant, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any host activity that is not a BaseLocActivity makes this throw, so the fragment can
        // only run inside such an activity.
        if (!(getActivity() instanceof BaseLocActivity)) {
            throw new IllegalStateException(getActivity().getClass().getName() + " must implements BaseLocActivity");
        }
    }

    @Override
    public void initTitle(View titleView) {
        ((BaseActivity) getActivity()).setTitleVisibility(View.VISIBLE);
        TitleView titleV = (TitleView) titleView;
        titleV.setTitle("全部商家", false);
        titleV.setNewsLayoutVisibility(View.VISIBLE);
        // Right-side taps on the title bar arrive in onTitleRightClick.
        titleV.setOnRightClickListener(this);
    }

    @Override
    public void initContent(View rootView) {
        // Binding has to come first: the setup below uses mPullToRefreshListView, which stays null
        // until bind runs.
        ButterKnife.bind(this, rootView);

        // The null data list means the adapter starts empty; each row is laid out from
        // item_business.
        mAdapter = new CommonAdapter<BusinessEntity>(getActivity(), null, R.layout.item_business) {
            @Override
            public void convert(ViewHolder helper, BusinessEntity item) {
                helper.setText(R.id.item_merchant_title_tv, item.getName())
                        .setText(R.id.item_merchant_desc_tv, item.getDescription())
                        .setText(R.id.item_merchant_cate_tv, item.getCategoryName())
                        .setText(R.id.item_merchant_area_tv, item.getBusinessCircle());
                List<BusinessImageEntity> imageLst = item.getBusinessImageList();
                // Only the first image is shown. With an empty or missing list, the layout's default
                // picture is set back, so a reused row does not keep another merchant's picture.
                if (!Utils.isEmpty(imageLst)) {
                    helper.setImageByUrl(R.id.item_merchant_pic_iv, imageLst.get(0).getShowImg());
                } else {
                    helper.setImageResource(R.id.item_merchant_pic_iv, R.drawable.bg_default_750x454);
                }
            }

            @Override
            public void onClick(ViewHolder holder, View view) {
                super.onClick(holder, view);
                // holder.getPosition() selects the merchant in mDatas that the tapped row shows,
                // and that merchant's ID opens its detail page.
                IntentClassChangeUtils.startBusinessDetail(getActivity(), mDatas.get(holder.getPosition()).getID());
            }
        };
        // The list gets this fragment as its ILoadListData, whose loadListData fetches a page;
        // this is set before the first load starts.
        mPullToRefreshListView.setLoadListData(this);
        mPullToRefreshListView.setAdapter(mAdapter);

        loadListData();
    }

    @Override
    public void loadListData() {
        BusinessBody body = new BusinessBody();
        // The page number comes from the list itself; this fragment keeps no paging state of its
        // own.
        body.setPageIndex(mPullToRefreshListView.getPageIndex());
        BussinessNetUtil.loadBussinessList(getActivity(), body, new OnLoadCompleteListener<BusinessListEntity>() {
            @Override
            public void onSuccess(BusinessListEntity bussinessListEntity) {
                // The merchants in the response go straight to the list.
                mPullToRefreshListView.onLoadSuccess(bussinessListEntity.getBussinessLst());
            }

            @Override
            public void onError(Object tag, int code, String msg) {
                // The list is told the load failed, and the server's message is shown as a toast
                // through the host activity.
                mPullToRefreshListView.onLoadError();
                ((BaseActivity) getActivity()).displayToast(msg);
            }
        });
    }

    List<BusinessProEntity> getTestData() {
        List<BusinessProEntity> datalist = new ArrayList<>();
        BusinessProEntity data = new BusinessProEntity();
        data.setName("COCO美甲");
        data.setDescription("是一家专业形象设计，教育培训连锁店");
        data.setBusinessCircle("新城区");
        datalist.add(data);
        datalist.add(data);
        datalist.add(data);
        return datalist;
    }

    @Override
    public void onTitleRightClick(View view) {
        // A right-side tap on the title bar opens the message screen.
        IntentClassChangeUtils.startMsg(getActivity());
    }
}
