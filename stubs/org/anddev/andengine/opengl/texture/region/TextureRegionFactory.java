/* Stand-in for AndEngine's GLES1 API: regions sized from the asset images. */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

public class TextureRegionFactory {
    public static TextureRegion extractFromTexture(Texture texture, int x, int y, int width, int height) {
        return new TextureRegion(texture, x, y, width, height);
    }

    /**
     * Only reads the image size; AndEngine's version also adds the source to the texture so its
     * pixels are loaded.
     */
    public static TextureRegion createFromAsset(Texture texture, Context context, String path, int x, int y) {
        final AssetTextureSource s = read(texture, context, path);
        return new TextureRegion(texture, x, y, s.getWidth(), s.getHeight());
    }

    public static TiledTextureRegion createTiledFromAsset(Texture texture, Context context, String path,
            int x, int y, int columns, int rows) {
        final AssetTextureSource s = read(texture, context, path);
        return new TiledTextureRegion(texture, x, y, s.getWidth(), s.getHeight(), columns, rows);
    }

    /* A failed read goes to the texture's listener and leaves a 0x0 source. */
    private static AssetTextureSource read(Texture texture, Context context, String path) {
        final AssetTextureSource s = new AssetTextureSource(context, path);
        try {
            s.readSize();
        } catch (IOException e) {
            if (texture.getTextureStateListener() != null) {
                texture.getTextureStateListener().onTextureSourceLoadExeption(texture, s, e);
            }
        }
        return s;
    }
}
