/*
 * Paged list of member consumption records for one project, received as a Parcelable ProjectEntity
 * extra. The pull-to-refresh view calls loadListData for each page. Each request combines the
 * account's business id, the project id, the view's page index and a coupon flag of false, and the
 * result or error goes back to the view. MemUseCouponActivity follows the same flow with the flag
 * set to true.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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

public class MemConsumeActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData {

	public static void startActivity(Context context, ProjectEntity projectEntity) {
		Intent intent = new Intent(context, MemConsumeActivity.class);
		// The class name is the extra key, and initIntentParams reads it back with the same key.
		intent.putExtra(ProjectEntity.class.getName(), projectEntity);
		context.startActivity(intent);
	}

	@Bind(R.id.PullToRefreshListView)
	MyPullToRefreshListView mPullToRefreshListView;
	CommonAdapter mAdapter;
	@Bind(R.id.mem_consume_projectname_tv)
	TextView tvProjectName;

	ProjectEntity mProjectEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mem_consume);

		// The intent must be read before initContent, which dereferences mProjectEntity for the
		// name and, later, the product id.
		initIntentParams();
		initTitle((TitleView) getTitleView());
		initContent();
	}

	private void initIntentParams() {
		mProjectEntity = getIntent().getParcelableExtra(ProjectEntity.class.getName());
	}

	private void initTitle(TitleView titleView) {
		titleView.setTitle("\u4f1a\u5458\u6d88\u8d39\u8bb0\u5f55");
	}

	private void initContent() {
		// The adapter starts with no data, and rows arrive through the list view's onLoadSuccess.
		mAdapter = new CommonAdapter<OrdersProjectEntity>(this, null, R.layout.item_mem_consume) {

			@Override
			public void convert(ViewHolder helper, OrdersProjectEntity item) {
				// Each row shows the record's custom time and the member's nickname.
				helper.setText(R.id.mem_consume_date_tv, item.getCustomTime()).setText(R.id.mem_consume_username_tv,
						item.getMemNickName());
			}

		};

		// The loader is registered before the first load so the view can request further pages
		// itself.
		mPullToRefreshListView.setLoadListData(this);
		mPullToRefreshListView.setAdapter(mAdapter);
		tvProjectName.setText(mProjectEntity.getName());

		// This explicit call fetches the first page, and later pages are requested by the list
		// view.
		loadListData();
	}

	@Override
	public void loadListData() {
		AccountEntity accout = AccountManager.getAccountEntity();
		// Without an account no request is sent and the list is not told of success or error; only
		// the login reminder is shown.
		if (accout == null) {
			ContextUtil.loginRemind(this);
		} else {

			BusinessProjectOrdersBody body = new BusinessProjectOrdersBody();
			body.setID(accout.getBusinessID());
			// false asks for consumption records, and the coupon screen sends true in the same
			// request body.
			body.setCouponCustom(false);
			body.setProductID(mProjectEntity.getID());
			// The list view tracks paging, so the page index is taken from it each time.
			body.setPageIndex(mPullToRefreshListView.getPageIndex());

			ProjectNetUtil.loadBusinessProjectOrdersList(this, body,
					new OnLoadCompleteListener<List<OrdersProjectEntity>>() {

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
