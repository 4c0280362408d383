/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.initializer;

/**
 * Keeps the ranges only; no velocity is ever given to a particle here.
 */
public class VelocityInitializer implements IParticleInitializer {
    private final float mMinX, mMaxX, mMinY, mMaxY;

    public VelocityInitializer(float minX, float maxX, float minY, float maxY) {
        mMinX = minX;
        mMaxX = maxX;
        mMinY = minY;
        mMaxY = maxY;
    }
}
