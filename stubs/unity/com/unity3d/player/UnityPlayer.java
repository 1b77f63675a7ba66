/*
 * Stand-in for the Unity engine's player (the host, not rebuilt here). It renders nothing: it
 * holds only the members that the app calls, and writes one log line under the tag "UnityPlayer"
 * for each call, so that a run can be read.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	static final String TAG = "UnityPlayer";

	/** The activity that made the last player. */
	public static Activity currentActivity;

	private final Bundle mSettings = new Bundle();

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
		Log.v(TAG, "UnityPlayer " + activity.getClass().getSimpleName());
	}

	/** Messages to a GameObject of the scene. */
	public static void UnitySendMessage(String object, String method, String argument) {
		Log.v(TAG, "UnitySendMessage " + object + " " + method + " " + argument);
	}

	public Bundle getSettings() {
		return mSettings;
	}

	public void init(int glesMode, boolean trueColor8888) {
		Log.v(TAG, "init " + glesMode + " " + trueColor8888);
	}

	public View getView() {
		return this;
	}

	public void quit() {
		Log.v(TAG, "quit");
	}

	public void pause() {
		Log.v(TAG, "pause");
	}

	public void resume() {
		Log.v(TAG, "resume");
	}

	public void configurationChanged(Configuration newConfig) {
		Log.v(TAG, "configurationChanged " + newConfig.orientation);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.v(TAG, "windowFocusChanged " + hasFocus);
	}

	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		Log.v(TAG, "onKeyMultiple " + keyCode + " " + repeatCount);
		return true;
	}
}
