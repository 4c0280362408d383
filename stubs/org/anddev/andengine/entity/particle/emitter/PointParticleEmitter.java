/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
    private float mCenterX, mCenterY;

    public PointParticleEmitter(float x, float y) { setCenter(x, y); }

    public float getCenterX() { return mCenterX; }
    public float getCenterY() { return mCenterY; }
    public void reset() { }

    public void setCenter(float x, float y) {
        mCenterX = x;
        mCenterY = y;
    }
}
