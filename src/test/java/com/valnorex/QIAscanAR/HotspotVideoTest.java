/*
 * Clicking the UV light hotspot should fill in the video's title and URL and start the video under
 * a buffering dialog that onPrepared dismisses. The close button should then stop the video and
 * hide both its layout and its view.
 */
package com.valnorex.QIAscanAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class HotspotVideoTest {

	@Test
	public void hotspotPlaysItsVideoUntilClosed() {
		QIAscanARNativeActivity activity = Host.startWithControls();
		activity.onHotspotClicked("HotspotUVLight");

		Dialog buffering = ShadowDialog.getLatestDialog();
		assertTrue(buffering.isShowing());
		assertEquals("Buffering video...", shadowOf((ProgressDialog) buffering).getMessage());
		VideoView videoView = activity.findViewById(R.id.videoView);
		ShadowVideoView video = shadowOf(videoView);
		assertEquals("2. UV Light", ((EditText) activity.findViewById(R.id.editVideoTitle)).getText().toString());
		assertEquals("http://www.company.example/videos/UVLight.mp4", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		// Since the activity is the prepared listener, calling onPrepared(null) directly takes the
		// place of the player finishing its buffering.
		assertSame(activity, video.getOnPreparedListener());

		activity.onPrepared(null);
		assertFalse(buffering.isShowing());

		// Closing is checked by state only: the video view is expected to stay in the hierarchy,
		// set to GONE.
		activity.findViewById(R.id.btnCloseVideoView).performClick();
		assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
		assertEquals(View.GONE, activity.mVideoLayout.getVisibility());
		assertEquals(View.GONE, videoView.getVisibility());
	}
}
