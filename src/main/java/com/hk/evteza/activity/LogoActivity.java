/*
 * Splash screen that waits at least two seconds and until the application reports it is
 * initialised, then opens the main tab screen and finishes itself. When AccountManager reports a
 * login, it first logs in again with the stored phone and password. autoLogin starts the same
 * TimingTask whether the login succeeds, fails or is skipped, so every path except the non-root
 * exit ends in goMain.
 */
package com.hk.evteza.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.tordarex.core.util.ContextUtil;
import com.hk.evteza.R;
import com.hk.evteza.application.BaseApplication;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;

public class LogoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A splash that is not the root of its task sits above other activities of the app, so it
		// closes at once without starting the timer or opening the main screen.
		if (!isTaskRoot()) {
			finish();
			return;
		} else {
			setContentView(R.layout.activity_logo);
			setTitleVisibility(View.GONE);

			if (AccountManager.islogin()) {
				autoLogin();
			} else {
				new TimingTask().execute();
			}
		}
	}

	private void autoLogin() {
		final String phone = AccountManager.getLocalMobilePhone();
		String passwd = AccountManager.getLocalAccountPasswd();

		// If either stored value is empty, no network call is made and the timed wait starts
		// directly.
		if (Utils.isEmpty(phone) || Utils.isEmpty(passwd)) {
			new TimingTask().execute();
			return;
		}

		// Both callbacks start the timer, and an error only adds a toast, so a failed login still
		// reaches the main screen.
		AccountNetUtil.login(this, phone, passwd, new OnLoadCompleteListener<AccountEntity>() {

			@Override
			public void onSuccess(AccountEntity entity) {
				new TimingTask().execute();
			}

			@Override
			public void onError(Object tag, int responseCode, String errorMessage) {
				displayToast(errorMessage);
				new TimingTask().execute();
			}
		});

	}

	private class TimingTask extends AsyncTask<String, Boolean, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			long time1 = System.currentTimeMillis();
			// Polls every 200 ms until initialisation is done. An interrupt is only logged and
			// polling carries on.
			while (!BaseApplication.getInstance().isInit()) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			long time2 = System.currentTimeMillis();
			// Example: if init took 700 ms, the thread sleeps 1300 ms more; if it took 2500 ms, it
			// returns at once. onPostExecute does not read the returned flag.
			if (time2 - time1 > 2000) {
				return true;
			} else {
				// 保证启动页至少显示2秒
				try {
					Thread.sleep(2000 - (time2 - time1));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// onPostExecute runs on the main thread, so navigation and finish happen there.
			goMain();
		}
	}

	private void goMain() {
		final AccountEntity account = AccountManager.getAccountEntity();
		if (ContextUtil.isNetWorking(this) && account != null) {
			//如果当前有网 并且登录了
			IntentClassChangeUtils.startMainTab(LogoActivity.this);
		} else {
			IntentClassChangeUtils.startMainTab(LogoActivity.this);
		}
		finish();
	}
}
