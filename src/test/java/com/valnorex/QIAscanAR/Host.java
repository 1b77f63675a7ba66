package com.valnorex.QIAscanAR;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the Unity scene's part for the tests: starts QIAscanARNativeActivity, makes the scene's
 * calls, and reads what reached the Unity player stand-in.
 */
final class Host {

	static QIAscanARNativeActivity startWithControls() {
		QIAscanARNativeActivity activity = Robolectric.buildActivity(QIAscanARNativeActivity.class).setup().get();
		activity.activateUI();
		ShadowLooper.idleMainLooper();
		ShadowLog.clear();
		return activity;
	}

	/** The calls that reached the Unity player since the last clear, one line each. */
	static List<String> unity() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
			calls.add(item.msg);
		}
		return calls;
	}

	static String message(String method, String argument) {
		return "UnitySendMessage MessageReceiver " + method + " " + argument;
	}
}
