/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.modifier;

/**
 * Keeps the values only; no particle's alpha is changed here, unlike AndEngine.
 */
public class AlphaModifier implements IParticleModifier {
    private final float mFromAlpha, mToAlpha, mFromTime, mToTime;

    public AlphaModifier(float fromAlpha, float toAlpha, float fromTime, float toTime) {
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
        mFromTime = fromTime;
        mToTime = toTime;
    }
}
