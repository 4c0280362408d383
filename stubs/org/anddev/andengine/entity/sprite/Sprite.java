/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Shape {
    private final TextureRegion mRegion;

    public Sprite(float x, float y, TextureRegion region) {
        this(x, y, region.getWidth(), region.getHeight(), region);
    }

    public Sprite(float x, float y, float width, float height, TextureRegion region) {
        super(x, y, width, height);
        mRegion = region;
    }
}
