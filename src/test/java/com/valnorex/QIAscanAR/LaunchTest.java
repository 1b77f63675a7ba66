/*
 * Checks the launch chain. The splash screen starts the proxy after about five seconds and only
 * once, even when recreated, and the proxy hands over to the native activity and finishes.
 */
package com.valnorex.QIAscanAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * getNextStartedActivity takes the intent off Robolectric's queue, so a second call that
	 * returns null proves that nothing more was started.
	 */
	private static String nextStarted(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static void pass(int millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	@Test
	public void splashShowsFiveSecondsThenStartsTheProxyOnce() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		ArrayList<View> titles = new ArrayList<View>();
		splash.findViewById(android.R.id.content).findViewsWithText(titles, "QIAscanAR", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, titles.size());

		// 4900 ms falls short of the delay and 4900 + 200 = 5100 ms is past it, which brackets
		// five seconds.
		pass(4900);
		assertNull(nextStarted(splash));
		pass(200);
		assertEquals(QIAscanARProxyActivity.class.getName(), nextStarted(splash));
		pass(10000);
		assertNull(nextStarted(splash));
	}

	@Test
	public void recreatedSplashStartsTheProxyOnce() {
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		// A recreate at 2 seconds, partway through the wait, must still lead to a single start,
		// not one from each instance.
		pass(2000);
		splash.recreate();
		pass(10000);
		assertEquals(QIAscanARProxyActivity.class.getName(), nextStarted(splash.get()));
		assertNull(nextStarted(splash.get()));

		// Recreated after it left, it starts nothing more
		splash.recreate();
		pass(10000);
		assertNull(nextStarted(splash.get()));
	}

	@Test
	public void proxyStartsTheNativeActivityAndFinishes() {
		// setup() runs onCreate, which both starts the next activity and finishes the proxy.
		QIAscanARProxyActivity proxy = Robolectric.buildActivity(QIAscanARProxyActivity.class).setup().get();
		assertEquals(QIAscanARNativeActivity.class.getName(), nextStarted(proxy));
		assertTrue(proxy.isFinishing());
	}
}
