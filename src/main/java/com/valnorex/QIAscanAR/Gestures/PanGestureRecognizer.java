package com.valnorex.QIAscanAR.Gestures;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listens to the touches of a view and reports each pan to a PanGestureListener: onTouch once at
 * touch-down with the touch point, onPan on each position change and onLift once on release, both
 * with the displacement from the touch-down point.
 */
public class PanGestureRecognizer implements View.OnTouchListener {
    private final PanGestureListener mListener;
    private float mStartX;
    private float mStartY;
    private float mLastX;
    private float mLastY;

    public PanGestureRecognizer(View view, PanGestureListener listener) {
        mListener = listener;
        view.setOnTouchListener(this);
    }

    /**
     * Consumes every touch, so that the whole gesture reaches this view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = mLastX = x;
                mStartY = mLastY = y;
                mListener.onTouch(view, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (x != mLastX || y != mLastY) {
                    mLastX = x;
                    mLastY = y;
                    mListener.onPan(view, x - mStartX, y - mStartY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mListener.onLift(view, x - mStartX, y - mStartY);
                break;
        }
        return true;
    }
}
