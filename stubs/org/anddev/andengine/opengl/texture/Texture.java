/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class Texture {
    public interface ITextureStateListener {
        void onLoadedToHardware(Texture texture);

        void onTextureSourceLoadExeption(Texture texture, ITextureSource source, Throwable throwable);

        void onUnloadedFromHardware(Texture texture);
    }

    private final int mWidth, mHeight;
    private final TextureOptions mOptions;
    private final ITextureStateListener mListener;
    private boolean mLoaded;

    /**
     * Accepts any size; AndEngine throws IllegalArgumentException unless width and height are
     * powers of two.
     */
    public Texture(int width, int height, TextureOptions options, ITextureStateListener listener) {
        mWidth = width;
        mHeight = height;
        mOptions = options;
        mListener = listener;
    }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
    public ITextureStateListener getTextureStateListener() { return mListener; }
    public boolean isLoadedToHardware() { return mLoaded; }
    public void setLoadedToHardware(boolean loaded) { mLoaded = loaded; }
}
