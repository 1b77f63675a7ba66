/*
 * Hosts the Unity player inside a NativeActivity and lays an Android control overlay over its
 * view. Pinch gestures go straight to Unity as messages to "MessageReceiver". Pan gestures move
 * the two seek bars instead, and the bars' change listeners send the rotate and open/close values,
 * so dragging and sliding share one path. The public entry points post their view work to the UI
 * thread through UnityPlayer.currentActivity. Hotspot clicks play a video from a string-array
 * resource above the 3D view, and the overlay buttons open a web view layer. Lifecycle, focus, key
 * and configuration events are passed on to the UnityPlayer.
 */
package com.valnorex.QIAscanAR;

import android.app.AlertDialog;
import android.app.NativeActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.valnorex.QIAscanAR.CustomWidgets.VerticalSeekBar;
import com.valnorex.QIAscanAR.Gestures.PanGestureListener;
import com.valnorex.QIAscanAR.Gestures.PanGestureRecognizer;
import com.valnorex.QIAscanAR.WebViewClient.CustomWebViewClient;
import com.unity3d.player.UnityPlayer;

public class QIAscanARNativeActivity extends NativeActivity implements PanGestureListener, MediaPlayer.OnPreparedListener
{
	/**
	 * Static so that onHotspotClicked can show the dialog and the media player callback onPrepared
	 * can later dismiss the same instance.
	 */
	static public ProgressDialog progressDialog;

	protected UnityPlayer mUnityPlayer;

	/**
	 * True while the bottom and vertical control areas are shown and the focus image is hidden;
	 * only toggleModelInFocus flips it after initControlsState resets it.
	 */
	protected boolean mIsModelInFocus;
	/**
	 * Counts consecutive not-in-focus reports; onModelInFocus resets it to zero.
	 */
	protected int mModelNotInFocusCount;
	/**
	 * Null until the first hotspot click; after that the same layout is reused and only shown or
	 * hidden.
	 */
	protected View mVideoLayout;
	/**
	 * Replaced by a freshly inflated layout on every startWebView call.
	 */
	protected View mWebViewLayout;
	/**
	 * Used both to invert the horizontal bar's progress into a rotation value and as the reference
	 * for that inversion, independent of the bar's own max.
	 */
	private final int SEEK_BAR_HORIZONTAL_MAX_VALUE = 359;
	private final int SEEK_BAR_HORIZONTAL_MIN_VALUE = 0;
	/**
	 * With a value of 1, the controls hide on the third consecutive not-in-focus report: the
	 * counter goes 0 to 1, then 1 to 2, and only then is 2 greater than 1.
	 */
	private final int NOT_IN_FOCUS_THRESHOLD = 1;
	/**
	 * Null until activateUI runs, which is why the touch dispatchers check it before use.
	 */
	protected ScaleGestureDetector mScaleDetector = null;
	protected PanGestureRecognizer mPanRecognizer = null;
	/**
	 * Filled by onHotspotClicked and read later by its UI-thread runnable; index 0 is the name, 1
	 * the video URL and 2 the number.
	 */
	String[] mHotspotArray;
	/**
	 * The horizontal (x) and vertical (y) seek bar progress at touch start.
	 */
	PointF touchStartProgress = new PointF(0,0);
	/**
	 * Display size in pixels, used by onPan to turn pan distance into seek bar steps.
	 */
	Point dim;
	/**
	 * Also decides in onWindowFocusChanged whether a focus loss reaches Unity.
	 */
	boolean mIsPlayingVideo;
	
	// Setup activity layout
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The player is created before super.onCreate so that it exists before any other activity
		// setup runs.
		mUnityPlayer = new UnityPlayer(this);
		dim = getMeasureDevice();

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		// NativeActivity claims the window surface in its own onCreate; passing null afterwards
		// releases that claim so the Unity view can render into the window.
		getWindow().takeSurface(null);
		
		Log.v("UnityEvent", "start QIAscanARNativeActivity");

