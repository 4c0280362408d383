/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Splits its region into equal tiles by integer division; for example, a width of 100 over 3
 * columns gives 33.
 */
public class TiledTextureRegion extends TextureRegion {
    private final int mColumns, mRows;

    public TiledTextureRegion(Texture texture, int x, int y, int width, int height, int columns, int rows) {
        super(texture, x, y, width, height);
        mColumns = columns;
        mRows = rows;
    }

    public int getTileWidth() { return getWidth() / mColumns; }
    public int getTileHeight() { return getHeight() / mRows; }
}
