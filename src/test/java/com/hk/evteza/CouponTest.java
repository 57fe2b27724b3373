/*
 * Tests the coupon tab, coupon detail, the buy screen and the recharge screen, up to the payment
 * screen and its answer. buyScreen opens the buy screen from a coupon row. confirm taps the buy
 * button until the app answers. pay then runs the started PaymentActivity and feeds its result
 * back with receiveResult. The payment answer comes from the static PaymentActivity.result, which
 * tests expect to be "cancel" unless a test sets it for one call. For-result starts are queued in
 * the activity's shadow and consumed as they are read: open drains them, pay takes one, confirm
 * only peeks and paymentStarted drains them.
 */
package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.qrcode.QRCodeReader;
import com.hk.evteza.activity.LoginActivity;
import com.hk.evteza.activity.RechargeBuyActivity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.entity.MemberCoupBody;
import com.hk.evteza.utils.Config;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.views.CheckImage;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Coupon tab and detail, buying a coupon and recharging the account through the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	/**
	 * Only resets; each test launches the app itself, because some must log in before launching.
	 */
	@Before
	public void setUp() {
		App.reset();
	}

	/**
	 * Coupon rows show name, description, price and category. A row's detail shows the code, a QR
	 * image of the same code, the HTML notice and a picture that loads later.
	 */
	@Test
	public void couponTabListsCouponsAndARowOpensItsDetail() throws Exception {
		Activity main = App.launch();
		App.click(main, R.id.coupon);
		App.waitForText(main, "10元美容券");
		assertTrue(App.screen(main).contains("20元美发优惠券\n任意美发店均享受95折\n¥20.00元\n美发"));

		row(main, "10元美容券").performClick();
		Activity detail = App.follow(main);
		String screen = App.screen(detail);
		assertTrue(screen, screen.contains("优惠券详情\n10元美容券\n券码：\nYHQ0001"));
		// Decoding the QR image proves it encodes the same code that the text shows.
		assertEquals("YHQ0001", decode((ImageView) detail.findViewById(R.id.coupon_code_iv)));
		WebView notice = (WebView) detail.findViewById(R.id.coupon_notice_webv);
		assertEquals(Config.IMAGE_URL, shadowOf(notice).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(shadowOf(notice).getLastLoadDataWithBaseURL().data.contains("每次限用一张"));
		final ImageView pic = (ImageView) detail.findViewById(R.id.coupon_pic_iv);
		// The picture arrives after the screen opens; the wait ends once it is a BitmapDrawable.
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return pic.getDrawable() instanceof BitmapDrawable;
			}
		});
	}

	/**
	 * After reset no member is logged in, so confirm shows a login dialog instead of paying, and
	 * the dialog's confirm starts LoginActivity.
	 */
	@Test
	public void buyingLoggedOutShowsTheLoginReminder() {
		Activity buy = buyScreen("10元美容券");
		assertTrue(App.screen(buy).contains("我要充值\n10元美容券\n¥10.00"));
		App.click(buy, R.id.recharge_buy_confirm_btn);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("你尚未登录，请先登录再进行操作",
				((TextView) dialog.findViewById(R.id.dialog_msg_content_tv)).getText().toString());
		// Checked while the dialog is up, before its button is pressed.
		assertFalse(paymentStarted(buy));
		dialog.findViewById(R.id.dialog_msg_confirm_btn).performClick();
		App.idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Runs on a freshly registered member, because the order is placed on the member's account.
	 */
	@Test
	public void buyingACouponHandsItsChargeToPaymentAndStaysUnpaid() {
		App.login(App.register("abc123"), "abc123");
		Activity buy = buyScreen("20元美发优惠券");
		App.click(buy, R.id.recharge_buy_weixin_rl);
		// The two pay rows are exclusive, so choosing one unchecks the other.
		assertTrue(((CheckImage) buy.findViewById(R.id.recharge_buy_weixin_chk)).isChecked());
		assertFalse(((CheckImage) buy.findViewById(R.id.recharge_buy_zhifubao_chk)).isChecked());

		JsonObject charge = pay(buy);
		// The amount is in hundredths: the ¥20.00 coupon gives 20.00 × 100 = 2000.
		assertEquals(2000, charge.get("amount").getAsInt());
		assertEquals("wx", charge.get("channel").getAsString());
		assertEquals("20元美发优惠券", charge.get("subject").getAsString());
		assertFalse(charge.get("paid").getAsBoolean());
		assertTrue(charge.get("order_no").getAsString().matches("\\d+"));
		// With the default "cancel" answer the screen shows this toast, stays open and enables its
		// button again.
		assertEquals("取消支付", App.toast());
		assertFalse(buy.isFinishing());
		assertTrue(buy.findViewById(R.id.recharge_buy_confirm_btn).isEnabled());
		// Unpaid, the order gives the member no coupon.
		IntentClassChangeUtils.startMyCoupon(buy, MemberCoupBody.ALREADY_BUY);
		App.waitForText(App.follow(buy), "查无数据");
	}

	/**
	 * Sets the payment answer to "success" for this call only.
	 */
	@Test
	public void aPaidAnswerClosesTheScreen() {
		App.login("13800000001", "abc123");
		Activity buy = buyScreen("10元美容券");
		PaymentActivity.result = "success";
		try {
			pay(buy);
		} finally {
			// Restored even if pay throws, so later tests again get the cancel answer.
			PaymentActivity.result = "cancel";
		}
		assertEquals("支付成功", App.toast());
		assertTrue(buy.isFinishing());
	}

	/**
	 * A bank card choice is refused by a toast before any order is made.
	 */
	@Test
	public void bankCardIsRefusedBeforeAnyOrder() {
		App.login("13800000001", "abc123");
		Activity buy = buyScreen("10元美容券");
		App.click(buy, R.id.recharge_buy_bank_rl);
		App.click(buy, R.id.recharge_buy_confirm_btn);
		assertEquals("暂不支持银行卡", App.toast());
		// Gives any late call 300 ms to start a payment before the check.
		App.settle(300);
		assertFalse(paymentStarted(buy));
	}

	/**
	 * The token is replaced with "expired" after login and before confirm, so the order request is
	 * turned down.
	 */
	@Test
	public void anExpiredLoginSendsToLoginAndTheButtonComesBack() {
		App.login("13800000001", "abc123");
		Activity buy = buyScreen("10元美容券");
		AccountManager.getAccountEntity().setToken("expired");
		confirm(buy);
		assertEquals("登录已失效，请重新登录", App.toast());
		assertTrue(buy.findViewById(R.id.recharge_buy_confirm_btn).isEnabled());
		assertEquals(LoginActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
		assertFalse(paymentStarted(buy));
	}

	/**
	 * Each of the four recharge buttons opens recharge for ¥100.00. The vip and project-list
	 * screens show a generic name, while merchant 1 and its project 101 show the merchant's name.
	 */
	@Test
	public void rechargeButtonsOpenRechargeFor100() {
		Activity main = App.launch();
		App.click(main, R.id.home_vip_ll);
		assertRechargeFor100(App.follow(main), R.id.vip_recharge_btn, "会员充值");
		IntentClassChangeUtils.startProjectList(main, "");
		assertRechargeFor100(App.follow(main), R.id.project_list_recharge_btn, "会员充值");
		IntentClassChangeUtils.startBusinessDetail(main, 1);
		Activity business = App.follow(main);
		// Waits for the name first; clicking before it loads would give the recharge screen no
		// merchant name.
		waitForMerchantName(business, R.id.business_name_tv);
		assertRechargeFor100(business, R.id.merchant_detail_recharge_btn, "丽人美容会所");
		IntentClassChangeUtils.startProjectDetail(main, 101);
		Activity project = App.follow(main);
		waitForMerchantName(project, R.id.prodetail_business_name_tv);
		assertRechargeFor100(project, R.id.prodetail_rechage_btn, "丽人美容会所");
	}

	/**
	 * Logs in before launch, then recharges from merchant 1's detail.
	 */
	@Test
	public void rechargeChargesTheAmountThroughPayment() {
		App.login("13800000001", "abc123");
		Activity main = App.launch();
		IntentClassChangeUtils.startBusinessDetail(main, 1);
		Activity business = App.follow(main);
		App.click(business, R.id.merchant_detail_recharge_btn);
		Activity recharge = open(business);

		JsonObject charge = pay(recharge);
		// ¥100.00 × 100 = 10000. No pay row is clicked here, so the channel is the screen's
		// default.
		assertEquals(10000, charge.get("amount").getAsInt());
		assertEquals("alipay", charge.get("channel").getAsString());
		assertEquals("会员充值", charge.get("subject").getAsString());
		assertEquals("取消支付", App.toast());
		assertFalse(recharge.isFinishing());
	}

	/** Waits until the screen shows merchant 1's name, which the recharge screen takes on. */
	private static void waitForMerchantName(Activity screen, int id) {
		final TextView name = (TextView) screen.findViewById(id);
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "丽人美容会所".equals(name.getText().toString());
			}
		});
	}

	/**
	 * Expects the recharge screen's header lines in order: title, name and ¥100.00.
	 */
	private static void assertRechargeFor100(Activity screen, int button, String name) {
		App.click(screen, button);
		Activity recharge = App.follow(screen);
		assertTrue(recharge instanceof RechargeBuyActivity);
		assertTrue(App.screen(recharge), App.screen(recharge).contains("我要充值\n" + name + "\n¥100.00"));
	}


	/** The buy screen that the coupon tab's buy button opens for the coupon. */
	private static Activity buyScreen(String coupon) {
		// Launches the app on each call, so a login done before this is already in place.
		Activity main = App.launch();
		App.click(main, R.id.coupon);
		App.waitForText(main, coupon);
		// The buy button sits inside the coupon's row, found by its text.
		row(main, coupon).findViewById(R.id.item_home_coupon_buy_btn).performClick();
		return open(main);
	}

	/**
	 * Follows the activity that from started. Robolectric also lists each start among the
	 * starts for a result, for every activity: those are dropped, so that the next one listed is
	 * the payment screen.
	 */
	private static Activity open(Activity from) {
		Activity next = App.follow(from);
		// Each call removes one queued entry, so the empty loop body is enough to empty the queue.
		while (shadowOf(next).getNextStartedActivityForResult() != null) {
			continue;
		}
		return next;
	}

	/**
	 * Confirms once the bill number is in, runs the payment screen that the app starts and hands
	 * its answer back as Android would; returns the charge that the app gave it.
	 */
	private static JsonObject pay(final Activity buy) {
		// Returns once the app has started something for a result or has shown a toast other than
		// the loading one.
		confirm(buy);
		ShadowActivity.IntentForResult started = shadowOf(buy).getNextStartedActivityForResult();
		// The queue is empty after open, so the first entry must be the payment start.
		assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode);
		// The button stays disabled while the payment screen is out.
		assertFalse(buy.findViewById(R.id.recharge_buy_confirm_btn).isEnabled());
		Activity payment = App.start(started.intent);
		// Hands the payment activity's result code and intent back to the buy screen, as Android
		// does when that screen returns.
		shadowOf(buy).receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
		// Runs the app's handling of the result, such as its toast or finish.
		App.idle();
		// The app passes the charge as JSON text in the "charge" extra.
		return JsonParser.parseString(started.intent.getStringExtra("charge")).getAsJsonObject();
	}

	/**
	 * Taps confirm, again while the bill number is still loading, until the app answers with a
	 * payment screen or a message.
	 */
	private static void confirm(final Activity buy) {
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				String toast = App.toast();
				// Peeks without removing, so pay can still take the payment start.
				if (shadowOf(buy).peekNextStartedActivityForResult() != null
						|| toast != null && !"正在加载...".equals(toast)) {
					return true;
				}
				// Taps again only while enabled, so a request already in progress is not doubled.
				if (buy.findViewById(R.id.recharge_buy_confirm_btn).isEnabled()) {
					buy.findViewById(R.id.recharge_buy_confirm_btn).performClick();
				}
				return false;
			}
		});
	}

	/** Whether the activity started the payment screen (other starts are dropped). */
	private static boolean paymentStarted(Activity activity) {
		ShadowActivity.IntentForResult started;
		// Consumes every entry it reads; it stops at the first one with the payment request code.
		while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
			if (started.requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
				return true;
			}
		}
		return false;
	}

	/** The text of the QR code that the image view shows. */
	static String decode(ImageView view) throws Exception {
		// Copies the bitmap's ARGB pixels into an int array (a 300×300 image gives 90000 ints) for
		// ZXing's luminance source; the QR reader throws if it finds no code.
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
	}

	/** The list row that shows the text. */
	static View row(Activity activity, String text) {
		// Idles first so that the list has laid out rows for data just loaded; only laid-out child
		// rows are searched.
		App.idle();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text);
	}

	/**
	 * Joins each TextView's text with a line break, with no visibility check, unlike App's screen
	 * dump.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
