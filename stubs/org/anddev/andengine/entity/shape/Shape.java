/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObject;

public abstract class Shape extends Entity implements IShape, ITouchArea {
    protected final float mWidth, mHeight;
    private final BufferObject mVertexBuffer = new BufferObject();

    /* Rotation and scale centres start at the middle. */
    protected Shape(float x, float y, float width, float height) {
        super(x, y);
        mWidth = width;
        mHeight = height;
        setRotationCenter(width / 2, height / 2);
        setScaleCenter(width / 2, height / 2);
    }

    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getWidthScaled() { return mWidth * mScaleX; }
    public float getHeightScaled() { return mHeight * mScaleY; }
    public BufferObject getVertexBuffer() { return mVertexBuffer; }
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) { return false; }

    /* Inside the scaled bounds; rotation is ignored. */
    public boolean contains(float x, float y) {
        // AndEngine tests the scene-transformed shape instead, so results here differ for rotated
        // shapes and for children of moved parents.
        final float left = mX + mScaleCenterX * (1 - mScaleX);
        final float top = mY + mScaleCenterY * (1 - mScaleY);
        return x >= left && x < left + getWidthScaled() && y >= top && y < top + getHeightScaled();
    }
}
