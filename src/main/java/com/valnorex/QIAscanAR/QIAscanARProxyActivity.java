package com.valnorex.QIAscanAR;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Started by the splash screen; starts QIAscanARNativeActivity, which hosts the Unity player, and
 * finishes.
 */
public class QIAscanARProxyActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Log.v("UnityEvent", "start QIAscanARProxyActivity");
    	
    	startActivity(new Intent(this, QIAscanARNativeActivity.class));
    	finish();
    }
}
