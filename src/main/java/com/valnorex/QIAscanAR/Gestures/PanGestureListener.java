package com.valnorex.QIAscanAR.Gestures;

import android.view.View;

/**
 * Callbacks for one pan gesture: onTouch once at the start, onPan on each position change, onLift
 * once on release. Each call passes the view that owns the listening.
 */
public interface PanGestureListener {

    /**
     * Is called on start of a pan-gesture
     * @param view  The querying view that owns the pan gesture listening
     * @param x The x component of the pan position
     * @param y The y component of the pan position
     */
    public void onTouch(View view, float x, float y);

    /**
     * Is called continuously during a pan gesture as soon as the position of the pan gesture changes
     * @param view  The querying view that owns the pan gesture listening
     * @param x The x component of the pan position (which has changed)
     * @param y The y component of the pan position (which has changed)
     */
    public void onPan(View view, float x, float y);

    /**
     * Is called if the user stops panning
     * @param view  The querying view that owns the pan gesture listening
     * @param x The x component of the pan position from where the gesture was released
     * @param y The y component of the pan position from where the gesture was released
     */
    public void onLift(View view, float x, float y);
}
