/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
    /* Marks the texture loaded and tells its listener; false if it already was. */
    public synchronized boolean loadTexture(Texture texture) {
        if (texture.isLoadedToHardware()) {
            return false;
        }
        texture.setLoadedToHardware(true);
        if (texture.getTextureStateListener() != null) {
            texture.getTextureStateListener().onLoadedToHardware(texture);
        }
        return true;
    }
}
