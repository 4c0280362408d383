/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.modifier;

/**
 * Keeps the lifetimes only; no particle expires through it here.
 */
public class ExpireModifier implements IParticleModifier {
    private final float mMinLifeTime, mMaxLifeTime;

    public ExpireModifier(float minLifeTime, float maxLifeTime) {
        mMinLifeTime = minLifeTime;
        mMaxLifeTime = maxLifeTime;
    }
}
