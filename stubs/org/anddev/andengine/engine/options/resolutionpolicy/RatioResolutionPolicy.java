/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float mRatio;

    /**
     * Only stores the ratio; AndEngine's policy also measures the view.
     */
    public RatioResolutionPolicy(float width, float height) { mRatio = width / height; }
}
