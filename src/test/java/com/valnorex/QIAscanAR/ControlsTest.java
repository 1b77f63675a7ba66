/*
 * Drives QIAscanARNativeActivity's overlay under Robolectric and checks the widgets' state
 * together with the lines the UnityPlayer logged, read through Host.unity(). Touches go either
 * straight to a view or through the activity, as the window would dispatch them. Each drag is a
 * down, one move and an up.
 */
package com.valnorex.QIAscanAR;

import static com.valnorex.QIAscanAR.Host.message;
import static com.valnorex.QIAscanAR.Host.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.valnorex.QIAscanAR.CustomWidgets.VerticalSeekBar;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

	/**
	 * JUnit builds a new instance for each test method, so every test starts with a fresh activity
	 * and a cleared log.
	 */
	private final QIAscanARNativeActivity activity = Host.startWithControls();

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	private void assertControls(int controls, int hint) {
		assertEquals(controls, visibility(R.id.verticalArea));
		assertEquals(controls, visibility(R.id.bottomArea));
		assertEquals(hint, visibility(R.id.imgFocus));
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private void drag(float fromX, float fromY, float toX, float toY) {
		View unityArea = activity.findViewById(R.id.unityArea);
		touch(unityArea, MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(unityArea, MotionEvent.ACTION_MOVE, toX, toY);
		touch(unityArea, MotionEvent.ACTION_UP, toX, toY);
	}

	@Test
	public void overlayShowsTheHintUntilTheThirdNotInFocusReport() {
		assertControls(View.GONE, View.VISIBLE);
		activity.onModelInFocus();
		assertControls(View.VISIBLE, View.GONE);
		// Two not-in-focus reports in a row leave the controls up; the third hides them and brings
		// the hint back.
		activity.onModelNotInFocus();
		activity.onModelNotInFocus();
		assertControls(View.VISIBLE, View.GONE);
		activity.onModelNotInFocus();
		assertControls(View.GONE, View.VISIBLE);
	}

	@Test
	public void rotateSliderSendsTheMirroredAngle() {
		((SeekBar) activity.findViewById(R.id.seekBarHorizontal)).setProgress(90);
		// The expected argument is 359 minus the progress: 359 - 90 = 269.
		assertEquals(Arrays.asList(message("RotateModel", "269")), unity());
	}

	@Test
	public void dragMovesTheSliderOfItsDirectionFromWhereItStood() {
		SeekBar rotate = activity.findViewById(R.id.seekBarHorizontal);
		SeekBar openClose = activity.findViewById(R.id.seekBarVertical);
		rotate.setProgress(100);
		// Progress per dragged pixel; for a 1080-pixel width it is 1080 / 359 * 0.3 ≈ 0.90, so a
		// 20-pixel drag to the right adds about 18.
		float perPixel = activity.dim.x / 359f * 0.3f;

		// This drag moves 20 right and 10 down, so the horizontal slider takes it and the vertical
		// one stays at 0.
		drag(100, 100, 120, 110);
		assertEquals(Math.round(100 + 20 * perPixel), rotate.getProgress());
		assertEquals(0, openClose.getProgress());
		// A drag worth 400 steps from 100 would pass the top, so the progress is expected to stop
		// at 359, which is sent mirrored as 0.
		drag(100, 100, 100 + 400 / perPixel, 100);
		assertEquals(359, rotate.getProgress());
		assertEquals(message("RotateModel", "0"), unity().get(unity().size() - 1));

		// 20 pixels up against 5 sideways picks the vertical slider, which is expected to gain 20
		// * 100 / height * 3 from its 0.
		drag(100, 300, 105, 280);
		assertEquals(Math.round(20 * 100f / activity.dim.y * 3), openClose.getProgress());
		// A downward drag of a full screen height is expected to clamp at 0, and the rotation
		// keeps its 359.
		drag(100, 300, 100, 300 + activity.dim.y);
		assertEquals(0, openClose.getProgress());
		assertEquals(359, rotate.getProgress());
		assertEquals(message("SetOpenCloseAnimation", "0"), unity().get(unity().size() - 1));
	}

	@Test
	public void openCloseSliderStandsUprightWithItsMaxOnTop() {
		activity.onModelInFocus();
		// Runs posted main-thread work before the bar's width and height are read for the touch
		// points.
		ShadowLooper.idleMainLooper();
		VerticalSeekBar bar = activity.findViewById(R.id.seekBarVertical);
		// VerticalSeekBar.onTouchEvent maps height to progress as max - round(max * y / height).
		// At 10% of the height that gives 90 for a max of 100, and at 75% it gives 25.
		touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 0.1f);
		assertEquals(90, bar.getProgress());
		touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() * 0.75f);
		assertEquals(25, bar.getProgress());
		assertEquals(Arrays.asList(message("SetOpenCloseAnimation", "90"), message("SetOpenCloseAnimation", "25")), unity());

		bar.setProgressAndThumb(60);
		assertEquals(60, bar.getProgress());
	}

	@Test
	public void pinchSendsTheSpanChange() {
		// The two fingers at 160 ± 100 start with a span of 200. The moves widen it to 300 and
		// then 350 before the second finger lifts.
		pinch(MotionEvent.ACTION_DOWN, 1, 100);
		// Pointer index 1 in the index bits marks the second finger as the one going down.
		pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, 100);
		pinch(MotionEvent.ACTION_MOVE, 2, 150);
		pinch(MotionEvent.ACTION_MOVE, 2, 175);
		pinch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, 175);
		assertEquals(Arrays.asList(message("ZoomModelBegin", ""), message("ZoomModel", "0.5"), message("ZoomModelEnd", "")),
				unity().stream().filter(call -> call.contains("Zoom")).collect(Collectors.toList()));
	}

	/** Fingers at 160 - half and 160 + half on one line, through the activity as the window gives them. */
	private void pinch(int action, int fingers, float half) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = i == 0 ? 160 - half : 160 + half;
			coords[i].y = 200;
		}
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void deactivateTakesTheOverlayOff() {
		activity.deactivateUI();
		assertNull(activity.findViewById(R.id.masterArea));
		activity.activateUI();
		// After a deactivate and a new activate, exactly one child of the content view is expected
		// to carry the overlay's id, so the overlay is not added twice.
		ViewGroup content = activity.findViewById(android.R.id.content);
		int overlays = 0;
		for (int i = 0; i < content.getChildCount(); i++) {
			overlays += content.getChildAt(i).getId() == R.id.masterArea ? 1 : 0;
		}
		assertEquals(1, overlays);
	}
}
