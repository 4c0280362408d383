/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.engine.options;

public class TouchOptions {
    private boolean mRunOnUpdateThread;

    public TouchOptions setRunOnUpdateThread(boolean run) {
        // The stub's Engine never reads this flag.
        mRunOnUpdateThread = run;
        return this;
    }
}
