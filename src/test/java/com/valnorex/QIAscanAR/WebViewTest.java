/*
 * Checks the web overlay that the header buttons open: which URL each one loads, that closing
 * removes the overlay from the view tree, and how the toolbar, link handling and loading dialog
 * behave. The client's callbacks are called directly in place of real page loads.
 */
package com.valnorex.QIAscanAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

	private final QIAscanARNativeActivity activity = Host.startWithControls();

	/** Clicks a header button and returns the URL that its overlay loaded, leaving it open. */
	private String open(int button) {
		activity.findViewById(button).performClick();
		// The shadow records the URL of the last load call, which is the page the button asked
		// for.
		return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	private String openAndClose(int button) {
		String url = open(button);
		activity.findViewById(R.id.btnCloseWebView).performClick();
		// Closing is expected to take the whole overlay out of the view tree, not just hide it.
		assertNull(activity.findViewById(R.id.webViewComplete));
		return url;
	}

	@Test
	public void headerButtonsOpenTheirPages() {
		assertEquals("http://company.example", openAndClose(R.id.btnLogo));
		assertEquals("http://www.company.example/About-US/Contact/Global-Contacts", openAndClose(R.id.btnContact));
		assertEquals("http://www.company.example/products/product.aspx#Tabs=t1", openAndClose(R.id.btnDetails));

		// Help is opened with open() so the back button can be checked while its page shows; for
		// help pages it is expected to be hidden.
		assertEquals("file:///android_asset/html/help/general.html", open(R.id.btnHelp));
		assertEquals(View.GONE, activity.findViewById(R.id.btnBack).getVisibility());
		activity.findViewById(R.id.btnCloseWebView).performClick();
		// Once the model is in focus, the help button loads the demo page in place of the general
		// one.
		activity.onModelInFocus();
		assertEquals("file:///android_asset/html/help/demo.html", openAndClose(R.id.btnHelp));
	}

	@Test
	public void toolbarDrivesTheWebViewAndLinksStayInside() {
		open(R.id.btnLogo);
		WebView webView = activity.findViewById(R.id.webview);
		ShadowWebView shadow = shadowOf(webView);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnBack).getVisibility());
		WebViewClient client = shadow.getWebViewClient();

		// The client returns true and loads the link in the activity's own WebView, so links stay
		// inside the overlay.
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://company.example/next"));
		assertEquals("http://company.example/next", shadow.getLastLoadedUrl());
		// Robolectric's WebView keeps no history of its own: the two pages are entered by hand
		shadow.pushEntryToHistory("http://company.example");
		shadow.pushEntryToHistory("http://company.example/next");
		activity.findViewById(R.id.btnBack).performClick();
		activity.findViewById(R.id.btnForward).performClick();
		activity.findViewById(R.id.btnReload).performClick();
		activity.findViewById(R.id.btnStop).performClick();
		// Stop is clicked, but only the back, forward and reload counts are checked.
		assertEquals(1, shadow.getGoBackInvocations());
		assertEquals(1, shadow.getGoForwardInvocations());
		assertEquals(1, shadow.getReloadInvocations());

		// A resource load is expected to show the Loading dialog, and the page's finish to dismiss
		// it.
		client.onLoadResource(webView, "http://company.example/logo.png");
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("Loading...", shadowOf((ProgressDialog) loading).getMessage());
		client.onPageFinished(webView, "http://company.example/next");
		assertFalse(loading.isShowing());
		// a late script after the page finished brings no dialog back; the next page does
		client.onLoadResource(webView, "http://company.example/late.js");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A new page start lets the next resource load show the dialog again.
		client.onPageStarted(webView, "http://company.example/other", null);
		client.onLoadResource(webView, "http://company.example/other.png");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
