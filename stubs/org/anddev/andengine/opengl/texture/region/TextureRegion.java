/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Stores only the region's bounds, and only the width and height can be read back.
 */
public class TextureRegion {
    private final Texture mTexture;
    private final int mX, mY, mWidth, mHeight;

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        mTexture = texture;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
}
