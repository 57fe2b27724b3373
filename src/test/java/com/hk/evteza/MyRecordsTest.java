/*
 * Robolectric tests for the member's own lists opened from the My tab: coupons, recharges and
 * consumptions. fromMyTab logs in, launches the main tabs, switches to My, clicks an entry and
 * returns the activity that entry started. Each test waits for a text that only loaded rows show
 * before it reads the screen. It then checks row contents and where a row's parts lead. Rows are
 * found through CouponTest.row by a text they contain.
 */
package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.hk.evteza.activity.BusinessDetailActivity;
import com.hk.evteza.activity.CouponCodeActivity;
import com.hk.evteza.activity.ProjectDetailActivity;
import com.hk.evteza.entity.OrderCouponEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member's own lists from the My tab: coupons (bought and used), recharges, consumptions. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

	@Before
	public void setUp() {
		// Each test starts from App.reset's state.
		App.reset();
	}

	@Test
	public void myCouponsShowBoughtOnesWithTheirCodeAndTheFooterShowsUsedOnes() throws Exception {
		Activity mine = fromMyTab("13800000001", R.id.my_coupon_tv);
		// The expiry label appears in every coupon row, so seeing it means the list has loaded.
		App.waitForText(mine, "有效期至");
		assertTrue(App.screen(mine).startsWith("我的优惠券\n"));
		ListView list = (ListView) mine.findViewById(android.R.id.list);
		View first = CouponTest.row(mine, "有效期至");
		View use = first.findViewById(R.id.item_coupon_buy_btn);
		assertTrue(use.isEnabled());
		// The entity is taken from the adapter at the row's position before the click, so its
		// order number can be compared with the QR code afterwards.
		OrderCouponEntity bought = (OrderCouponEntity) list.getItemAtPosition(list.getPositionForView(first));
		use.performClick();
		Activity code = App.follow(mine);
		assertTrue(code instanceof CouponCodeActivity);
		assertTrue(App.screen(code).contains("优惠券二维码"));
		// The QR image must decode to the order number written as decimal text.
		assertEquals(String.valueOf(bought.getOrderNO()),
				CouponTest.decode((ImageView) code.findViewById(R.id.coupon_qrcode_iv)));

		// The footer row with the history link opens the used coupons.
		CouponTest.row(mine, "查看历史优惠券").performClick();
		Activity used = App.follow(mine);
		App.waitForText(used, "15元美容护理券");
		assertTrue(App.screen(used).startsWith("历史优惠券\n"));
		// The history list has no history footer of its own, and the use button of its rows is
		// disabled.
		assertFalse(App.screen(used).contains("查看历史优惠券"));
		assertFalse(CouponTest.row(used, "15元美容护理券").findViewById(R.id.item_coupon_buy_btn).isEnabled());
	}

	@Test
	public void myRechargesShowAmountsDatesAndTheCard() {
		Activity mine = fromMyTab("13800000001", R.id.my_recharge_tv);
		App.waitForText(mine, "¥100.00元");
		assertTrue(App.screen(mine).contains("我的充值\n"));
		View row = CouponTest.row(mine, "¥100.00元");
		assertTrue(App.screen(mine).contains("¥100.00元\n充值日期：2026-11-01\n有效日期：2027-11-01"));
		ImageView card = (ImageView) row.findViewById(R.id.item_recharge_pic_iv);
		// getCreatedFromResId shows which resource the card drawable was made from; a normal
		// member card is expected.
		assertEquals(R.drawable.card_normal, shadowOf(card.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void myConsumptionsShowTheirProjectAndOpenItsMerchantOrProject() {
		Activity mine = fromMyTab("13800000001", R.id.my_consume_tv);
		App.waitForText(mine, "2026-12-03 14:20:00");
		assertTrue(App.screen(mine).contains(
				"丽人美容会所\n美容\n小寨\n2026-12-03 14:20:00\n美容体验项目\n深层补水护理\n¥98.00元\n门店价¥198.00"));
		View row = CouponTest.row(mine, "2026-12-03 14:20:00");

		// The merchant part and the project part of one row open different screens, each with its
		// id as a long extra. Because getLongExtra defaults to 0, a missing extra fails the check.
		row.findViewById(R.id.item_business_rl).performClick();
		Activity business = App.follow(mine);
		assertTrue(business instanceof BusinessDetailActivity);
		assertEquals(1, business.getIntent().getLongExtra("BUSINESS_ID", 0));
		row.findViewById(R.id.item_project_rl).performClick();
		Activity project = App.follow(mine);
		assertTrue(project instanceof ProjectDetailActivity);
		assertEquals(101, project.getIntent().getLongExtra("PROJECT_ID", 0));
	}

	/** Logs the member in, and opens the screen that the My tab's entry starts. */
	private static Activity fromMyTab(String phone, int entry) {
		// Every entry is opened with the same password, so phone picks the member.
		App.login(phone, "abc123");
		Activity main = App.launch();
		App.click(main, R.id.my);
		App.click(main, entry);
		// Returns the activity started by the entry click, not the main activity.
		return App.follow(main);
	}
}
