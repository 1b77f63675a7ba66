package com.valnorex.QIAscanAR.WebViewClient;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.unity3d.player.UnityPlayer;

/**
 * Drives a WebView's toolbar buttons and shows a progress dialog while resources load. Click
 * handlers are attached even when the buttons are hidden.
 */
public class CustomWebViewClient extends WebViewClient {
    
    ProgressDialog mProgressDialog;
    WebView mWebView;
    ImageButton mBackButton;
    ImageButton mStopButton;
    ImageButton mReloadButton;
    ImageButton mForwardButton;
    private boolean hideToolbarButtons;
    private boolean mPageFinished;
    
    /**
     * Creates a new CustomWebViewClient
     * @param webView       The WebView
     * @param backButton    The back button
     * @param forwardButton The forward button
     * @param stopButton    The stop button
     * @param reloadButton  The reload button
     * @param hideToolbarButtons Hides the toolbar buttons when true
     */
    public CustomWebViewClient(WebView webView, ImageButton backButton, ImageButton forwardButton, ImageButton stopButton, ImageButton reloadButton,boolean hideToolbarButtons) {
        mWebView = webView;
        mBackButton = backButton;
        mStopButton = stopButton;
        mReloadButton = reloadButton;
        mForwardButton = forwardButton;
        this.hideToolbarButtons = hideToolbarButtons;
        
        if(hideToolbarButtons){
        mBackButton.setVisibility(View.GONE);
        mStopButton.setVisibility(View.GONE);
        mReloadButton.setVisibility(View.GONE);
        mForwardButton.setVisibility(View.GONE);
        }
       
        
        initEventHandlers();
    }
    
    private void initEventHandlers() {
        // Setup handler for back button
        mBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWebView.goBack();
            }
        });
        
        // Setup handler for stop button
        mStopButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                mWebView.stopLoading();
            }
        });
        
        // Setup handler for reload button
        mReloadButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });

        // Setup handler for forward button
        mForwardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWebView.goForward();
            }
        });
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Stop is enabled on every page start, and nothing in this class disables it again.
        mStopButton.setEnabled(true);
        mPageFinished = false;
    }
    
    /**
     * Loading the URL here and returning true keeps every link inside this WebView instead of
     * handing it to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads all links in the existing WebView
        view.loadUrl(url);
        return true;
    }
    
    /**
     * Runs for every resource, so show() is called many times per page. One dialog is reused until
     * onPageFinished clears it. It belongs to UnityPlayer.currentActivity. Resources that load
     * after onPageFinished show no dialog, as nothing would dismiss it until the next page.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        if (mPageFinished) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(UnityPlayer.currentActivity);
            mProgressDialog.setMessage("Loading...");
        }
        mProgressDialog.show();
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        mPageFinished = true;
        // If the page finishes before any resource loaded, mProgressDialog is null and that
        // exception is caught too.
        try {
            // The view may already be removed from the screen; any exception is ignored then
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                // The next onLoadResource then builds a fresh dialog.
                mProgressDialog = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
