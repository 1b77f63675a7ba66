package com.valnorex.QIAscanAR;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the host's part. Starts the manifest's launcher activity, lets 5 seconds pass,
 * starts each activity that the app asks for in turn, then makes the Unity scene's first call,
 * activateUI(), and prints what comes up. Run with `mvn -q test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = null;
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(type, intent).setup().get();
			System.out.println("activity: " + type.getSimpleName());
			ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
			intent = shadowOf(activity).getNextStartedActivity();
		}

		((QIAscanARNativeActivity) activity).activateUI();
		ShadowLooper.idleMainLooper();
		printShown(activity.findViewById(R.id.masterArea));
	}

	private static void printShown(View view) {
		if (view.getId() != View.NO_ID && view.isShown()) {
			System.out.println("shows: " + view.getResources().getResourceEntryName(view.getId()));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printShown(group.getChildAt(i));
			}
		}
	}
}
