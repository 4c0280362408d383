/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
    public static final int ACTION_OUTSIDE = MotionEvent.ACTION_OUTSIDE;

    private float mX, mY;
    private int mAction, mPointerID;
    private MotionEvent mMotionEvent;

    /**
     * Allocates a new event on each call, unlike AndEngine, which takes one from a pool.
     */
    public static TouchEvent obtain(float x, float y, int action, int pointerID, MotionEvent motionEvent) {
        final TouchEvent e = new TouchEvent();
        e.set(x, y);
        e.mAction = action;
        e.mPointerID = pointerID;
        e.mMotionEvent = motionEvent;
        return e;
    }

    public static void recycle(TouchEvent e) { e.mMotionEvent = null; }

    public void set(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getAction() { return mAction; }
}
