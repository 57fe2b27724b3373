/*
 * Tests browsing under Robolectric: search, the project list and its popups, the merchant tab,
 * merchant detail and project detail. Each test starts from App.reset and the main tabs that
 * App.launch reaches. The test then moves on by clicking view ids or tapping shown text, and
 * follows each started activity. It waits until the test server's data shows on screen, then
 * asserts on App.screen's text, where each shown TextView's text is followed by a line break. The
 * 2000dp-tall qualifier gives a ListView room to lay out more rows, and only laid-out rows reach
 * the screen dump or the row counts.
 */
package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hk.evteza.activity.BusinessDetailActivity;
import com.hk.evteza.activity.ProjectListActivity;
import com.hk.evteza.activity.RechargeBuyActivity;
import com.hk.evteza.activity.SearchActivity;
import com.hk.evteza.entity.ProjectEntity;
import com.hk.evteza.net.CategoryNetUtil;
import com.hk.evteza.views.MyPullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/** Search, the project list, the merchant tab, merchant detail and project detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BrowseTest {

	/**
	 * The main-tabs activity that setUp reached; openSearch, openProjectList and openMerchant all
	 * start from it.
	 */
	private Activity main;

	@Before
	public void setUp() {
		// Must come before launch: it starts the server, waits for the application's init and logs
		// out any member that an earlier test left in the app's statics.
		App.reset();
		main = App.launch();
	}

	/**
	 * The chip puts its category name into the keyword box. Confirm then finishes search and
	 * starts the project list, which must show that category's merchant and not another category's
	 * merchant.
	 */
	@Test
	public void searchChipFillsTheKeywordAndSearchOpensItsProjectList() {
		Activity search = openSearch();
		App.click(search, R.id.search_plastic_tv);
		assertEquals("微整", ((TextView) search.findViewById(R.id.title_search_tv)).getText().toString());
		App.click(search, R.id.title_right_tv);
		// Search finishes itself, so follow reads the intent it recorded before finishing.
		assertTrue(search.isFinishing());
		Activity list = App.follow(search);
		assertTrue(list instanceof ProjectListActivity);
		App.waitForText(list, "悦颜微整形门诊");
		// Checked only after waitForText, so the list has already loaded when the absence is
		// asserted.
		assertFalse(App.screen(list).contains("丽人美容会所"));
	}

	/**
	 * With an empty keyword the screen shows a toast, starts nothing and stays open.
	 */
	@Test
	public void searchRefusesAnEmptyKeyword() {
		Activity search = openSearch();
		App.click(search, R.id.title_right_tv);
		assertEquals("请输入商户名", App.toast());
		assertNull(shadowOf(search).getNextStartedActivity());
		assertFalse(search.isFinishing());
	}

	/**
	 * A keyword that names no category is matched against merchant and project names; a sibling
	 * project and a different merchant must stay out.
	 */
	@Test
	public void keywordThatNamesNoCategorySearchesMerchantsAndProjects() {
		Activity search = openSearch();
		((EditText) search.findViewById(R.id.title_search_tv)).setText("洗剪吹");
		App.click(search, R.id.title_right_tv);
		Activity list = App.follow(search);
		App.waitForText(list, "名匠美发沙龙");
		String screen = App.screen(list);
		// Because the dump puts a line break between adjacent shown texts, this checks that the
		// project name is followed directly by its price.
		assertTrue(screen, screen.contains("洗剪吹\n¥38.00元"));
		assertFalse(screen, screen.contains("精致烫发"));
		assertFalse(screen, screen.contains("艺尚美发连锁"));
	}

	/**
	 * Opens the list from the home shortcut, then switches category through the popup.
	 */
	@Test
	public void categoryPopupSwitchesTheCategory() {
		Activity list = openProjectList(R.id.home_cosmetology_ll);
		App.waitForText(list, "花漾美容SPA");
		App.click(list, R.id.project_list_cate_ll);
		View popup = latestPopup().getContentView();
		// The category already chosen is not among the popup's shown entries, so find returns
		// null.
		assertNull(App.find(popup, "美容"));
		App.tap(popup, "美发");
		App.waitForText(list, "艺尚美发连锁");
		String screen = App.screen(list);
		// The window's first shown text is the category label, so the screen must now start with
		// the new category.
		assertTrue(screen, screen.startsWith("美发\n"));
		assertTrue(screen, screen.contains("名匠美发沙龙"));
		assertFalse(screen, screen.contains("丽人美容会所"));
	}

	/**
	 * Two filter passes on one list. The first sets project_list_free_chk, and the second clicks
	 * reset and then sets project_list_holidayused_chk. Each pass expects its own set of projects.
	 */
	@Test
	public void filterFlagsNarrowTheProjects() {
		final Activity list = openProjectList(R.id.home_cosmetology_ll);
		App.waitForText(list, "花漾美容SPA");
		App.click(list, R.id.project_list_filter_ll);
		View filter = latestPopup().getContentView();
		filter.findViewById(R.id.project_list_free_chk).performClick();
		filter.findViewById(R.id.project_list_finish_tv).performClick();
		// This waits for a merchant to disappear, not for one to appear, because the filtered list
		// keeps merchants that were shown before the filter. Only the drop proves that the new
		// list arrived.
		waitForGone(list, "花漾美容SPA");
		String screen = App.screen(list);
		assertTrue(screen, screen.contains("丽人美容会所") && screen.contains("眼部舒缓护理"));
		assertFalse(screen, screen.contains("深层补水护理"));

		// The popup is opened again, and the view taken in the first pass is used for the second.
		App.click(list, R.id.project_list_filter_ll);
		filter.findViewById(R.id.project_list_reset_tv).performClick();
		filter.findViewById(R.id.project_list_holidayused_chk).performClick();
		filter.findViewById(R.id.project_list_finish_tv).performClick();
		// This waits for a project that only the second filter brings, so the asserts below read
		// the new list.
		App.waitForText(list, "精油SPA");
		screen = App.screen(list);
		assertTrue(screen, screen.contains("深层补水护理") && screen.contains("眼部舒缓护理"));
		assertFalse(screen, screen.contains("会员面部护理") || screen.contains("会员肩颈理疗"));
	}

	/**
	 * No search value is given in the intent, yet the list still loads projects.
	 */
	@Test
	public void projectListStartedWithoutASearchValueListsProjects() {
		Activity list = App.start(new Intent(RuntimeEnvironment.getApplication(), ProjectListActivity.class));
		App.waitForText(list, "丽人美容会所");
	}

	/**
	 * Category loading fails while the list itself still loads.
	 */
	@Test
	public void projectListWhoseCategoriesFailStillLoadsItsList() {
		// categoryLst is a static field that outlives one test; it is cleared so that an earlier
		// test's state cannot stand in for the load this test checks.
		ReflectionHelpers.setStaticField(CategoryNetUtil.class, "categoryLst", null);
		App.offline();
		openProjectList(R.id.home_cosmetology_ll);
		// one toast for the categories, one for the list that still loads
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Polled through App.waitFor, so the test fails after 10 s if the count never
				// reaches exactly 2.
				return ShadowToast.shownToastCount() == 2;
			}
		});
	}

	/**
	 * The list's recharge button leads to a recharge screen for ¥100.00.
	 */
	@Test
	public void projectListRechargeOpensTheRechargeFor100() {
		Activity list = openProjectList(R.id.home_manicure_ll);
		App.click(list, R.id.project_list_recharge_btn);
		assertRechargeFor100(list);
	}

	/**
	 * The merchant tab shows each row as name, description, area and category, one line each.
	 * Tapping a row starts BusinessDetailActivity with the merchant's id.
	 */
	@Test
	public void merchantTabListsMerchantsAndOpensOne() {
		App.click(main, R.id.merchant);
		App.waitForText(main, "艺尚美发连锁");
		assertTrue(App.screen(main).contains("COCO美甲\n是一家专业形象设计，教育培训连锁店\n高新\n美甲"));
		App.tap(main, "COCO美甲");
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(BusinessDetailActivity.class.getName(), next.getComponent().getClassName());
		// BUSINESS_ID is read as a long with default 0, so a missing extra fails as 0 rather than
		// throwing.
		assertEquals(3L, next.getLongExtra("BUSINESS_ID", 0));
	}

	/**
	 * Merchant detail shows the address, project count, project rows and banner, and it also
	 * covers the phone call and recharge.
	 */
	@Test
	public void merchantDetailShowsMerchantAndProjectsAndCalls() {
		Activity detail = openMerchant("丽人美容会所");
		App.waitForText(detail, "西安市雁塔区小寨东路1号");
		App.waitForText(detail, "项目(3)");
		String screen = App.screen(detail);
		assertTrue(screen, screen.contains("深层补水护理\n¥98.00元\n门店价\n¥198.00元\n36"));
		assertTrue(screen, screen.contains("会员面部护理\n会员专享10次\n8\n眼部舒缓护理\n¥0.00元\n门店价\n¥88.00元\n会员充值"));
		// The banner view's first child is its ViewPager, whose adapter count is the number of
		// banner pages.
		ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.business_banner_view)).getChildAt(0);
		assertEquals(2, banner.getAdapter().getCount());

		// CALL_PHONE is granted through the application shadow before the tap; an ACTION_CALL
		// intent is expected afterwards.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		App.click(detail, R.id.business_tel_iv);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("029-88880001", ((TextView) dialog.findViewById(R.id.dialog_msg_content_tv)).getText().toString());
		dialog.findViewById(R.id.dialog_msg_confirm_btn).performClick();
		// Runs what the confirm click posted, before the started intent is read.
		App.idle();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:029-88880001", call.getDataString());

		App.click(detail, R.id.merchant_detail_recharge_btn);
		assertRechargeFor100(detail);
	}

	/**
	 * Projects are paged: 20 rows first, 21 once the list reaches its end, then 20 again after a
	 * pull-down refresh.
	 */
	@Test
	public void merchantDetailPagesItsProjectsAndPullDownRefreshes() {
		Activity detail = openMerchant("艺尚美发连锁");
		MyPullToRefreshListView list = (MyPullToRefreshListView) detail.findViewById(R.id.PullToRefreshListView);
		// The inner ListView wraps its adapter in a HeaderViewListAdapter; waitForRows counts the
		// wrapped items, so header and footer views do not count.
		final ListView rows = list.getRefreshableView();
		TextView count = (TextView) detail.findViewById(R.id.business_project_tv);
		waitForRows(rows, 20);
		// Jumping to the last row scrolls the list to its end; the test then waits for the 21st
		// row.
		rows.setSelection(rows.getCount() - 1);
		waitForRows(rows, 21);
		assertEquals("项目(21)", count.getText().toString());
		assertEquals("男士修面", ((ProjectEntity) rows.getAdapter().getItem(rows.getCount() - 1)).getName());

		// back to the top, then pull down: page 1 replaces the rows
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Each poll scrolls up by one list height. The check passes once layout is done
				// and the first row sits at the very top, the state from which the pull below
				// starts.
				rows.scrollListBy(-rows.getHeight());
				return !rows.isLayoutRequested() && rows.getFirstVisiblePosition() == 0 && rows.getChildAt(0).getTop() == 0;
			}
		});
		// The gesture is synthetic: down at y=600, moves to 700, 1000 and 1500, then up at 1500, a
		// 900-pixel downward drag. All events share one timestamp.
		long now = SystemClock.uptimeMillis();
		float[] ys = {600, 700, 1000, 1500};
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
		for (int i = 1; i < ys.length; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
		// Back to 20 means page 1 replaced the 21 rows instead of being appended to them.
		waitForRows(rows, 20);
	}

	/**
	 * Opens a project from merchant detail and checks its price lines, merchant, address, banner,
	 * HTML notice and recharge button.
	 */
	@Test
	public void projectDetailShowsPricesBannerAndDescription() {
		Activity detail = openMerchant("丽人美容会所");
		App.waitForText(detail, "深层补水护理");
		App.tap(detail, "深层补水护理");
		Activity project = App.follow(detail);
		App.waitForText(project, "门店价¥198.00");
		String screen = App.screen(project);
		assertTrue(screen, screen.contains("¥98.00\n门店价¥198.00\n丽人美容会所\n西安市雁塔区小寨东路1号"));
		ViewPager banner = (ViewPager) ((ViewGroup) project.findViewById(R.id.prodetail_banner_view)).getChildAt(0);
		assertEquals(2, banner.getAdapter().getCount());
		// ShadowWebView records the last loadDataWithBaseURL call, holding its base URL and data.
		ShadowWebView.LoadDataWithBaseURL html = shadowOf((WebView) project.findViewById(R.id.prodetail_notice_webv))
				.getLastLoadDataWithBaseURL();
		// Fully qualified because org.robolectric.annotation.Config is imported under the same
		// simple name.
		assertEquals(com.hk.evteza.utils.Config.IMAGE_URL, html.baseUrl);
		assertTrue(html.data, html.data.contains("深层清洁后导入补水精华"));

		App.click(project, R.id.prodetail_rechage_btn);
		assertRechargeFor100(project);
	}

	/**
	 * A member-only project shows its times text, and its market price view is not shown.
	 */
	@Test
	public void memberOnlyProjectShowsItsTimesInsteadOfPrices() {
		Activity detail = openMerchant("丽人美容会所");
		App.waitForText(detail, "会员面部护理");
		App.tap(detail, "会员面部护理");
		Activity project = App.follow(detail);
		App.waitForText(project, "会员专享10次");
		assertFalse(project.findViewById(R.id.prodetail_market_price_tv).isShown());
	}

	/**
	 * Clicks the search bar on main and checks that it opened SearchActivity.
	 */
	private Activity openSearch() {
		App.click(main, R.id.title_search_ll);
		Activity search = App.follow(main);
		assertTrue(search instanceof SearchActivity);
		return search;
	}

	/**
	 * shortcut is a home-tab view id that opens the project list.
	 */
	private Activity openProjectList(int shortcut) {
		App.click(main, shortcut);
		return App.follow(main);
	}

	/**
	 * Switches main to the merchant tab, waits for the merchant's row, taps it and follows the
	 * detail screen.
	 */
	private Activity openMerchant(String name) {
		App.click(main, R.id.merchant);
		App.waitForText(main, name);
		App.tap(main, name);
		return App.follow(main);
	}

	/**
	 * The caller has already clicked a recharge button on from; this follows that start and waits
	 * for the ¥100.00 amount.
	 */
	private static void assertRechargeFor100(Activity from) {
		Activity recharge = App.follow(from);
		assertTrue(recharge instanceof RechargeBuyActivity);
		App.waitForText(recharge, "¥100.00");
	}

	/**
	 * The popup that the last click showed, as recorded by the application shadow.
	 */
	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Polls through App.waitFor until the wrapped adapter holds exactly count items.
	 */
	private static void waitForRows(final ListView rows, final int count) {
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == count;
			}
		});
	}

	/**
	 * Polls until the text is no longer among the shown texts, with App.waitFor's 10 s limit.
	 */
	private static void waitForGone(final Activity activity, final String text) {
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !App.screen(activity).contains(text);
			}
		});
	}
}
