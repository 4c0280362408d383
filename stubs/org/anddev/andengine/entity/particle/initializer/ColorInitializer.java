/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.initializer;

/**
 * Keeps the colour only; no particle is ever coloured by it here.
 */
public class ColorInitializer implements IParticleInitializer {
    private final float mRed, mGreen, mBlue;

    public ColorInitializer(float red, float green, float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }
}
