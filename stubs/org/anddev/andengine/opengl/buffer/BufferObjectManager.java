/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
    private static final BufferObjectManager INSTANCE = new BufferObjectManager();

    public static BufferObjectManager getActiveInstance() { return INSTANCE; }

    /**
     * Does nothing, unlike AndEngine's.
     */
    public void unloadBufferObject(BufferObject buffer) { }
}
