/*
 * Checks that the activity puts the UnityPlayer first in its content view and forwards lifecycle,
 * configuration, key and focus calls to it, as read back from the player's log lines.
 */
package com.valnorex.QIAscanAR;

import static com.valnorex.QIAscanAR.Host.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostingTest {

	@Test
	public void playerIsTheContentAndFollowsTheLifecycle() {
		ActivityController<QIAscanARNativeActivity> controller = Robolectric.buildActivity(QIAscanARNativeActivity.class).setup();
		QIAscanARNativeActivity activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(activity.mUnityPlayer, content.getChildAt(0));
		assertTrue(unity().contains("init 1 false"));
		assertTrue(unity().contains("resume"));

		// Clearing the log leaves only the calls made after setup to compare.
		ShadowLog.clear();
		activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
		// A plain key down is expected to log nothing. The ACTION_MULTIPLE event with a repeat
		// count of 3 logs KEYCODE_A's code 29 and the 3.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3));
		// Of pause, stop and destroy, only pause and quit are expected in the log.
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("configurationChanged 1", "onKeyMultiple 29 3", "pause", "quit"), unity());
	}

	@Test
	public void focusLossReachesThePlayerOnlyWhileAVideoPlays() {
		QIAscanARNativeActivity activity = Host.startWithControls();
		// Without a video, the focus loss is expected to be dropped while the gain passes. After a
		// hotspot starts its video, the loss passes too.
		activity.onWindowFocusChanged(false);
		activity.onWindowFocusChanged(true);
		activity.onHotspotClicked("HotspotPipet");
		activity.onWindowFocusChanged(false);
		assertEquals(Arrays.asList("windowFocusChanged true", "windowFocusChanged false"), unity());
	}
}
