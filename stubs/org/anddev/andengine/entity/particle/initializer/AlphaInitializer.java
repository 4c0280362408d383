/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.initializer;

public class AlphaInitializer implements IParticleInitializer {
    private final float mAlpha;

    public AlphaInitializer(float alpha) {
        mAlpha = alpha;
    }
}
