package com.hk.evteza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.evteza.application.BaseApplication;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Drives the app the way a user does under Robolectric: starts the launcher that the manifest
 * names, follows the activities the app starts, runs the main looper while background work and
 * server calls finish, and reads what the screen shows.
 */
public final class App {

	private App() {
	}

	/** Starts the server and the launcher activity, and follows it until the main tabs show. */
	public static Activity launch() {
		TestServer.start();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		final Activity logo = start(launcher);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(logo).peekNextStartedActivity() != null;
			}
		});
		return follow(logo);
	}

	/**
	 * Waits for the application's background init (Preference among it), as the splash does; a
	 * test that reads or writes Preference calls it first.
	 */
	public static void ready() {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return BaseApplication.getInstance().isInit();
			}
		});
	}

	/** Creates, starts and resumes the activity that the intent names. */
	public static Activity start(Intent intent) {
		ready();
		try {
			Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(c, intent).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the activity that the given one started last; fails if it started none. */
	public static Activity follow(Activity from) {
		idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
		}
		return start(next);
	}

	/**
	 * A clean start for a test: the server up, the application's init done and no member logged
	 * in (the app keeps its account in statics, which outlive one test).
	 */
	public static void reset() {
		TestServer.start();
		ready();
		AccountManager.logout();
	}

	/** Logs the member in through the app's own login call and waits for the answer. */
	public static AccountEntity login(String account, String passwd) {
		Answer<AccountEntity> answer = new Answer<AccountEntity>();
		AccountNetUtil.login(RuntimeEnvironment.getApplication(), account, passwd, answer);
		return answer.result();
	}

	/**
	 * Registers a new member through the app's own call and returns its phone; tests that change
	 * a member work on one of these, never on the seed members.
	 */
	public static String register(String passwd) {
		String phone = String.format("139%08d", (System.nanoTime() / 1000) % 100000000);
		Answer<String> answer = new Answer<String>();
		AccountNetUtil.regist(RuntimeEnvironment.getApplication(), phone, passwd, null, answer);
		if (!"注册成功".equals(answer.text())) {
			throw new AssertionError("register failed: " + answer.text());
		}
		return phone;
	}

	/** What one of the app's own net calls answered: its result, or its error message. */
	public static final class Answer<T> implements OnLoadCompleteListener<T> {
		private volatile boolean done;
		private volatile T result;
		private volatile String error;

		@Override
		public void onSuccess(T result) {
			this.result = result;
			done = true;
		}

		@Override
		public void onError(Object tag, int code, String message) {
			error = message;
			done = true;
		}

		/** Waits for the answer: the result, or a failure with the error message. */
		public T result() {
			String text = text();
			if (error != null) {
				throw new AssertionError(text);
			}
			return result;
		}

		/** Waits for the answer: the result as text, or the error message. */
		public String text() {
			waitFor(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return done;
				}
			});
			return error != null ? error : String.valueOf(result);
		}
	}

	/** Taps the shown view with the text the way a finger does: its nearest view that takes clicks. */
	public static void tap(Activity activity, String text) {
		tap(activity.getWindow().getDecorView(), text);
	}

	/** Taps the shown view with the text inside root (a popup's content, say). */
	public static void tap(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no " + text + " shown");
		}
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		idle();
	}

	/** The shown view inside view whose text is text, or null. */
	public static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the view with the id and runs what is due. */
	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Takes the device's network away, as the app's connectivity checks see it. */
	public static void offline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	/** Runs what is due on the main looper. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, letting background threads work, until the condition holds (10 s at most). */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (true) {
				idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(20);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper for the given time, letting server calls and their callbacks finish. */
	public static void settle(final long millis) {
		final long end = System.currentTimeMillis() + millis;
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return System.currentTimeMillis() >= end;
			}
		});
	}

	/** Waits until the activity shows the text somewhere. */
	public static void waitForText(final Activity activity, final String text) {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return screen(activity).contains(text);
			}
		});
	}

	/** The text of the latest toast, plain or with the app's own toast view; null if none. */
	public static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		if (toast.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		StringBuilder sb = new StringBuilder();
		dump(toast.getView(), sb, false);
		return sb.toString().trim();
	}

	/** The texts that the activity's window shows, one per line, top to bottom. */
	public static String screen(Activity activity) {
		StringBuilder sb = new StringBuilder();
		dump(activity.getWindow().getDecorView(), sb, true);
		return sb.toString();
	}

	private static void dump(View view, StringBuilder sb, boolean shownOnly) {
		if (shownOnly ? !view.isShown() : view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() == 0 && view instanceof EditText) {
				text = ((EditText) view).getHint();
			}
			if (text != null && text.length() > 0) {
				sb.append(text).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				dump(group.getChildAt(i), sb, shownOnly);
			}
		}
	}
}
