/*
 * Builds the home tab: a title bar with city picker, search and messages, a header with an image
 * banner and five category tiles, and a paged pull-to-refresh list of businesses, each row listing
 * its projects. initContent finds the list and progress bar by id, binds only the inflated header
 * with ButterKnife and attaches that header to the list. It then builds the adapter and starts two
 * independent requests, one for banner images and one for the first page of businesses. List
 * results and failures go back to the list view, while a banner failure only shows a toast.
 */
package com.hk.evteza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.hk.evteza.R;
import com.hk.evteza.activity.BaseActivity;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.application.BaseApplication;
import com.hk.evteza.entity.AreaEntity;
import com.hk.evteza.entity.BusinessProEntity;
import com.hk.evteza.entity.ImageEntity;
import com.hk.evteza.entity.ProjectEntity;
import com.hk.evteza.net.BulletinNetUtil;
import com.hk.evteza.net.BussinessNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.entity.BussinessProjectBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.ExpandLinearLayout;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseFragment
		implements TitleView.OnLeftClickListener, TitleView.OnSearchClickListener, MyPullToRefreshListView.ILoadListData,
		TitleView.OnRightClickListener {

	/**
	 * Found by id in initContent rather than bound, because ButterKnife binds only the header.
	 */
	MyProgressBar progressBar;
	MyPullToRefreshListView mPullToRefreshListView;
	/**
	 * Lives in the header layout and is filled by ButterKnife.bind in initContent.
	 */
	@Bind(R.id.home_banner_view)
	ConvenientBanner viewBanner;

	CommonAdapter<BusinessProEntity> mAdapter;

	@Override
	public View onCreateCachedView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main_home, null);
	}

	@Override
	public void initTitle(View view) {
		((BaseActivity) getActivity()).setTitleVisibility(View.VISIBLE);
		TitleView titleView = (TitleView) view;
		AreaEntity curArea = BaseApplication.getInstance().getCurArea();
		// Falls back to a fixed city name when the application has no current area yet.
		titleView.setLeftText(curArea == null ? "西安" : curArea.getAreaName());
		titleView.setLeftTextDrawableRight(R.drawable.home_page_arrow_down);
		titleView.setSearchVisibility(View.VISIBLE);
		titleView.setOnLeftClickListener(this);
		titleView.setOnSearchClickListener(this);
		titleView.setNewsLayoutVisibility(View.VISIBLE);
		titleView.setOnRightClickListener(this);
	}

	@Override
	public void onTitleLeftClick(View v) {
		// 标题栏各tab共用，其他tab显示时不响应
		if (!isResumed())
			return;
		IntentClassChangeUtils.startChooseCity(getActivity());
	}

	@Override
	public void onTitleSearchClick(View v) {
		if (!isResumed())
			return;
		// The search screen is started with the literal argument "text".
		IntentClassChangeUtils.startSearch(getActivity(), "text");
	}

	@Override
	public void initContent(View view) {
		mPullToRefreshListView = (MyPullToRefreshListView) view.findViewById(R.id.PullToRefreshListView);
		progressBar = (MyProgressBar) view.findViewById(R.id.loading);

		// The header is inflated on its own and bound with ButterKnife, so viewBanner and the
		// category clicks come from it, not from the fragment's root view.
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_home, null);
		ButterKnife.bind(this, header);
		// Passing false makes the header non-selectable in the list.
		mPullToRefreshListView.getRefreshableView().addHeaderView(header, null, false);

		mAdapter = new CommonAdapter<BusinessProEntity>(getActivity(), null, R.layout.item_business_ex) {

			@Override
			public void convert(ViewHolder helper, BusinessProEntity item) {
				helper.setText(R.id.item_merchant_title_tv, item.getName()) // //标题
						.setText(R.id.item_merchant_desc_tv, item.getDescription()) // //描述
						.setText(R.id.item_merchant_area_tv, item.getBusinessCircle()) // //位置区域
						.setText(R.id.item_merchant_cate_tv, item.getCategoryName()) // //类型
						.setImageByUrl(R.id.item_merchant_pic_iv, item.getShowImg());

				// Rows can be reused, so project views left from an earlier item are removed
				// before this item's projects are added.
				ExpandLinearLayout exLayout = helper.getView(R.id.item_merchant_project_ll);
				exLayout.removeAllChildItem();
				List<ProjectEntity> proList = item.getProjectList();
				for (ProjectEntity entity : proList) {
					View v = ContextUtil.inflate(getActivity(), R.layout.item_business_project, null);
					// COUNT-mode projects show a member-only usage count and hide the store price;
					// for example, 3 sales times gives 会员专享3次. Other projects show the sale price
					// and the store price side by side.
					if (entity.getExchangeMode() == ProjectEntity.COUNT) {
						((TextView) v.findViewById(R.id.item_merchant_discount_price_tv))
								.setText("会员专享" + entity.getSalesTimes() + "次");
						v.findViewById(R.id.item_merchant_price_tv).setVisibility(View.GONE);
					} else {
						((TextView) v.findViewById(R.id.item_merchant_discount_price_tv))
								.setText("¥" + Utils.getDouble2Money(entity.getPrice()) + "元");
						((TextView) v.findViewById(R.id.item_merchant_price_tv))
								.setText("门店价¥" + Utils.getDouble2Money(entity.getShopPrice()) + "元");
					}
					((TextView) v.findViewById(R.id.item_merchant_pro_desc_tv)).setText(entity.getName());
					exLayout.addChildItem(v);
					// The project travels on the view's tag, so the click listener reads it back
					// instead of holding the loop variable.
					v.setTag(entity);
					v.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							ProjectEntity entity = (ProjectEntity) v.getTag();
							IntentClassChangeUtils.startProjectDetail(getActivity(), entity.getID());
						}
					});
				}
			}

			@Override
			public void onClick(ViewHolder holder, View v) {
				super.onClick(holder, v);
				// A tap elsewhere in the row opens the business at the holder's position in the
				// data list.
				IntentClassChangeUtils.startBusinessDetail(getActivity(), mDatas.get(holder.getPosition()).getID());
			}
		};
		mPullToRefreshListView.setLoadListData(this);
		mPullToRefreshListView.setAdapter(mAdapter);

		loadBannerData();
		loadListData();
	}

	private void loadBannerData() {
		// Runs independently of the list request; a failure shows a toast but leaves the banner as
		// it was.
		BulletinNetUtil.loadBilltImagesList(getActivity(), new OnLoadCompleteListener<List<ImageEntity>>() {

			@Override
			public void onError(Object tag, int responseCode, String errorMessage) {
				((BaseActivity) getActivity()).displayToast(errorMessage);
			}

			@Override
			public void onSuccess(List<ImageEntity> datalist) {
				initBanner(datalist);
			}
		});
	}

	private void initBanner(List<ImageEntity> imageLst) {
		// A null list leaves the banner without pages. Otherwise each image gets a
		// LocalImageHolderView, and the two drawables serve as the unfocused and focused page
		// dots.
		if (imageLst != null) {
			viewBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
				@Override
				public LocalImageHolderView createHolder() {
					return new LocalImageHolderView();
				}
			}, imageLst).setPageIndicator(new int[] { R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused });
		}
	}

	@Override
	public void loadListData() {
		BussinessProjectBody body = new BussinessProjectBody();
		// Sets the request's new flag to true on every page request.
		body.setNew(true);
		body.setPageIndex(mPullToRefreshListView.getPageIndex());
		BussinessNetUtil.loadBussinessProDetailList(getActivity(), body, new OnLoadCompleteListener<List<BusinessProEntity>>() {

			@Override
			public void onError(Object tag, int responseCode, String errorMessage) {
				mPullToRefreshListView.onLoadError();
				((BaseActivity) getActivity()).displayToast(errorMessage);
			}

			@Override
			public void onSuccess(List<BusinessProEntity> entity) {
				mPullToRefreshListView.onLoadSuccess(entity);
			}
		});
	}

	@OnClick({ R.id.home_cosmetology_ll, R.id.home_hairdress_ll, R.id.home_manicure_ll, R.id.home_plastic_ll, R.id.home_vip_ll })
	void onCateClick(View view) {
		// Four tiles open the project list filtered by a category name; the VIP tile opens its own
		// screen, and any other id does nothing.
		switch (view.getId()) {
		case R.id.home_cosmetology_ll:
			IntentClassChangeUtils.startProjectList(getActivity(), "美容");
			break;
		case R.id.home_hairdress_ll:
			IntentClassChangeUtils.startProjectList(getActivity(), "美发");
			break;
		case R.id.home_manicure_ll:
			IntentClassChangeUtils.startProjectList(getActivity(), "美甲");
			break;
		case R.id.home_plastic_ll:
			IntentClassChangeUtils.startProjectList(getActivity(), "美体");
			break;
		case R.id.home_vip_ll:
			IntentClassChangeUtils.startVIP(getActivity());
			break;
		}
	}

	/**
	 * Banner page view: createView makes one stretched ImageView with a placeholder drawable, and
	 * UpdateUI later loads the image entry's URL into that same view, so createView must run
	 * first.
	 */
	class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<ImageEntity> {

		private ImageView imageView;

		@Override
		public View createView(Context context) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(R.drawable.bg_default_750x454);
			return imageView;
		}

		@Override
		public void UpdateUI(Context context, int position, ImageEntity data) {
			Utils.loadImage(imageView, data.getShowImg());
		}
	}

	List<BusinessProEntity> getTestData() {
		List<BusinessProEntity> datalist = new ArrayList<BusinessProEntity>();
		BusinessProEntity entity = new BusinessProEntity();
		entity.setName("COCO美甲");
		entity.setDescription("是一家专业形象设计，教育培训连锁店");
		entity.setBusinessCircle("新城区");

		List<ProjectEntity> proList = new ArrayList<ProjectEntity>();
		ProjectEntity pro1 = new ProjectEntity();
		proList.add(pro1);
		proList.add(pro1);
		proList.add(pro1);
		entity.setProjectList(proList);
		datalist.add(entity);
		return datalist;
	}

	@Override
	public void onTitleRightClick(View v) {
		IntentClassChangeUtils.startMsg(getActivity());
	}
}
