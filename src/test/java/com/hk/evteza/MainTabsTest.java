/*
 * Robolectric tests of MainTabActivity's tabs: click presses a radio button, back sends a full
 * Back key press, and assertTab checks the tab host's current tag and the shared title text. The
 * exit test puts in a SecurityManager that turns System.exit into an exception, so the test
 * process survives and can check the exit status.
 */
package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.widget.TextView;

import com.hk.evteza.activity.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

/** Main tabs: the radio buttons switch tabs and titles; Back returns home, twice on home exits. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	private Activity main;

	@Before
	public void setUp() {
		App.reset();
		main = App.launch();
	}

	@Test
	public void radioButtonsSwitchTabsAndSetTheSharedTitle() {
		// The home title starts at the default city, 西安.
		assertTab("HOME_TAB", "西安");
		click(R.id.merchant);
		assertTab("MERCHANT_TAB", "全部商家");
		click(R.id.coupon);
		assertTab("COUPON_TAB", "优惠券");
		click(R.id.my);
		assertTab("MY_TAB", "我的");
		click(R.id.home);
		assertTab("HOME_TAB", "西安");
	}

	@Test
	public void backOnAnotherTabReturnsHome() {
		click(R.id.coupon);
		back();
		assertTab("HOME_TAB", "西安");
		assertFalse(main.isFinishing());
	}

	@Test
	public void backTwiceOnHomeEndsTheApp() {
		back();
		// The first Back on home only shows a toast and leaves main running.
		assertEquals("再按一次退出程序", App.toast());
		assertFalse(main.isFinishing());

		SecurityManager before = System.getSecurityManager();
		// checkExit throws with the status in the message; the empty checkPermission allows
		// everything else, including putting the old manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			back();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// The previous manager is restored even when an assertion fails, so later tests keep
			// it.
			System.setSecurityManager(before);
		}
		// Main must already be finishing when the exit is attempted.
		assertTrue(main.isFinishing());
	}

	private void click(int id) {
		App.click(main, id);
	}

	private void back() {
		// Both the down and the up event are sent, so the activity sees a complete key press.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		App.idle();
	}

	private void assertTab(String tag, String title) {
		assertEquals(tag, ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
		assertEquals(title, ((TextView) main.findViewById(R.id.title_left_tv)).getText().toString());
		assertTrue(main instanceof MainTabActivity);
	}
}
