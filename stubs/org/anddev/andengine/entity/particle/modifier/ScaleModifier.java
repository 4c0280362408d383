/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.modifier;

/**
 * Keeps the values only; it scales no particle, unlike AndEngine.
 */
public class ScaleModifier implements IParticleModifier {
    private final float mFromScale, mToScale, mFromTime, mToTime;

    public ScaleModifier(float fromScale, float toScale, float fromTime, float toTime) {
        mFromScale = fromScale;
        mToScale = toScale;
        mFromTime = fromTime;
        mToTime = toTime;
    }
}
