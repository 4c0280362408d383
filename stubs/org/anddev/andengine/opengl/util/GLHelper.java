/* Stand-in for AndEngine's GLES1 API: GL state calls are no-ops. */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.options.RenderOptions;

/**
 * Every method here is empty, so no GL state changes, unlike AndEngine, whose helpers issue the
 * matching GL10 calls.
 */
public class GLHelper {
    public static void reset(GL10 gl) { }
    public static void setPerspectiveCorrectionHintFastest(GL10 gl) { }
    public static void setShadeModelFlat(GL10 gl) { }
    public static void disableLightning(GL10 gl) { }
    public static void disableDither(GL10 gl) { }
    public static void disableDepthTest(GL10 gl) { }
    public static void disableMultisample(GL10 gl) { }
    public static void enableBlend(GL10 gl) { }
    public static void enableTextures(GL10 gl) { }
    public static void enableTexCoordArray(GL10 gl) { }
    public static void enableVertexArray(GL10 gl) { }
    public static void enableCulling(GL10 gl) { }
    public static void enableExtensions(GL10 gl, RenderOptions options) { }
}
