/*
 * Main screen with four fragment tabs, switched by a radio group rather than by the tab host's own
 * indicators. Checking a radio button selects the FragmentTabHost tab with the matching tag. The
 * back key first returns to the home tab; from home, a second press within two seconds exits.
 * setTitleVisibility keeps the content frame's top margin in step with the title bar.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.tordarex.core.database.manager.SimpleSQLDataBaseManager;
import com.hk.evteza.R;
import com.hk.evteza.fragment.MainCouponFragment;
import com.hk.evteza.fragment.MainHomeFragment;
import com.hk.evteza.fragment.MainMerchantFragment;
import com.hk.evteza.fragment.MainMyFragment;

public class MainTabActivity extends BaseLocActivity {
	/** 首页 **/
	private static final String HOME_TAB = "HOME_TAB";
	/** 商户 **/
	private static final String MERCHANT_TAB = "MERCHANT_TAB";
	/** 券包 **/
	private static final String COUPON_TAB = "COUPON_TAB";
	/** 我的 **/
	private static final String MY_TAB = "MY_TAB";

	/**
	 * These fields are assigned by MainTabActivity$$ViewBinder, so they must not be private.
	 */
	@Bind(android.R.id.tabhost)
	FragmentTabHost mTabHost;
	@Bind(R.id.realtabcontent)
	FrameLayout realtabcontent;
	@Bind(R.id.home)
	RadioButton rbtnHome;

	RadioGroup radiogroup;
	/**
	 * Time of the last back press on home that showed the exit toast; starting at 0 means the
	 * first press always shows it.
	 */
	long lastExitTime = 0;

	public static void startActivity(Context context) {
		Intent intent = new Intent(context, MainTabActivity.class);
		// CLEAR_TOP brings an existing instance in the task forward and removes the activities
		// above it, instead of stacking a second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintab);

		// setup has to run before any addTab; each tab's fragment is placed in realtabcontent.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

		// The indicator text is just the tag, because visible switching is done through the radio
		// group.
		mTabHost.addTab(mTabHost.newTabSpec(HOME_TAB).setIndicator(HOME_TAB), MainHomeFragment.class, null);

		mTabHost.addTab(mTabHost.newTabSpec(MERCHANT_TAB).setIndicator(MERCHANT_TAB), MainMerchantFragment.class,
				null);

		mTabHost.addTab(mTabHost.newTabSpec(COUPON_TAB).setIndicator(COUPON_TAB), MainCouponFragment.class, null);

		mTabHost.addTab(mTabHost.newTabSpec(MY_TAB).setIndicator(MY_TAB), MainMyFragment.class, null);

		radiogroup = (RadioGroup) findViewById(R.id.main_rg);
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.home:
					mTabHost.setCurrentTabByTag(HOME_TAB);
					break;
				case R.id.merchant:
					mTabHost.setCurrentTabByTag(MERCHANT_TAB);
					break;
				case R.id.coupon:
					mTabHost.setCurrentTabByTag(COUPON_TAB);
					break;
				case R.id.my:
					mTabHost.setCurrentTabByTag(MY_TAB);
					break;

				default:
					break;
				}
			}
		});
		// Checking home fires the listener set above, so the first tab is chosen through the same
		// path as a tap. The call must therefore stay after setOnCheckedChangeListener.
		radiogroup.check(R.id.home);// 默认打开首页

		initMapLoc();
	}

	@Override
	public void setTitleVisibility(int visibility) {
		super.setTitleVisibility(visibility);

		if (visibility == View.VISIBLE) {
			// The cast requires the frame's parent to give MarginLayoutParams. A visible title
			// pushes content down by the status bar height, and INVISIBLE leaves the margin
			// unchanged.
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) realtabcontent.getLayoutParams();
			lp.topMargin = getStatusBarHeight();
			realtabcontent.setLayoutParams(lp);
		} else if (visibility == View.GONE) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) realtabcontent.getLayoutParams();
			lp.topMargin = 0;
			realtabcontent.setLayoutParams(lp);
		}
	}

	/**
	 * 拦截返回键事件.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the release of the back key is handled here. Other events, including the back key
		// press itself, go to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (rbtnHome.isChecked()) {
				// Example: a second release 1500 ms after the toast exits, while one at 2500 ms
				// shows the toast again and restarts the two-second window.
				if (System.currentTimeMillis() - lastExitTime > 2000) {
					displayToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
					lastExitTime = System.currentTimeMillis();
				} else {
					// Databases are closed and tracked activities finished before the process is
					// ended.
					destory();
					finish();
					System.exit(0);
				}
			} else {
				// From any other tab, back only checks home, and the radio listener then switches
				// the tab.
				rbtnHome.setChecked(true);
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	private void destory() {
		SimpleSQLDataBaseManager sm = SimpleSQLDataBaseManager.getInstance();
		sm.closeAll();
		ActivityStackControlUtil.finishProgram();
	}
}
