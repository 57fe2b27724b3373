package com.hk.evteza;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this machine (README): the stub server, then the launcher activity that the
 * manifest names, under Robolectric as the host; prints what the screen shows once the main tabs
 * are up. Not a test: `mvn test` does not pick it up by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		Activity main = App.launch();
		App.settle(2000);
		System.out.println("== " + main.getClass().getSimpleName() + " ==");
		System.out.print(App.screen(main));
	}
}
