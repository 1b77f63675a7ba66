package com.valnorex.QIAscanAR;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

/**
 * Shows the splash layout for 5 seconds, then starts QIAscanARProxyActivity. Both flags are saved
 * to the bundle, so they survive recreation.
 */
public class SplashScreen extends Activity {
    private Handler continueHandler = null;
    private final static String TIMER_CREATED = "timerCreated";
    
    private Boolean timerCreated = false;
    private final static String ACTIVITY_LEFT = "activityLeft";
    
    private Boolean activityLeft = false;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Log.v("UnityEvent", "start splashscreen");
    	setContentView(R.layout.splash_layout);
    	
    	// Restore the previous state
    	restoreInstanceState(savedInstanceState);
    	
    	// Create the timer for the timeout
    	createContinueTimer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// Save the state of the activity
    	outState.putBoolean(TIMER_CREATED, timerCreated);
    	outState.putBoolean(ACTIVITY_LEFT, activityLeft);
    	
    	super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	restoreInstanceState(savedInstanceState);
    	
    	super.onRestoreInstanceState(savedInstanceState);
    }
    
    /**
     * On a first start the bundle is null, so both flags keep their default false.
     */
    private void restoreInstanceState(Bundle savedInstanceState)
    {
    	if(savedInstanceState != null)
    	{
    		// Get if the timer is already created
    		timerCreated = savedInstanceState.getBoolean(TIMER_CREATED);
    		
    		// Get if the activity is already left
    		activityLeft = savedInstanceState.getBoolean(ACTIVITY_LEFT);
    	}
    }
    
	private void createContinueTimer()
	{
		// Timer already created
		if(timerCreated) {
			return;
		}
		
		// Duration of 5 seconds
		int splashScreenDuration = 5000;
		
		// Register a timeout Handler
		this.continueHandler = new Handler();
		this.continueHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Interval for the timeout is reached so leave the splash screen
				SplashScreen.this.leaveActivity();
			}
		}, splashScreenDuration);

		timerCreated = true;
	}
	
	/**
	 * The delayed Handler runs this on the main thread. activityLeft, restored as true after
	 * recreation, keeps the proxy activity from being started twice.
	 */
	private void leaveActivity()
	{
		Log.v("UnityEvent", "leaveActivity " + activityLeft);
		if(!activityLeft)
		{
			// Hide all other widgets that still might be displayed
			this.findViewById(android.R.id.content).setVisibility(View.GONE);
			
			// Start the proxy activity without animation
		    Intent intent = new Intent(this, QIAscanARProxyActivity.class);
		    // No transition animation plays between splash and proxy.
		    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
		    
			// Memorize that the activity left to avoid loops
			activityLeft = true;
		}
	}
	
}
