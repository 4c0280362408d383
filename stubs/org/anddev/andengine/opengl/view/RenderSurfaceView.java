/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.opengl.view;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView {
    public static class Renderer implements GLSurfaceView.Renderer {
        protected final Engine mEngine;

        public Renderer(Engine engine) { mEngine = engine; }

        public void onSurfaceCreated(GL10 gl, EGLConfig config) { }
        public void onSurfaceChanged(GL10 gl, int width, int height) { }
        /**
         * Draws nothing; AndEngine's renderer calls the engine's onDrawFrame.
         */
        public void onDrawFrame(GL10 gl) { }
    }
}
