/*
 * Robolectric tests for startup: which activity the launcher opens, how a server error status
 * reaches a JsonLoader listener, and login from stored preferences. storeLogin writes the phone,
 * password and login flag to Preference and saves them. Startup through App.launch then reads them
 * and logs in, or shows the failure toast and still opens the main tabs. Asynchronous results are
 * awaited with App.waitFor on a condition.
 */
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
import com.hk.evteza.utils.NetUrls;
import com.tordarex.core.file.Preference;
import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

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
		// The package's launch intent must name the splash activity.
		assertEquals(LogoActivity.class.getName(), launcher.getComponent().getClassName());

		Activity logo = App.start(launcher);
		assertTrue(logo instanceof LogoActivity);
		// The splash screen shows only the app name line.
		assertEquals(logo.getString(R.string.app_name) + "\n", App.screen(logo));

		Activity main = App.launch();
		assertTrue(main instanceof MainTabActivity);
		assertTrue(App.screen(main).contains("首页"));
		// Nothing is stored here, so startup must leave no account logged in.
		assertNull(AccountManager.getAccountEntity());
	}

	@Test
	public void serverErrorStatusReachesTheCallerWithItsCode() {
		// A one-element array lets the anonymous listener write the outcome, which a plain local
		// could not.
		final String[] error = new String[1];
		// An unknown path under the server base must give status 404.
		new JsonLoader(RuntimeEnvironment.getApplication()).setUrl(NetUrls.URL + "No/SuchPath").setLoaderListener(new Loader.LoaderListener() {
			@Override
			public void onProgress(Object tag, long curByteNum, long totalByteNum) {
			}

			@Override
			public void onError(Object tag, int responseCode, String errorMessage) {
				error[0] = responseCode + " " + errorMessage;
			}

			@Override
			public void onCompelete(Object tag, Object result) {
				// A success also writes a value, so the assertion fails with "no error" instead of
				// waitFor waiting on.
				error[0] = "no error";
			}
		}).execute();
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return error[0] != null;
			}
		});
		// Both the listener's code and the message must carry 404.
		assertEquals("404 请求服务器出错，代码404", error[0]);
	}

	@Test
	public void storedLoginLogsInAgain() {
		storeLogin("13800000001", "abc123");

		App.launch();

		AccountEntity account = AccountManager.getAccountEntity();
		assertNotNull(account);
		assertEquals("member01", account.getLoginName());
		// The token must come from the new login, checked only by its length.
		assertTrue(account.getToken().length() > 2);
	}

	@Test
	public void storedLoginWithWrongPasswordStillReachesMainTabs() {
		// The stored password does not match, so login fails at startup.
		storeLogin("13800000001", "wrong1");

		Activity main = App.launch();

		assertTrue(main instanceof MainTabActivity);
		assertNull(AccountManager.getAccountEntity());
		// The failure shows the wrong-account-or-password toast, and no account is kept.
		assertEquals("账号或密码错误", App.toast());
	}

	/** What an earlier run's login left in Preference. */
	private static void storeLogin(String phone, String passwd) {
		Preference p = Preference.getInstance();
		// These keys and the text "true" are what startup reads; saveConfig makes them visible to
		// it.
		p.Set("accountMobilePhone", phone);
		p.Set("accountPasswd", passwd);
		p.Set("islogin", "true");
		p.saveConfig();
	}
}
