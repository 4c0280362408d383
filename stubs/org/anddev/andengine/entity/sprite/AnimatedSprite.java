/* Stand-in for AndEngine's GLES1 API: steps the tile index, draws nothing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
    private long[] mDurations;
    private int mFirstTile, mLastTile, mTile;
    private boolean mLoop, mAnimating;
    private float mMillis;

    public AnimatedSprite(float x, float y, TiledTextureRegion region) {
        super(x, y, region.getTileWidth(), region.getTileHeight(), region);
    }


    /**
     * No check that durations has lastTile - firstTile + 1 entries, which AndEngine rejects; a
     * short array fails later in onUpdate.
     */
    public AnimatedSprite animate(long[] durations, int firstTile, int lastTile, boolean loop) {
        mDurations = durations;
        mFirstTile = firstTile;
        mLastTile = lastTile;
        mLoop = loop;
        mTile = firstTile;
        mMillis = 0;
        mAnimating = true;
        return this;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        super.onUpdate(secondsElapsed);
        if (!mAnimating) {
            return;
        }
        mMillis += secondsElapsed * 1000;
        long duration = mDurations[mTile - mFirstTile];
        while (mAnimating && duration > 0 && mMillis >= duration) {
            mMillis -= duration;
            if (mTile < mLastTile) {
                mTile++;
            } else if (mLoop) {
                mTile = mFirstTile;
            } else {
                mAnimating = false;
            }
            duration = mDurations[mTile - mFirstTile];
        }
    }
}
