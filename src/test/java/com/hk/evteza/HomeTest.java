/*
 * Robolectric tests drive the home tab of a freshly launched main activity and check what it shows
 * and which screens it starts: the banner, the merchant list rows, the category shortcuts, the VIP
 * screen and the choose-city screen. setUp calls App.reset and then App.launch before every test,
 * so main is a new activity each time. Screens opened from main are reached with App.follow on the
 * intent main started, and the city tests all enter through openChooseCity. The location test
 * installs XianGeocoder as a shadow, so any location fix resolves to 西安市.
 */
package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.evteza.activity.BaseLocActivity;
import com.hk.evteza.adapter.ChooseAreaAdapter;
import com.hk.evteza.activity.BusinessDetailActivity;
import com.hk.evteza.activity.ChooseCityActivity;
import com.hk.evteza.activity.LoginActivity;
import com.hk.evteza.activity.ProjectDetailActivity;
import com.hk.evteza.activity.ProjectListActivity;
import com.hk.evteza.activity.RechargeBuyActivity;
import com.hk.evteza.activity.VIPActivity;
import com.hk.evteza.application.BaseApplication;
import com.hk.evteza.entity.AreaEntity;
import com.hk.evteza.entity.LocationEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Home tab: banner, new list, shortcuts, VIP, the shared title bar and choosing the city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest {

	/**
	 * The activity under test, replaced in every setUp; helper methods such as openChooseCity act
	 * on it.
	 */
	private Activity main;

	@Before
	public void setUp() {
		App.reset();
		main = App.launch();
	}

	@Test
	public void bannerShowsTheServersImages() {
		// The pager is taken as the first child of the banner view, so the cast depends on that
		// layout.
		final ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner_view)).getChildAt(0);
		// Polls until the first page holds a bitmap 300 px wide; bitmapWidth gives -1 for any
		// other drawable, so a placeholder image keeps the condition false.
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return pager.getChildCount() > 0 && bitmapWidth(((ImageView) pager.getChildAt(0)).getDrawable()) == 300;
			}
		});
		assertEquals(3, pager.getAdapter().getCount());
	}

	@Test
	public void listShowsMerchantsWithTheirNewProjects() {
		App.waitForText(main, "丽人美容会所");
		String screen = App.screen(main);
		// The expected text joins price lines with newlines, so the name, the price and the store
		// price must appear one after another in screen order.
		assertTrue(screen, screen.contains("深层补水护理\n¥98.00元\n门店价¥198.00元"));
		assertTrue(screen, screen.contains("会员肩颈理疗\n会员专享5次"));
		assertTrue(screen, screen.contains("洗剪吹"));
		// The negative checks fix which projects and merchants the list leaves out, not only which
		// it shows.
		assertFalse(screen, screen.contains("精致烫发"));
		assertFalse(screen, screen.contains("艺尚美发连锁"));
	}

	@Test
	public void rowsOpenMerchantAndProjectDetail() {
		App.waitForText(main, "丽人美容会所");
		App.tap(main, "丽人美容会所");
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(BusinessDetailActivity.class.getName(), next.getComponent().getClassName());
		// The default of 0 makes a missing extra fail against 1 rather than pass by accident.
		assertEquals(1L, next.getLongExtra("BUSINESS_ID", 0));
		App.tap(main, "眼部舒缓护理");
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(103L, next.getLongExtra("PROJECT_ID", 0));
	}

	@Test
	public void shortcutsOpenTheProjectListOfTheirCategory() {
		int[] ids = {R.id.home_cosmetology_ll, R.id.home_hairdress_ll, R.id.home_manicure_ll, R.id.home_plastic_ll};
		String[] names = {"美容", "美发", "美甲", "美体"};
		for (int i = 0; i < ids.length; i++) {
			App.click(main, ids[i]);
			Intent next = shadowOf(main).peekNextStartedActivity();
			assertEquals(ProjectListActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(names[i], next.getStringExtra("SEARCH_VALUE"));
			// Every shortcut's intent except the last is consumed, so the next peek sees the next
			// click's intent.
			if (i < ids.length - 1) {
				shadowOf(main).getNextStartedActivity();
			}
		}
		// The followed list belongs to 美体; it must show 纤姿美体中心 and must leave out 丽人美容会所, which
		// appeared on the home list.
		Activity list = App.follow(main);
		App.waitForText(list, "纤姿美体中心");
		assertFalse(App.screen(list).contains("丽人美容会所"));
	}

	@Test
	public void vipAsksForLoginWhenLoggedOut() {
		App.click(main, R.id.home_vip_ll);
		Activity vip = App.follow(main);
		assertTrue(vip instanceof VIPActivity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialog_msg_confirm_btn).performClick();
		// Lets the work posted by the confirm click run before the started intent is read.
		App.idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void vipTellsARechargedMemberAndOffersTheRecharge() {
		// Logging in before the click means the VIP screen opens with a recharged member's
		// account.
		App.login("13800000001", "abc123");
		App.click(main, R.id.home_vip_ll);
		Activity vip = App.follow(main);
		App.waitForText(vip, "您已是充值会员");
		App.click(vip, R.id.vip_recharge_btn);
		Activity recharge = App.follow(vip);
		assertTrue(recharge instanceof RechargeBuyActivity);
		App.waitForText(recharge, "¥100.00");
	}

	@Test
	public void vipTellsANewMemberToRecharge() {
		String phone = App.register("pw1234");
		App.login(phone, "pw1234");
		App.click(main, R.id.home_vip_ll);
		App.waitForText(App.follow(main), "您还不是充值会员，充值即可成为会员");
	}

	@Test
	public void otherTabsTitleDoesNotOpenHomesScreens() {
		// On the merchant tab, the shared title's left text and search area must start nothing and
		// must not finish main; after switching back home, the same left text opens
		// ChooseCityActivity.
		App.click(main, R.id.merchant);
		App.click(main, R.id.title_left_tv);
		App.click(main, R.id.title_search_ll);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());
		App.click(main, R.id.home);
		App.click(main, R.id.title_left_tv);
		assertEquals(ChooseCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(shadows = XianGeocoder.class)
	public void chooseCityShowsCitiesAndLocationAndSetsTheHomeCity() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(34.34);
		fix.setLongitude(108.94);
		fix.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

		Activity city = openChooseCity();
		App.waitForText(city, "西安市");
		String screen = App.screen(city);
		assertTrue(screen, screen.contains("北京\n成都\n重庆\n广州\n杭州\n南京\n上海"));

		App.tap(city, "上海");
		assertEquals("上海", BaseApplication.getInstance().getCurArea().getAreaName());
		assertTrue(city.isFinishing());
		// Switching away and back lets the home tab take the new city into its title.
		App.click(main, R.id.merchant);
		App.click(main, R.id.home);
		assertEquals("上海", ((TextView) main.findViewById(R.id.title_left_tv)).getText().toString());
	}

	@Test
	public void chooseCityShowsTheRecentlyChosenCityFirst() {
		// Choosing 成都 once must make it the first cell of the recent-city grid when the screen
		// opens again.
		App.tap(openChooseCity(), "成都");
		final Activity again = openChooseCity();
		final GridView recent = (GridView) again.findViewById(R.id.choosecity_lastloc_gv);
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return recent.getChildCount() > 0 && "成都".equals(text(recent.getChildAt(0)));
			}
		});
		BaseApplication.getInstance().setCurArea(null);
		recent.getChildAt(0).performClick();
		assertEquals("成都", BaseApplication.getInstance().getCurArea().getAreaName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void chooseCitySideBarJumpsToTheLettersCities() {
		Activity city = openChooseCity();
		App.waitForText(city, "上海");
		GridView grid = (GridView) city.findViewById(R.id.choosecity_citys_gv);
		// Letter 18 is S and 22 is W (0 = A); the grid selection must jump to 上海 and then to 武汉.
		touchLetter(city, 18);
		assertEquals("上海", text(grid.getSelectedView()));
		touchLetter(city, 22);
		assertEquals("武汉", text(grid.getSelectedView()));
	}

	@Test
	public void chooseCityGridWithOneCityShowsIt() {
		Activity city = openChooseCity();
		App.waitForText(city, "上海");
		AreaEntity xian = new AreaEntity();
		xian.setAreaName("西安");
		// Reads the private mAdapter by reflection and gives it a one-element list, so the grid
		// must redraw with just 西安 and drop 上海.
		ReflectionHelpers.<ChooseAreaAdapter>getField(city, "mAdapter").setData(new ArrayList<AreaEntity>(Collections.singletonList(xian)));
		App.waitForText(city, "西安");
		assertFalse(App.screen(city).contains("上海"));
	}

	@Test
	public void chooseCityOpensOfflineStillLocating() {
		// Going offline before opening the screen gives the network toast, and the location label
		// stays at 定位中….
		App.offline();
		Activity city = openChooseCity();
		App.waitFor(LoginTest.toastIs("网络故障，请修复你的网络连接再重新打开"));
		assertTrue(App.screen(city).contains("当前定位城市\n定位中…\n"));
	}

	@Test
	public void locationWithoutAFixStillAnswersTheListener() {
		BaseLocActivity city = (BaseLocActivity) openChooseCity();
		// The holder starts with a non-null entity, so the wait ends only once the listener is
		// actually called with null.
		final LocationEntity[] answer = {new LocationEntity()};
		city.setLocationListener(new BaseLocActivity.LocationListener() {
			@Override
			public void onReceiveLocation(LocationEntity entity) {
				answer[0] = entity;
			}
		});
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return answer[0] == null;
			}
		});
	}

	/** The Geocoder finds the fix in 西安市. */
	@Implements(Geocoder.class)
	public static class XianGeocoder {
		/**
		 * Reports a geocoder as present, so a caller of Geocoder.isPresent goes on to
		 * getFromLocation.
		 */
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		/**
		 * Ignores the coordinates and maxResults and returns one address with locality 西安市.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.CHINA);
			address.setLocality("西安市");
			return Collections.singletonList(address);
		}
	}

	/**
	 * Works only while the home tab is showing, because on other tabs the same title view starts
	 * nothing.
	 */
	private Activity openChooseCity() {
		App.click(main, R.id.title_left_tv);
		return App.follow(main);
	}

	/** Touches the side bar at the letter (0 = A) and lifts the finger. */
	private static void touchLetter(Activity city, int letter) {
		View bar = city.findViewById(R.id.choosecity_sidebar);
		// The bar is split into 26 equal bands and y is the middle of one; for a height of 520 and
		// letter 18, y = 520 × 18.5 / 26 = 370.
		float y = bar.getHeight() * (letter + 0.5f) / 26;
		long now = SystemClock.uptimeMillis();
		// Down and up happen at the same time and at the same point, with x = 5 and meta state 0.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
		// Runs the posted work, so the grid's selection is updated before the caller reads it.
		App.idle();
	}

	private static int bitmapWidth(Drawable drawable) {
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
	}

	/**
	 * Reads the city name from a grid cell's item_city_tv; the cast assumes that view is a
	 * TextView.
	 */
	private static String text(View row) {
		return ((TextView) row.findViewById(R.id.item_city_tv)).getText().toString();
	}
}
