/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mCallback;
    private float mElapsed;
    private boolean mDone;

    public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
        mSeconds = seconds;
        mAutoReset = autoReset;
        mCallback = callback;
    }

    /* Calls back once per period the ticks add up to; only once without autoReset. */
    public void onUpdate(float secondsElapsed) {
        if (mDone) {
            return;
        }
        mElapsed += secondsElapsed;
        while (mElapsed >= mSeconds) {
            mElapsed -= mSeconds;
            mDone = !mAutoReset;
            mCallback.onTimePassed(this);
            // A period of zero or less fires once per update here; AndEngine's loop would not end.
            if (mDone || mSeconds <= 0) {
                return;
            }
        }
    }

    public void reset() {
        mElapsed = 0;
        mDone = false;
    }
}
