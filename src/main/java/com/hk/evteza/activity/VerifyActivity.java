/*
 * Lets a business account verify a consumption against one of its projects, in recharge mode (CZ)
 * or coupon mode (YHQ) chosen by the TYPE extra. loadListData fills a pull-to-refresh list with
 * the business's projects page by page. Tapping a row stores it in selectedpro and opens a QR
 * scanner for a result. The scanned text, with Define.QRCODE_SUFFIX removed, goes either as a
 * member code to ProjectNetUtil.confirmProjectSale or as a numeric coupon id to
 * CouponNetUtil.confirmCouponSale. The server's message then shows in a dialog.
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
import com.hk.evteza.dialog.MsgDialog;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.entity.ProjectEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.CouponNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.ProjectNetUtil;
import com.hk.evteza.net.entity.ConfirmCouponSaleBody;
import com.hk.evteza.net.entity.ConfirmProjectSaleBody;
import com.hk.evteza.net.entity.ProjectBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.Define;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.MyPullToRefreshListView;
import com.hk.evteza.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class VerifyActivity extends BaseActivity implements MyPullToRefreshListView.ILoadListData {

	/**
	 * Mode values for the TYPE extra. The title and the scan handling treat any value other than
	 * CZ as coupon mode, while loadListData checks for YHQ exactly.
	 */
	public static final int CZ = 0;
	public static final int YHQ = 1;

	private static final String TYPE = "TYPE";
	/**
	 * This is the only request code the activity starts for result. onActivityResult ignores other
	 * codes and any result other than RESULT_OK.
	 */
	private static final int REQUEST_SCAN_QRCODE = 0;

	@Bind(R.id.PullToRefreshListView)
	MyPullToRefreshListView mPullToRefreshListView;
	CommonAdapter<ProjectEntity> mAdapter;

	int vetifyType;
	ProjectEntity selectedpro;

	public static void startActivity(Context context, int type) {
		Intent intent = new Intent(context, VerifyActivity.class);
		intent.putExtra(TYPE, type);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify);

		initIntentParams();
		initTitle((TitleView) getTitleView());
		initContent();
	}

	private void initIntentParams() {
		// A missing TYPE extra falls back to CZ.
		vetifyType = getIntent().getIntExtra(TYPE, CZ);
	}

	private void initTitle(TitleView title) {
		if (vetifyType == CZ) {
			title.setTitle("充值消费验证");
		} else {
			title.setTitle("优惠券消费验证");
		}
	}

	private void initContent() {
		mAdapter = new CommonAdapter<ProjectEntity>(this, null, R.layout.item_verify) {
			@Override
			public void convert(ViewHolder helper, ProjectEntity item) {
				helper.setText(R.id.item_project_title_tv, item.getName())
						.setImageByUrl(R.id.item_project_pic_iv, item.getShowImg());
				// Count-mode projects show the number of member uses and hide the market price;
				// other projects show the price and the shop price. Both branches set the
				// market-price visibility, so a row's look depends only on its own item.
				if (item.getExchangeMode() == ProjectEntity.COUNT) {
					helper.setText(R.id.item_project_discount_tv, "会员专享" + item.getSalesTimes() + "次");
					helper.setVisibility(R.id.item_project_marketprice_tv, View.GONE);
				} else {
					helper.setText(R.id.item_project_discount_tv, "¥" + Utils.getDouble2Money(item.getPrice()))
							.setText(R.id.item_project_marketprice_tv,
									"门店价¥" + Utils.getDouble2Money(item.getShopPrice()));
					helper.setVisibility(R.id.item_project_marketprice_tv, View.VISIBLE);
				}
			}

			@Override
			public void onClick(ViewHolder holder, View v) {
				super.onClick(holder, v);
				// The tapped project is kept because the scan result arrives later in
				// onActivityResult, and both confirm calls read its ID.
				selectedpro = mDatas.get(holder.getPosition());
				IntentClassChangeUtils.startQRCodeScanActForResulte(VerifyActivity.this, REQUEST_SCAN_QRCODE);
			}
		};
		mPullToRefreshListView.setLoadListData(this);
		mPullToRefreshListView.setAdapter(mAdapter);
		loadListData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_SCAN_QRCODE:
				// 去掉扫描结果中的域名后缀
				String result = data.getStringExtra(Define.IntentParams.QRCODE_RESULT).replace(Define.QRCODE_SUFFIX, "");
				if (vetifyType == CZ) {
					confirmProjectSale(result);
				} else {
					confirmCouponSale(result);
				}
				break;
			}
		}
	}

	@Override
	public void loadListData() {
		AccountEntity accout = AccountManager.getAccountEntity();
		// With no logged-in account, no request is sent and the user is prompted to log in
		// instead.
		if (accout == null) {
			ContextUtil.loginRemind(this);
		} else {
			ProjectBody body = new ProjectBody();
			body.setPageIndex(mPullToRefreshListView.getPageIndex());
			body.setBusinessID(accout.getBusinessID());
			if (vetifyType == YHQ) {
				body.setNew(false);
			}
			ProjectNetUtil.loadBusinessProList(this, body, new OnLoadCompleteListener<List<ProjectEntity>>() {

				@Override
				public void onSuccess(List<ProjectEntity> datalist) {
					mPullToRefreshListView.onLoadSuccess(datalist);
				}

				@Override
				public void onError(Object tag, int errcode, String errmsg) {
					mPullToRefreshListView.onLoadError();
				}
			});
		}
	}

	private void confirmProjectSale(String memberCode) {
		ProjectNetUtil.confirmProjectSale(this, new ConfirmProjectSaleBody(selectedpro.getID(), memberCode),
				new OnLoadCompleteListener<String>() {

					@Override
					public void onSuccess(String msg) {
						MsgDialog dialog = new MsgDialog(VerifyActivity.this, "信息", msg);
						dialog.show();
					}

					@Override
					public void onError(Object tag, int errcode, String errmsg) {
						displayToast(errmsg);
					}
				});
	}

	private void confirmCouponSale(String couponCode) {
		long couponId;
		try {
			// The coupon code must parse as a decimal long. A scan of 12345 gives id 12345, while
			// text such as abc12, or a value beyond Long.MAX_VALUE, throws and ends with a toast
			// asking for a coupon QR code.
			couponId = Long.parseLong(couponCode);
		} catch (NumberFormatException e) {
			displayToast("请扫描优惠券二维码！");
			return;
		}
		CouponNetUtil.confirmCouponSale(this, new ConfirmCouponSaleBody(selectedpro.getID(), couponId),
				new OnLoadCompleteListener<String>() {

					@Override
					public void onSuccess(String msg) {
						MsgDialog dialog = new MsgDialog(VerifyActivity.this, "信息", msg);
						dialog.show();
					}

					@Override
					public void onError(Object tag, int errcode, String errmsg) {
						displayToast(errmsg);
					}
				});
	}

	List<ProjectEntity> getTestData() {
		List<ProjectEntity> datalist = new ArrayList<>();
		datalist.add(new ProjectEntity());
		datalist.add(new ProjectEntity());
		datalist.add(new ProjectEntity());
		return datalist;
	}
}
