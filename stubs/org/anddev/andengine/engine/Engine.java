/* Stand-in for AndEngine's GLES1 API (not served by any registry): ticks the scene, draws nothing. */
package org.anddev.andengine.engine;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.sensor.orientation.IOrientationListener;

public class Engine {
    /* Held by each tick, by onTouch and by stop(), so none of them overlap. */
    private final Object mLock = new Object();
    private final EngineOptions mOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final ArrayList<IUpdateHandler> mHandlers = new ArrayList<>();
    private final ArrayList<Runnable> mRunnables = new ArrayList<>();
    private volatile Scene mScene;
    private volatile boolean mRunning;
    private long mLastTick;
    private int mSurfaceWidth, mSurfaceHeight;

    public Engine(EngineOptions options) { mOptions = options; }

    public EngineOptions getEngineOptions() { return mOptions; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public Scene getScene() { return mScene; }
    public void setScene(Scene scene) { mScene = scene; }
    /**
     * Does nothing in this stub, unlike AndEngine, whose Engine reloads its textures and fonts on
     * resume.
     */
    public void onResume() { }
    /**
     * These three always return false and register nothing in this stub, unlike AndEngine, which
     * switches the device feature on and returns whether it could.
     */
    public boolean enableVibrator(Context c) { return false; }
    public boolean enableAccelerometerSensor(Context c, IAccelerometerListener l) { return false; }
    public boolean enableOrientationSensor(Context c, IOrientationListener l) { return false; }

    public void setSurfaceSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    public void registerUpdateHandler(IUpdateHandler h) {
        synchronized (mLock) { mHandlers.add(h); }
    }

    public void clearUpdateHandlers() {
        synchronized (mLock) { mHandlers.clear(); }
    }

    public void runOnUpdateThread(Runnable r) {
        synchronized (mRunnables) { mRunnables.add(r); }
    }

    public void start() {
        synchronized (mLock) {
            if (!mRunning) {
                mRunning = true;
                mLastTick = 0;
            }
        }
    }

    public void stop() {
        synchronized (mLock) { mRunning = false; }
    }

    /* One tick: queued runnables, own handlers, then the scene (whose lock is held too). */
    public void onDrawFrame(GL10 gl) throws InterruptedException {
        synchronized (mLock) {
            if (!mRunning) {
                return;
            }
            final long now = System.nanoTime();
            final float seconds = mLastTick == 0 ? 0 : (now - mLastTick) / 1e9f;
            mLastTick = now;
            final Scene scene = mScene;
            synchronized (scene != null ? scene : mLock) {
                final Runnable[] runnables;
                synchronized (mRunnables) {
                    runnables = mRunnables.toArray(new Runnable[0]);
                    mRunnables.clear();
                }
                for (Runnable r : runnables) {
                    r.run();
                }
                for (int i = 0; i < mHandlers.size(); i++) {
                    mHandlers.get(i).onUpdate(seconds);
                }
                if (scene != null) {
                    scene.onUpdate(seconds);
                }
            }
        }
    }

    public boolean onTouch(View view, MotionEvent event) {
        synchronized (mLock) {
            final Scene scene = mScene;
            if (scene == null) {
                return false;
            }
            final TouchEvent e = TouchEvent.obtain(event.getX(), event.getY(), event.getAction(),
                    event.getPointerId(0), event);
            final boolean handled = scene.onSceneTouchEvent(e);
            TouchEvent.recycle(e);
            return handled;
        }
    }
}
