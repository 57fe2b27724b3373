/*
 * Shows a paged, pull-to-refresh list of coupons under a title bar with a messages button.
 * initContent builds the row adapter with no data, registers this fragment as the list's loader
 * and requests the first page. Each later request reads the page index from the list view and
 * hands the server's result or failure back to it. Tapping a row's buy button starts a recharge
 * purchase for that coupon; any other click reported for the row opens the coupon's detail screen.
 */
package com.hk.evteza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hk.evteza.R;
import com.hk.evteza.activity.BaseActivity;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.entity.CouponEntity;
import com.hk.evteza.net.CouponNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.CouponBody;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MainCouponFragment extends BaseFragment
		implements MyPullToRefreshListView.ILoadListData, TitleView.OnRightClickListener {

	@Bind(R.id.PullToRefreshListView)
	MyPullToRefreshListView mPullToRefreshListView;
	CommonAdapter<CouponEntity> mAdapter;
	@Bind(R.id.loading)
	MyProgressBar progressBar;

	@Override
	public View onCreateCachedView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_coupon, null);
		// Fills the @Bind fields from this layout; the list must be bound before initContent or
		// loadListData touch it.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initTitle(View view) {
		((BaseActivity) getActivity()).setTitleVisibility(View.VISIBLE);
		TitleView titleView = (TitleView) view;
		titleView.setTitle("优惠券", false);
		titleView.setNewsLayoutVisibility(View.VISIBLE);
		titleView.setOnRightClickListener(this);
	}

	@Override
	public void initContent(View view) {
		// Starts with a null data list; coupons reach the list view later through onLoadSuccess.
		mAdapter = new CommonAdapter<CouponEntity>(getActivity(), null, R.layout.item_coupon) {

			@Override
			public void convert(ViewHolder helper, CouponEntity item) {
				// The price is formatted by Utils.getDouble2Money and wrapped as ¥…元.
				helper.setText(R.id.item_home_coupon_title_tv, item.getName()) // //标题
						.setText(R.id.item_home_coupon_desc_tv, item.getDescription()) // //描述
						.setText(R.id.item_home_coupon_cate_tv, item.getCategory()) // //类型名字
						.setText(R.id.item_home_coupon_price_tv, String.format("¥%s元", Utils.getDouble2Money(item.getAmount())))
						.setImageByUrl(R.id.item_home_couponpic_iv, item.getShowImg());

			}

			@Override
			public void onClick(ViewHolder holder, View v) {
				super.onClick(holder, v);
				// The coupon is looked up by the holder's position in the adapter's data, then the
				// clicked view's id picks the action.
				CouponEntity entity = mDatas.get(holder.getPosition());
				switch (v.getId()) {
				case R.id.item_home_coupon_buy_btn:
					IntentClassChangeUtils.startRechargeBuy(getActivity(), entity);
					break;
				default:
					IntentClassChangeUtils.startCouponDetail(getActivity(), entity);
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
		CouponBody body = new CouponBody();
		// Each call asks for whichever page the list view currently reports.
		body.setPageIndex(mPullToRefreshListView.getPageIndex());
		CouponNetUtil.loadCouponList(getActivity(), body, new OnLoadCompleteListener<List<CouponEntity>>() {

			@Override
			public void onError(Object tag, int responseCode, String errorMessage) {
				// The list view is told of the failure before the server's message is shown as a
				// toast.
				mPullToRefreshListView.onLoadError();
				((BaseActivity) getActivity()).displayToast(errorMessage);
			}

			@Override
			public void onSuccess(List<CouponEntity> entity) {
				mPullToRefreshListView.onLoadSuccess(entity);
			}
		});
	}

	private List<CouponEntity> getTestData() {
		List<CouponEntity> datalist = new ArrayList<CouponEntity>();

		CouponEntity data1 = new CouponEntity();
		data1.setName("10元SPA券");
		data1.setDescription("任意SPA店出示则享受95折");
		data1.setCategory("SPA");
		data1.setAmount(1.0D);
		datalist.add(data1);
		CouponEntity data2 = new CouponEntity();
		data2.setName("20元美发优惠券");
		data2.setDescription("任意美发店均享受95折");
		data2.setCategory("美发");
		data2.setAmount(2.0D);
		datalist.add(data2);

		return datalist;
	}

	@Override
	public void onTitleRightClick(View v) {
		IntentClassChangeUtils.startMsg(getActivity());
	}
}
