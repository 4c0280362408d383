/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.engine.options;

public class RenderOptions {
    private boolean mDisableVBOs;

    public RenderOptions disableExtensionVertexBufferObjects() {
        mDisableVBOs = true;
        return this;
    }
}
