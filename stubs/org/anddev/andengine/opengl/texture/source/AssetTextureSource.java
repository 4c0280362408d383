/* Stand-in for AndEngine's GLES1 API: reads only the asset image's size. */
package org.anddev.andengine.opengl.texture.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextureSource implements ITextureSource {
    private final Context mContext;
    private final String mPath;
    private int mWidth, mHeight;

    public AssetTextureSource(Context context, String path) {
        mContext = context;
        mPath = path;
    }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }

    /* The size stays 0x0 if this throws. */
    public void readSize() throws IOException {
        // AndEngine reads the size in its constructor and only logs an IOException; here this call
        // throws it.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = mContext.getAssets().open(mPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth < 0 || options.outHeight < 0) {
            throw new IOException("Cannot decode " + mPath);
        }
        mWidth = options.outWidth;
        mHeight = options.outHeight;
    }
}
