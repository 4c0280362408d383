/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.engine.camera;

/**
 * Stores the bounds but, unlike AndEngine's Camera, exposes none of them.
 */
public class Camera {
    private final float mX, mY, mWidth, mHeight;

    public Camera(float x, float y, float width, float height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }
}
