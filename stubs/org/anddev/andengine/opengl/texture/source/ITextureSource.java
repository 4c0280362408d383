/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.opengl.texture.source;

public interface ITextureSource {
    int getWidth();

    int getHeight();
}
