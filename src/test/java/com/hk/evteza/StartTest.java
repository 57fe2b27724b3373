package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hk.evteza.activity.LogoActivity;
import com.hk.evteza.activity.MainTabActivity;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.tordarex.core.file.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start: the launcher shows the splash, logs in again with a stored login, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		App.reset();
	}

	@Test
	public void launcherShowsSplashThenMainTabs() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.hk.evteza");
		assertEquals(LogoActivity.class.getName(), launcher.getComponent().getClassName());

		Activity logo = App.start(launcher);
		assertTrue(logo instanceof LogoActivity);
		assertEquals(logo.getString(R.string.app_name) + "\n", App.screen(logo));

		Activity main = App.launch();
		assertTrue(main instanceof MainTabActivity);
		assertTrue(App.screen(main).contains("首页"));
		assertNull(AccountManager.getAccountEntity());
	}

	@Test
	public void storedLoginLogsInAgain() {
		storeLogin("13800000001", "abc123");

		App.launch();

		AccountEntity account = AccountManager.getAccountEntity();
		assertNotNull(account);
		assertEquals("member01", account.getLoginName());
		assertTrue(account.getToken().length() > 2);
	}

	@Test
	public void storedLoginWithWrongPasswordStillReachesMainTabs() {
		storeLogin("13800000001", "wrong1");

		Activity main = App.launch();

		assertTrue(main instanceof MainTabActivity);
		assertNull(AccountManager.getAccountEntity());
		assertEquals("账号或密码错误", App.toast());
	}

	/** What an earlier run's login left in Preference. */
	private static void storeLogin(String phone, String passwd) {
		Preference p = Preference.getInstance();
		p.Set("accountMobilePhone", phone);
		p.Set("accountPasswd", passwd);
		p.Set("islogin", "true");
		p.saveConfig();
	}
}
