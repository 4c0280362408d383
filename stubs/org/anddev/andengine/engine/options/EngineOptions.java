/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

    private final boolean mFullscreen;
    private final ScreenOrientation mOrientation;
    private final IResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final TouchOptions mTouchOptions = new TouchOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();

    /**
     * Keeps these arguments, but unlike AndEngine's EngineOptions offers no getters for them.
     */
    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy policy,
            Camera camera) {
        mFullscreen = fullscreen;
        mOrientation = orientation;
        mResolutionPolicy = policy;
        mCamera = camera;
    }

    public TouchOptions getTouchOptions() { return mTouchOptions; }
    public RenderOptions getRenderOptions() { return mRenderOptions; }
}
