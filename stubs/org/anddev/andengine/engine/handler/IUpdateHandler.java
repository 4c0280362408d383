/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);

    void reset();
}