		getWindow().setFormat(PixelFormat.RGB_565);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Falls back to mode 1 when the player settings hold no "gles_mode" entry.
		int glesMode = mUnityPlayer.getSettings().getInt("gles_mode", 1);
		mUnityPlayer.init(glesMode, false);
		
		View playerView = mUnityPlayer.getView();
		setContentView(playerView);
		playerView.requestFocus();
	}


	public void activateUI() {
		Log.v("UnityEvent", "activateUI()");
		
		// View work has to run on the UI thread, so it is posted there.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				View mainLayout = QIAscanARNativeActivity.this.getLayoutInflater().inflate(R.layout.main_layout, null);
				// Added on top of the Unity view rather than replacing it, so the 3D scene stays
				// visible behind the controls.
				addContentView(mainLayout, new ViewGroup.LayoutParams (ViewGroup.LayoutParams. FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				mainLayout.bringToFront();
				
				View unityArea = findViewById(R.id.unityArea);
				initButtonsEventHandler();
				initSeekBarsEventHanlder();
				initScaleDetection(unityArea);
				initPanGestureDetection(unityArea);
				// Runs last so that the areas the earlier steps wired up start hidden, with only
				// the focus image showing.
				initControlsState();
			}
		});

	}


	public void deactivateUI() {
		Log.v("UnityEvent", "deactivateUI()");
		
		// Removal is posted to the UI thread for the same reason activateUI posts its inflation.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// remove the controls overlay that activateUI added
				View mainLayout = findViewById(R.id.masterArea);
				((ViewGroup)mainLayout.getParent()).removeView(mainLayout);
			}
		});

	}


	public void onModelInFocus() {
		// Any in-focus report restarts the count, so only an unbroken run of not-in-focus reports
		// can hide the controls.
		mModelNotInFocusCount = 0;
		
		// Checked first on the calling thread to avoid posting a runnable on every frame while the
		// model is already in focus.
		if (mIsModelInFocus == false) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
					// an earlier post may have toggled already
					if (mIsModelInFocus == false) {
						toggleModelInFocus();
					}
				}
			});
		}
	}


	/**
	 * Not-in-focus reports are ignored unless the controls are showing, so the counter only grows
	 * while the model is in focus.
	 */
	public void onModelNotInFocus() {
		if (mIsModelInFocus == true) {
			// The counter is not reset here; after the toggle, mIsModelInFocus is false and
			// further calls do nothing until onModelInFocus runs again.
			if (mModelNotInFocusCount > NOT_IN_FOCUS_THRESHOLD) {
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					public void run() {
						// an earlier post may have toggled already
						if (mIsModelInFocus == true) {
							toggleModelInFocus();
						}
					}
				});
			} else {
				mModelNotInFocusCount++;
			}
		}
	}

	public void onHotspotClicked(final String hotspotId)
	{
		Log.v("UnityEvent", "onHotspotClicked()" + "parameter:" + hotspotId);
	
		Resources res = getResources();
		// The hotspot id names a string-array resource; if none exists, getIdentifier returns 0
		// and getStringArray throws on the calling thread, before anything is posted.
		int id = res.getIdentifier(hotspotId, "array", getPackageName());
		// The array needs at least three entries, or the log lines below throw an index exception.
		mHotspotArray = res.getStringArray(id);
		
		Log.v("HOTSPOT", "name: " + mHotspotArray[0]);
		Log.v("HOTSPOT", "url: " + mHotspotArray[1]);
		Log.v("HOTSPOT", "number: " + mHotspotArray[2]);
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				try
				{
					// Shown before playback starts; onPrepared dismisses it once the video is
					// ready, and cancelable lets the user close it earlier.
					QIAscanARNativeActivity.progressDialog = ProgressDialog.show(QIAscanARNativeActivity.this, "","Buffering video...",true);
					QIAscanARNativeActivity.progressDialog.setCancelable(true);
					// Set before focus moves to the dialog, so onWindowFocusChanged passes that
					// focus loss on to Unity.
					mIsPlayingVideo = true;
					boolean isLayoutCreated = false;
					
					// adding layout dynamically if not yet created
					if (mVideoLayout == null)
					{
						mVideoLayout = QIAscanARNativeActivity.this.getLayoutInflater().inflate(R.layout.video_layout, null);
						addContentView(mVideoLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
						isLayoutCreated = true;
					}
					else
					{
						mVideoLayout.setVisibility(View.VISIBLE);
					}
					
					mVideoLayout.bringToFront();
					VideoView videoView = ((VideoView) findViewById(R.id.videoView));
					// The activity itself is the prepared listener, reached through the cast of
					// UnityPlayer.currentActivity.
					videoView.setOnPreparedListener((MediaPlayer.OnPreparedListener)UnityPlayer.currentActivity);
					
					ImageButton closeButton = ((ImageButton) findViewById(R.id.btnCloseVideoView));
					// A new listener is set on every click and replaces the previous one on the
					// same button.
					closeButton.setOnClickListener(new View.OnClickListener() {
			    		public void onClick(View v) {
			        		Log.v("ImageButton", "closeButton!");
			        		
			    			VideoView videoView = ((VideoView) findViewById(R.id.videoView));
			    			videoView.stopPlayback();
			    			
			    			mVideoLayout.setVisibility(View.GONE);
			    			videoView.setVisibility(View.GONE);
			    			// Moves the video surface back below the Unity surface so the 3D view
			    			// draws again.
			    			videoView.setZOrderOnTop(false);
			    			mIsPlayingVideo = false;
			    		}
			    	});
		
					EditText titleEdit = ((EditText) findViewById(R.id.editVideoTitle));
					titleEdit.setText(mHotspotArray[2] + ". " + mHotspotArray[0]);
					
					videoView.setVisibility(View.VISIBLE);
					// The video view renders on its own surface, which would otherwise sit beneath
					// the Unity surface.
					videoView.setZOrderOnTop(true);
					videoView.setZOrderMediaOverlay(true);
					videoView.requestLayout();
					videoView.resume();
					
					String videoUrl = mHotspotArray[1];
					Uri video = Uri.parse(videoUrl);
					videoView.setVideoURI(video);
					videoView.bringToFront();
					videoView.requestFocus();
					videoView.start();
				}
				catch (Exception e)
				{
					Context context = getApplicationContext();
					CharSequence text = "This video cannot be played!";
					int duration = Toast.LENGTH_SHORT;

					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
					VideoView videoView = ((VideoView) findViewById(R.id.videoView));
					videoView.stopPlayback();

					mVideoLayout.setVisibility(View.GONE);
					videoView.setVisibility(View.GONE);
					videoView.setZOrderOnTop(false);
					mIsPlayingVideo = false;
					QIAscanARNativeActivity.progressDialog.dismiss(); 
				}
			}
		});
	}


	private void initControlsState()
	{
		mIsModelInFocus = false;
		mModelNotInFocusCount = 0;
		
		// The vertical and bottom areas start hidden until the model comes into focus.
		View lowerRightContainer = findViewById(R.id.verticalArea);
		lowerRightContainer.bringToFront();
		lowerRightContainer.setVisibility(View.GONE);

		View centerBottomContainer = findViewById(R.id.bottomArea);
		centerBottomContainer.bringToFront();
		centerBottomContainer.setVisibility(View.GONE);
		
		View imageView = findViewById(R.id.imgFocus);
		imageView.setVisibility(View.VISIBLE);
		
		mIsPlayingVideo = false;
	}


	private void toggleModelInFocus() {
		// Toggle mIsModelInFocus
		int visibility = (mIsModelInFocus == true ? View.GONE : View.VISIBLE);
		View lowerRightContainer = findViewById(R.id.verticalArea);
		lowerRightContainer.setVisibility(visibility);
		View centerBottomContainer = findViewById(R.id.bottomArea);
		centerBottomContainer.setVisibility(visibility);
		
		View imageView = findViewById(R.id.imgFocus);
		imageView.setVisibility(mIsModelInFocus == true ? View.VISIBLE : View.GONE);

		mIsModelInFocus = !mIsModelInFocus;
	}

	
	private void initButtonsEventHandler() {
		ImageButton logoButton = ((ImageButton) findViewById(R.id.btnLogo));
		logoButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
        		Log.v("ImageButton", "Logo!");
        		startWebView("http://company.example");
    		}
    	});
		ImageButton helpButton = ((ImageButton) findViewById(R.id.btnHelp));
		helpButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
        		Log.v("ImageButton", "Help!");
        		// Shows the general help page when no model is in focus, and the demo help page
        		// when one is.
        		if (mIsModelInFocus == false) {
        			startWebView("file:///android_asset/html/help/general.html", true);
        		} else {
        			startWebView("file:///android_asset/html/help/demo.html", true);
        		}
    		}
    	});
		ImageButton contactButton = ((ImageButton) findViewById(R.id.btnContact));
		contactButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
        		Log.v("ImageButton", "Contact!");
        		startWebView("http://www.company.example/About-US/Contact/Global-Contacts");
    		}
    	});
		ImageButton detailsButton = ((ImageButton) findViewById(R.id.btnDetails));
		detailsButton.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
        		Log.v("ImageButton", "detailsButton!");
        		startWebView("http://www.company.example/products/product.aspx#Tabs=t1");
    		}
    	});
	}
	
	
	private void initSeekBarsEventHanlder() {
		// catch change of horizontal seek bar
		SeekBar sb = (SeekBar)findViewById(R.id.seekBarHorizontal);
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Sends the inverted value: progress 0 sends "359" and progress 359 sends "0".
				UnityPlayer.UnitySendMessage("MessageReceiver", "RotateModel", Integer.toString(SEEK_BAR_HORIZONTAL_MAX_VALUE - progress));
			}
		});

		// Catch change of vertical seek bar
		SeekBar vb = (SeekBar)findViewById(R.id.seekBarVertical);
		vb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The vertical bar's progress is forwarded unchanged as the open/close animation
				// value.
				UnityPlayer.UnitySendMessage("MessageReceiver", "SetOpenCloseAnimation", Integer.toString(progress));
			}
		});
	}
	
	
	private void initScaleDetection(View unityArea) {
	    Log.v("UnityEvent", "initScaleDetection");
	    mScaleDetector = new ScaleGestureDetector(this,
	            new ScaleGestureDetector.OnScaleGestureListener() {
	            
	        // Span at pinch start; each zoom message is measured from this value, not from the
	        // previous event.
	        float startSpan = 0;

	        @Override
	        public boolean onScaleBegin(ScaleGestureDetector detector) {
	            startSpan = detector.getCurrentSpan();
	            UnityPlayer.UnitySendMessage("MessageReceiver", "ZoomModelBegin", "");
	            return true;
	        }

	        @Override
	        public void onScaleEnd(ScaleGestureDetector detector) {
	            UnityPlayer.UnitySendMessage("MessageReceiver", "ZoomModelEnd", "");
	        }

	        @Override
	        public boolean onScale(ScaleGestureDetector detector) {
	            // Skips events with no change in scale, so Unity receives no zero-change zoom
	            // messages.
	            if (mScaleDetector.getScaleFactor() != 1) {
	                // Example: fingers spreading from 200 to 350 pixels apart send "1.5", and
	                // pinching back to 100 pixels sends "-1.0".
	                UnityPlayer.UnitySendMessage("MessageReceiver", "ZoomModel", Float.toString((detector.getCurrentSpan() - startSpan) * 0.01f));
	            }
	            return true;
	        }
	    });
	}
	
	
	private void initPanGestureDetection(View unityArea) {
	    Log.v("UnityEvent", "initPanGestureDetection");
	    mPanRecognizer = new PanGestureRecognizer(unityArea, this);
	}
	
	
	/**
	 * Falls back through three sources, each overriding the last when it works: the display
	 * metrics, which leave out window decorations, then getRawWidth and getRawHeight, then
	 * getRealSize. Methods looked up by reflection that are missing or that fail leave the
	 * previous values in place.
	 */
	public Point getMeasureDevice() {
	    WindowManager w = UnityPlayer.currentActivity.getWindowManager();
	    Display d = w.getDefaultDisplay();

	    DisplayMetrics metrics = new DisplayMetrics();
	    d.getMetrics(metrics);
	    int widthPixels = metrics.widthPixels;
	    int heightPixels = metrics.heightPixels;

	    // includes window decorations (statusbar bar/menu bar)
	    try {
	        widthPixels = (Integer) Display.class.getMethod("getRawWidth").invoke(d);
	        heightPixels = (Integer) Display.class.getMethod("getRawHeight").invoke(d);
	    } catch (Exception ignored) {}

	    // includes window decorations (statusbar bar/menu bar)
	    try {
	        Point realSize = new Point();
	        Display.class.getMethod("getRealSize", Point.class).invoke(d, realSize);
	        widthPixels = realSize.x;
	        heightPixels = realSize.y;
	    } catch (Exception ignored) {}

	    return new Point(widthPixels, heightPixels);
	}
	
	
	// Pan recognizer handling
	@Override
	public void onTouch(View v, float x, float y) {
		SeekBar seekBarH = (SeekBar)findViewById(R.id.seekBarHorizontal);
		// Records both bars' progress at touch start, because onPan adds the pan offset to these
		// values rather than to the bars' current progress.
		touchStartProgress.x = seekBarH.getProgress();
		
		SeekBar seekBarV = (SeekBar)findViewById(R.id.seekBarVertical);
		touchStartProgress.y = seekBarV.getProgress();
	}
	
	
	@Override
	public void onPan(View v, float x, float y) {
		// The larger axis wins, and a tie goes to the vertical branch, so a single pan moves only
		// one bar at a time.
		if (Math.abs(x) > Math.abs(y)) //horizontal panning
		{
			SeekBar seekBar = (SeekBar)findViewById(R.id.seekBarHorizontal);
			// Maps pixels to progress steps. Example: on a 1080-pixel-wide display with a max of
			// 359, each pixel is 1080/359 times 0.3, about 0.9 steps, so panning 100 pixels from
			// progress 50 gives 140.2, rounded to 140.
			float newDelta = dim.x/(seekBar.getMax() * 1.0f) * 0.3f;
			float x2 = touchStartProgress.x + (x*newDelta);
			
			if (x2 > seekBar.getMax())
			{
				x2 = seekBar.getMax();	
			}
			// Clamped into the bar's range, since panning far past either edge would give values
			// beyond it.
			if (x2 <= SEEK_BAR_HORIZONTAL_MIN_VALUE)
			{
				x2 = SEEK_BAR_HORIZONTAL_MIN_VALUE;
			}
		
			seekBar.setProgress(Math.round(x2));
		}
		else//vertical panning
		{
			
			VerticalSeekBar seekBar = (VerticalSeekBar)findViewById(R.id.seekBarVertical);
			// Example: with a max of 100 on a 1920-pixel-tall display, each pixel is 100/1920
			// times 3, about 0.156 steps, so 200 pixels gives a change of about 31.
			float newDelta = (seekBar.getMax() * 1.0f)/dim.y * 3;
			
			// Subtracted, so a pan with negative y raises the progress and a positive y lowers it.
			float y2 = touchStartProgress.y - (y * newDelta);	
							
			if (y2 > seekBar.getMax())
			{
				y2 = seekBar.getMax();
			}
			if (y2 <= 0)
			{
				y2 = 0;
			}
			
			// Uses the VerticalSeekBar call instead of setProgress, so the change listener still
			// sends the open/close value to Unity.
			seekBar.setProgressAndThumb(Math.round(y2));
		}
		
	}


	@Override
	public void onLift(View v, float x, float y) {
	}
	
	
	private void sendContactMail() {   
	    Intent i = new Intent(android.content.Intent.ACTION_SEND);
	    i.setType("plain/text");
	    String[] recipients = { "webmaster@company.example" };
	    i.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
	    i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback QIAscanAR");
	    startActivity(Intent.createChooser(i, "Send your email in:"));    
	}
	
	
	private void startWebView(String url) {
		startWebView(url, false);
	}
	
	
	private void startWebView(String url, boolean useAssetFolder) {
		// Each call inflates and adds a new layer on top; the close button later removes the
		// webViewComplete view from its parent.
		mWebViewLayout = QIAscanARNativeActivity.this.getLayoutInflater().inflate(R.layout.web_view, null);
		addContentView(mWebViewLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		WebView webview = (WebView)findViewById(R.id.webview);
		ImageButton btnBack = (ImageButton)findViewById(R.id.btnBack);
		ImageButton btnForward = (ImageButton)findViewById(R.id.btnForward);
		ImageButton btnStop = (ImageButton)findViewById(R.id.btnStop);
		ImageButton btnReload = (ImageButton)findViewById(R.id.btnReload);
		
		
		// The client gets the navigation buttons and the asset flag; the help pages pass true, the
		// remote pages false.
		CustomWebViewClient wvClient = new CustomWebViewClient(webview, btnBack, btnForward, btnStop, btnReload, useAssetFolder);
		webview.setWebViewClient(wvClient);
		
		WebSettings webSettings = webview.getSettings();
		// JavaScript is enabled for every page this method loads, remote pages included.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webview.setScrollbarFadingEnabled(false);
		webSettings.setBuiltInZoomControls(true);
		webview.loadUrl(url);
		
		
		ImageButton closeButton = ((ImageButton) findViewById(R.id.btnCloseWebView));
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.v("ImageButton", "closeButton!");
    
                // remove Webview from layout
                ViewGroup parent = (ViewGroup)QIAscanARNativeActivity.this.findViewById(R.id.webViewComplete).getParent();
                parent.removeView(QIAscanARNativeActivity.this.findViewById(R.id.webViewComplete));
            }
        });
	}

	/*
	 * Unity callback to process start/resume/pause/stop/destroy
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		mUnityPlayer.quit();
	}


	@Override protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
		
		// A finishing activity also shuts the player down here, before onDestroy runs.
		if(isFinishing()) {
			mUnityPlayer.quit();
		}
	}


	@Override protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}

 
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	// onWindowFocusChanged does not necessarily mean that onPause/onResume or onCreate/onDestroy were called
	// i.e. if the user pulls down the notification bar, your fragment will still be resumed
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Log.v("TEST", "onWindowFocusChanged1: " + Boolean.toString(hasFocus));
		
		super.onWindowFocusChanged(hasFocus);
		
		Log.v("TEST", "onWindowFocusChanged2: " + Boolean.toString(hasFocus));
		// Gaining focus always reaches Unity, but losing focus reaches it only while a video
		// plays; other focus losses, such as the notification shade, leave the Unity view running.
		if (hasFocus || mIsPlayingVideo)
			mUnityPlayer.windowFocusChanged(hasFocus);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only ACTION_MULTIPLE events go to the player; all other key events follow the normal
		// activity path.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.onKeyMultiple(event.getKeyCode(), event.getRepeatCount(), event);
		return super.dispatchKeyEvent(event);
	}
	
	
	@SuppressWarnings("unused")
	private void showMessageBox(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // Set Dialog Title
        alertDialog.setTitle("Test");
        // Set Dialog Message
        alertDialog.setMessage(msg);
        alertDialog.show();
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Pass the event to the scale detector.
	    if(mScaleDetector != null){
	        // Every touch is fed to the detector before child views see it, so a pinch works even
	        // when it starts over the overlay controls.
	        mScaleDetector.onTouchEvent(event);
	    }
	    return super.dispatchTouchEvent(event);
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.v("UnityEvent", "onTouchEvent fingerCount:" + event.getPointerCount());

		// Pass the event to the scale detector.
	    if(mScaleDetector != null){
	        mScaleDetector.onTouchEvent(event);
	    }
	    
	    return super.onTouchEvent(event);
	}
	
	
	// media player callback if video is ready
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		Log.v("UnityEvent", "onPreparedvideo is prepared 123");
		// Closes the buffering dialog that onHotspotClicked opened.
		progressDialog.dismiss(); 
	}
}
