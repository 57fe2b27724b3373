/*
 * Robolectric tests of the My tab: each setUp launches a fresh main activity and switches to the
 * My tab. The tests then go through the login screen, check the stored preferences and the account
 * AccountManager holds, relaunch, and log out from the member centre. resume, used through
 * loginAndBack, pauses and resumes main so that it redraws after a screen it started closes.
 * toastIs builds a polling condition that HomeTest also uses.
 */
package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.hk.evteza.activity.LoginActivity;
import com.hk.evteza.activity.MemCenterActivity;
import com.hk.evteza.activity.RegisterActivity;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.tordarex.core.file.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** My tab, log in (and the next start logging in again), member centre and log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private Activity main;

	@Before
	public void setUp() {
		App.reset();
		main = App.launch();
		App.click(main, R.id.my);
	}

	@Test
	public void loginRefusesEmptyFieldsAndWrongPasswordThenMerchantByPhone() {
		// Logged out, the tab shows 登录 followed by 注册 and the logged-in layout is gone.
		assertTrue(App.screen(main).contains("登录\n注册\n"));
		assertEquals(View.GONE, main.findViewById(R.id.my_login_layout).getVisibility());
		App.click(main, R.id.my_login_registered_tv);
		assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		App.click(main, R.id.my_login_btn);
		Activity login = App.follow(main);
		assertTrue(login instanceof LoginActivity);
		App.click(login, R.id.login_btn);
		assertEquals("请输入账户名", App.toast());
		AccountTest.type(login, R.id.login_username_edt, "13800000002");
		App.click(login, R.id.login_btn);
		assertEquals("请输入密码", App.toast());
		AccountTest.type(login, R.id.login_passwd_edt, "abc124");
		App.click(login, R.id.login_btn);
		// The empty-field toasts are read right after the click, but the wrong-password toast
		// follows the server's answer, so it is polled.
		App.waitFor(toastIs("账号或密码错误"));
		assertFalse(login.isFinishing());
		assertNull(AccountManager.getAccountEntity());

		AccountTest.type(login, R.id.login_passwd_edt, "abc123");
		loginAndBack(login);
		String screen = App.screen(main);
		// The phone number shows masked; a merchant gets the merchant row and an invisible crown.
		assertTrue(screen, screen.contains("merchant01\n138****0002\n"));
		assertEquals(View.VISIBLE, main.findViewById(R.id.my_merchant_ll).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.my_crown_iv).getVisibility());
	}

	@Test
	public void loginByNameIsStoredAndTheNextStartLogsInAgain() {
		App.click(main, R.id.my_login_btn);
		Activity login = App.follow(main);
		AccountTest.type(login, R.id.login_username_edt, "member01");
		AccountTest.type(login, R.id.login_passwd_edt, "abc123");
		loginAndBack(login);
		assertTrue(App.screen(main).contains("member01\n138****0001\n"));
		assertEquals(View.GONE, main.findViewById(R.id.my_merchant_ll).getVisibility());
		// The crown is polled because it becomes visible after the rest of the screen has updated.
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.findViewById(R.id.my_crown_iv).getVisibility() == View.VISIBLE;
			}
		});
		// Although the login used a name, the stored phone is the account's phone; all three
		// values are kept as strings.
		Preference p = Preference.getInstance();
		assertEquals("13800000001", p.Get("accountMobilePhone", null));
		assertEquals("abc123", p.Get("accountPasswd", null));
		assertEquals("true", p.Get("islogin", null));

		AccountEntity first = AccountManager.getAccountEntity();
		App.launch();
		// assertNotSame shows that the relaunch built a new account object from the stored values
		// instead of keeping the old one.
		assertNotSame(first, AccountManager.getAccountEntity());
		assertEquals("member01", AccountManager.getAccountEntity().getLoginName());
	}

	@Test
	public void memberCentreShowsNamesAndLogOutClearsTheSession() {
		App.login("13800000001", "abc123");
		// Resuming makes the My tab show the account that App.login set up.
		resume(main);
		App.click(main, R.id.my_login_top_ll);
		Activity centre = App.follow(main);
		assertTrue(centre instanceof MemCenterActivity);
		assertTrue(App.screen(centre).contains("个人中心\n会员名称\nmember01\n昵称\n小美\n绑定手机\n138****0001\n"));

		App.click(centre, R.id.memcenter_logout_btn);
		// Logging out finishes the centre, clears the account and stores islogin as "false"; after
		// resume, the logged-out layout shows again.
		assertTrue(centre.isFinishing());
		assertNull(AccountManager.getAccountEntity());
		assertEquals("false", Preference.getInstance().Get("islogin", null));
		resume(main);
		assertEquals(View.VISIBLE, main.findViewById(R.id.my_notlogin_layout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.my_login_layout).getVisibility());
	}

	/**
	 * Clicks login, waits until the login screen is finishing, then brings main back so its screen
	 * reflects the new account.
	 */
	private void loginAndBack(final Activity login) {
		App.click(login, R.id.login_btn);
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return login.isFinishing();
			}
		});
		resume(main);
	}

	/** The activity comes back to the front, as after the screen it started closes. */
	static void resume(Activity activity) {
		// Pause followed by resume reproduces the lifecycle calls an activity receives when it
		// returns to the front.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
		App.idle();
	}

	static Callable<Boolean> toastIs(final String text) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// equals is called on the expected text, so a missing toast gives false instead of
				// throwing.
				return text.equals(App.toast());
			}
		};
	}
}
