package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.evteza.activity.QRCodeScanActivity;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.utils.Define;
import com.hk.evteza.zxing.encode.EncodeHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Payments;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Merchant side: the hub, verifying a member's QR code (recharge consumption) and a coupon's QR
 * code through the scan screen's camera, and the merchant's records of both. Each test works on a
 * member it registers itself.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

	private String phone;
	private AccountEntity member;

	@Before
	public void setUp() {
		App.reset();
	}

	@Test
	public void merchantRowOpensHubOnlyForMerchants() {
		App.login("13800000001", "abc123");
		Activity main = App.launch();
		App.click(main, R.id.my);
		assertFalse(main.findViewById(R.id.my_merchant_ll).isShown());

		Activity hub = merchantHub();
		assertTrue(App.screen(hub).startsWith("我是商家\n会员充值验证\n优惠券验证\n会员消费记录\n会员用券记录"));
	}

	@Test
	public void memberQrCodeVerifiesConsumptionOnceRechargedAndShowsInRecords() throws Exception {
		register();
		Activity main = App.launch();
		App.click(main, R.id.my);
		App.click(main, R.id.my_qrcode_tv);
		Bitmap code = bitmap(App.follow(main), R.id.my_qrcode_iv);

		Activity hub = merchantHub();
		Activity verify = open(hub, R.id.merchant_recharge_verify_tv);
		App.waitForText(verify, "深层补水护理");
		scan(verify, "深层补水护理", code);
		waitForMessage("该会员尚未充值");

		pay("Account/RechargeMemberAccount", "\"Amount\":100.0");
		scan(verify, "深层补水护理", code);
		waitForMessage("会员" + phone + "消费深层补水护理验证成功");

		Activity projects = open(hub, R.id.merchant_consume_record_tv);
		App.waitForText(projects, "深层补水护理");
		row(projects, "深层补水护理").performClick();
		Activity records = App.follow(projects);
		App.waitForText(records, phone);

		JsonArray mine = server("Project/GetMemberProjectOrderList", "{\"MemID\":" + member.getID() + "}");
		assertEquals(1, mine.size());
		assertEquals("深层补水护理", mine.get(0).getAsJsonObject().get("ProductName").getAsString());
	}

	@Test
	public void couponQrCodeIsVerifiedOnceAndMovesToUsedAndToRecords() throws Exception {
		register();
		pay("Coupon/MemberBuyCoupon", "\"CouponID\":1,\"Amount\":10.0");
		Activity main = App.launch();
		App.click(main, R.id.my);
		App.click(main, R.id.my_coupon_tv);
		Activity coupons = App.follow(main);
		App.waitForText(coupons, "10元美容券");
		row(coupons, "10元美容券").findViewById(R.id.item_coupon_buy_btn).performClick();
		Bitmap code = bitmap(App.follow(coupons), R.id.coupon_qrcode_iv);

		Activity hub = merchantHub();
		Activity verify = open(hub, R.id.merchant_coupon_verify_tv);
		// The coupon list asks for IsNew false: of the shop's projects only 会员面部护理.
		App.waitForText(verify, "会员面部护理");
		assertFalse(App.screen(verify).contains("深层补水护理"));
		// A member's code is no order number: refused on the screen, nothing sent.
		scan(verify, "会员面部护理", EncodeHandler.createQRCode("M10000001" + Define.QRCODE_SUFFIX, 240));
		assertEquals("请扫描优惠券二维码！", App.toast());
		scan(verify, "会员面部护理", code);
		waitForMessage("优惠券10元美容券验证成功");
		scan(verify, "会员面部护理", code);
		waitForMessage("该优惠券已使用或已取消");

		Activity projects = open(hub, R.id.merchant_use_coupon_record_tv);
		// The coupon-use list asks for IsFree false: the free 眼部舒缓护理 is left out.
		App.waitForText(projects, "会员面部护理");
		assertFalse(App.screen(projects).contains("眼部舒缓护理"));
		row(projects, "会员面部护理").performClick();
		Activity records = App.follow(projects);
		App.waitForText(records, phone);
		assertTrue(App.screen(records).contains("券码：\nP0102"));

		JsonArray used = server("Coupon/GetMemberCoupList", "{\"MemID\":" + member.getID() + ",\"State\":\"U\"}");
		assertEquals(1, used.size());
		assertEquals("10元美容券", used.get(0).getAsJsonObject().get("CouponName").getAsString());
		assertEquals(0, server("Coupon/GetMemberCoupList", "{\"MemID\":" + member.getID() + ",\"State\":\"N\"}").size());
	}

	/** Registers a new member (its nickname is its phone) and logs it in. */
	private void register() {
		phone = App.register("abc123");
		member = App.login(phone, "abc123");
	}

	/** Orders for the member and pays the order on the server (test code alone pays). */
	private void pay(String path, String fields) throws Exception {
		String billNo = request("Common/GetBillNoByType?type=O", null).get("data").getAsString();
		server(path, "{\"OrderNO\":\"" + billNo + "\",\"MemID\":" + member.getID() + ",\"Channel\":\"alipay\"," + fields + "}");
		Payments.pay(billNo);
	}

	/** Logs the merchant in and opens the hub through the My tab's merchant row. */
	private static Activity merchantHub() {
		App.reset();
		App.login("13800000002", "abc123");
		Activity main = App.launch();
		App.click(main, R.id.my);
		assertTrue(main.findViewById(R.id.my_merchant_ll).isShown());
		return open(main, R.id.my_merchant_tv);
	}

	private static Activity open(Activity from, int id) {
		App.click(from, id);
		return App.follow(from);
	}

	/**
	 * Taps the project, which opens the scan screen; its camera gets a preview frame (NV21) whose
	 * luminance shows the code, and the screen's result goes back to the verify screen.
	 */
	private static void scan(Activity verify, String project, Bitmap code) throws Exception {
		row(verify, project).performClick();
		App.idle();
		ShadowActivity.IntentForResult request = shadowOf(verify).getNextStartedActivityForResult();
		Activity scan = App.start(request.intent);
		Field field = QRCodeScanActivity.class.getDeclaredField("mCamera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(scan);
		Camera.Size size = camera.getParameters().getPreviewSize();
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 0xff);
		for (int y = 0; y < code.getHeight(); y++) {
			for (int x = 0; x < code.getWidth(); x++) {
				frame[(y + 100) * size.width + x + 200] = (byte) code.getPixel(x, y);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		assertTrue(scan.isFinishing());
		shadowOf(verify).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
		App.idle();
	}

	/** Waits until the server's message shows, in the verify screen's dialog or as a toast. */
	private static void waitForMessage(final String msg) {
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return msg.equals(App.toast()) || dialog != null && dialog.isShowing()
						&& msg.equals(((TextView) dialog.findViewById(R.id.dialog_msg_content_tv)).getText().toString());
			}
		});
	}

	private static Bitmap bitmap(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	/** The list row that shows the text. */
	private static View row(Activity activity, String text) {
		App.idle();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getChildCount(); i++) {
			ArrayList<View> found = new ArrayList<View>();
			list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
			if (!found.isEmpty()) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** data of the server's successful answer to the member's call. */
	private JsonArray server(String path, String json) throws Exception {
		JsonObject answer = request(path, json);
		assertEquals(answer.toString(), 1, answer.get("state").getAsInt());
		return answer.get("data").isJsonArray() ? answer.get("data").getAsJsonArray() : new JsonArray();
	}

	/** A GET (json null) or a POST to the stub server, with the member's token once logged in. */
	private JsonObject request(String path, String json) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8051/api/" + path).openConnection();
		if (member != null) {
			connection.setRequestProperty("Custom-Auth-Name", member.getToken());
		}
		if (json != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = connection.getInputStream();
		try {
			return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
		} finally {
			in.close();
		}
	}
}
