/*
 * Robolectric tests for the My tab's secondary screens, all driven through the shared App helper.
 * Each test clicks views by id and calls App.follow to get the activity that the click started. It
 * then checks toasts, the screen text from App.screen, the latest dialog or the intent that was
 * started. myTab stores the main tab activity in the field main, and the later clicks in the same
 * test go through it. openRow reaches a list row by its text instead of by an id.
 */
package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.hk.evteza.activity.CheckUpdateActivity;
import com.hk.evteza.activity.FeedbackActivity;
import com.hk.evteza.activity.InviteAcivity;
import com.hk.evteza.activity.InviteCodeActivity;
import com.hk.evteza.activity.LoginActivity;
import com.hk.evteza.activity.MsgActivity;
import com.hk.evteza.activity.MsgDetailActivity;
import com.hk.evteza.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The My tab's other rows: feedback, messages, others (cache, update, about us) and invite. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * Set only by myTab, so only tests that call myTab first may click on it.
	 */
	private Activity main;

	@Before
	public void setUp() {
		// Runs before every test, so each test starts from App.reset's state and not from what an
		// earlier test left behind.
		App.reset();
	}

	@Test
	public void feedbackRefusesEmptyContentThenIsStored() {
		App.login("13800000001", "abc123");
		Activity feedback = App.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
		// This click comes while the content field is still empty, so it must give only the prompt
		// toast.
		App.click(feedback, R.id.title_right_tv);
		assertEquals("请输入意见反馈", App.toast());
		((EditText) feedback.findViewById(R.id.feedback_content_edt)).setText("希望增加更多美甲商家");
		App.click(feedback, R.id.title_right_tv);
		// The success toast is read only after the feedback screen has finished;
		// AccountTest.finished supplies that condition to waitFor.
		App.waitFor(AccountTest.finished(feedback));
		assertEquals("提交成功，感谢您的反馈", App.toast());
	}

	@Test
	public void messagesListBulletinsAndOpenTheirDetail() {
		myTab();
		App.click(main, R.id.title_news_fl);
		Activity msg = App.follow(main);
		assertTrue(msg instanceof MsgActivity);
		// The bulletins arrive after a load, so the test waits for one title before it reads the
		// screen.
		App.waitForText(msg, "平台上线公告");
		// The title and its time must be consecutive lines of the screen text, each ending with a
		// newline.
		assertTrue(App.screen(msg).contains("双十二优惠券上新\n2026-12-10 08:00:00\n"));
		Activity detail = openRow(msg, "充值会员专享");
		assertTrue(detail instanceof MsgDetailActivity);
		assertTrue(App.screen(detail).contains("消息详情\n充值会员专享\n2026-11-20 10:30:00\n充值成为会员后可享受会员专享项目。\n"));
	}

	@Test
	public void othersClearCacheCheckUpdateAndAboutUs() {
		myTab();
		App.click(main, R.id.my_others_tv);
		Activity others = App.follow(main);
		App.click(others, R.id.others_clearcache_tv);
		Activity cache = App.follow(others);
		// (?s) lets the dots match newlines, so this asks for some whole line of one or two digits
		// then K, such as "12K". After clearing, the same place must read "0K".
		assertTrue(App.screen(cache).matches("(?s).*\\n\\d{1,2}K\\n.*"));
		App.click(cache, R.id.clearcache_clear_btn);
		// The clear button must show a dialog; it is the latest one because nothing else showed
		// one since.
		Dialog cleared = ShadowDialog.getLatestDialog();
		assertTrue(cleared.isShowing());
		assertTrue(App.screen(cache).contains("\n0K\n"));

		// Clicks go back to the others activity object, which stays usable after cache was
		// followed from it.
		App.click(others, R.id.others_update_tv);
		assertTrue(App.follow(others) instanceof CheckUpdateActivity);
		App.click(others, R.id.others_aboutus_tv);
		Activity about = App.follow(others);
		assertTrue(about instanceof WebViewActivity);
		assertTrue(App.screen(about).startsWith("关于我们\n"));
		// The about-us screen must load its page from the server base address into its web view.
		assertEquals("http://www.app-service.example:8086/System/AboutUs",
				shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void inviteShowsTheCodeAndSharesIt() {
		myTab();
		App.click(main, R.id.my_invite_tv);
		// The first click comes while logged out: it shows a dialog and still starts an activity,
		// here kept as loggedOut.
		Activity loggedOut = App.follow(main);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		// Dismissing the dialog is what makes loggedOut start the login screen.
		assertTrue(App.follow(loggedOut) instanceof LoginActivity);

		// After logging in, the same click on the same main activity must open the invite screen.
		App.login("13800000001", "abc123");
		App.click(main, R.id.my_invite_tv);
		Activity invite = App.follow(main);
		assertTrue(invite instanceof InviteAcivity);
		assertTrue(App.screen(invite).contains("INV10001"));
		App.click(invite, R.id.invite_share_btn);
		// The share row does not send directly; it starts a chooser whose EXTRA_INTENT carries the
		// send intent with subject and text.
		ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_weixin_tv).performClick();
		Intent sheet = shadowOf(invite).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
		Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("邀请好友", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("INV10001"));

		// The invite code screen is started directly, not through a click, and must show the same
		// code.
		Activity code = App.start(new Intent(RuntimeEnvironment.getApplication(), InviteCodeActivity.class));
		assertTrue(App.screen(code).contains("INV10001"));
	}

	private void myTab() {
		main = App.launch();
		App.click(main, R.id.my);
	}

	/** Clicks the list row that shows the text and starts what it opens. */
	private static Activity openRow(Activity activity, String text) {
		// findViewsWithText with FIND_VIEWS_WITH_TEXT matches every view whose text contains the
		// string, ignoring case; the first match is used.
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// With no match, get(0) throws IndexOutOfBoundsException.
		View row = found.get(0);
		// The matched text view is usually a child of the row, so the loop climbs parents to the
		// first view with a click listener. If none has one, the climb reaches the view root,
		// which is not a View, and the cast throws.
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		row.performClick();
		return App.follow(activity);
	}
}
