/*
 * Stand-in for the GL wallpaper library's GLWallpaperService (not served by any registry here). It
 * stands in for the GL thread: once resumed and with a surface, a thread runs the queued events,
 * then calls the renderer's onSurfaceCreated and onSurfaceChanged when they are new and onDrawFrame
 * again and again, with a GL10 that does nothing, until paused or destroyed. Nothing is drawn.
 */
package net.rbgrn.opengl;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public abstract class GLWallpaperService extends WallpaperService {
    public class GLEngine extends Engine implements Runnable {
        public static final int RENDERMODE_CONTINUOUSLY = 1;
        /**
         * Every GL call on this proxy does nothing and returns null, unlike the real GL context
         * the library's thread provides.
         */
        private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
                new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
        private final ArrayList<Runnable> events = new ArrayList<Runnable>();
        private GLSurfaceView.Renderer renderer;
        private Thread thread;
        private boolean resumed, hasSurface, surfaceNew, sizeNew, exit;
        private int width, height;

        /**
         * The depth flag is ignored here, whereas the library picks an EGL config from it.
         */
        public void setEGLConfigChooser(boolean needDepth) {
        }

        /**
         * The mode is ignored and frames are drawn continuously either way, whereas the library
         * honours a dirty-only mode.
         */
        public void setRenderMode(int renderMode) {
        }

        public void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
            thread = new Thread(this, "GLThread");
            thread.start();
        }

        public synchronized void queueEvent(Runnable r) {
            events.add(r);
            notifyAll();
        }

        public synchronized void onResume() {
            resumed = true;
            notifyAll();
        }

        public synchronized void onPause() {
            resumed = false;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                onResume();
            } else {
                onPause();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            synchronized (this) {
                hasSurface = true;
                surfaceNew = true;
                notifyAll();
            }
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            synchronized (this) {
                this.width = width;
                this.height = height;
                sizeNew = true;
                notifyAll();
            }
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            synchronized (this) {
                hasSurface = false;
            }
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            synchronized (this) {
                exit = true;
                notifyAll();
            }
            super.onDestroy();
        }

        @Override
        public void run() {
            try {
                while (true) {
                    Runnable event = null;
                    boolean created = false, changed = false;
                    int w = 0, h = 0;
                    synchronized (this) {
                        while (!exit && events.isEmpty() && !(resumed && hasSurface)) {
                            wait();
                        }
                        if (exit) {
                            return;
                        }
                        if (!events.isEmpty()) {
                            event = events.remove(0);
                        } else {
                            created = surfaceNew;
                            changed = sizeNew;
                            surfaceNew = sizeNew = false;
                            w = width;
                            h = height;
                        }
                    }
                    if (event != null) {
                        event.run();
                        continue;
                    }
                    if (created) {
                        renderer.onSurfaceCreated(gl, null);
                    }
                    if (changed) {
                        renderer.onSurfaceChanged(gl, w, h);
                    }
                    renderer.onDrawFrame(gl);
                    Thread.sleep(16);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
