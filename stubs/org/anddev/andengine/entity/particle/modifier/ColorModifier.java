/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.modifier;

/**
 * Keeps the values only; it changes no particle's colour, unlike AndEngine.
 */
public class ColorModifier implements IParticleModifier {
    private final float mFromRed, mToRed, mFromGreen, mToGreen, mFromBlue, mToBlue, mFromTime, mToTime;

    public ColorModifier(float fromRed, float toRed, float fromGreen, float toGreen,
            float fromBlue, float toBlue, float fromTime, float toTime) {
        mFromRed = fromRed;
        mToRed = toRed;
        mFromGreen = fromGreen;
        mToGreen = toGreen;
        mFromBlue = fromBlue;
        mToBlue = toBlue;
        mFromTime = fromTime;
        mToTime = toTime;
    }
}
