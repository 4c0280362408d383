/*
 * Base live-wallpaper service that drives one shared AndEngine engine from the wallpaper
 * lifecycle. onCreate builds that engine through the subclass's onLoadEngine, then the shared
 * WorldState through init, and calls update when the settings screen flagged a restart. Each
 * wallpaper instance is an MBaseEngine whose MRenderer forwards GL callbacks to the shared engine,
 * so onCreate must finish before onCreateEngine. The WorldState records the home and preview
 * instances, and their resume, pause and destroy callbacks choose which one to start from screen,
 * keyguard and visibility state.
 */
package com.vellafen.livepacman.pacmanLivewallpaper;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.vellafen.livepacman.interfaces.ILoadingInterface;
import com.vellafen.livepacman.interfaces.IRESLoadingInterface;
import com.vellafen.livepacman.service.WorldState;
import com.vellafen.livepacman.util.Global;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import net.rbgrn.opengl.GLWallpaperService;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.Texture.ITextureStateListener;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.sensor.orientation.IOrientationListener;
import org.anddev.andengine.util.Debug;

public abstract class MBaseService extends GLWallpaperService implements
		ILoadingInterface, IRESLoadingInterface,
		ITextureStateListener {
	/**
	 * One AndEngine engine shared by every wallpaper instance; service-level onPause and onResume
	 * stop and start it for all of them.
	 */
	protected org.anddev.andengine.engine.Engine mEngine;
	/**
	 * Holds the home and preview wallpaper instances; code here casts them to AlphaService.MEngine
	 * before calling start.
	 */
	protected WorldState state;

	public void onCreate() {
		super.onCreate();
		this.mEngine = onLoadEngine();
		applyEngineOptions(this.mEngine.getEngineOptions());
		state=init();
		// Runs after init so update has a state to work on, and the flag is cleared so the next
		// creation skips update unless settings change again.
		if (Global.isRestart) {
			update();
			Global.isRestart = false;
		}
		

	}
	public org.anddev.andengine.engine.Engine getEngine(){
		return this.mEngine;
	}

	protected void onPause() {
		this.mEngine.stop();
	}

	protected void onResume() {
		this.mEngine.onResume();
		this.mEngine.start();
	}

	public WallpaperService.Engine onCreateEngine() {
		return new MBaseEngine();
	}

	/**
	 * Empty by default; receives the engine's options right after onLoadEngine and before init.
	 */
	protected void applyEngineOptions(EngineOptions pEngineOptions) {

	}

	@Override
	public void onLoadedToHardware(Texture pTexture) {
		
	}
	@Override
	public void onTextureSourceLoadExeption(final Texture pTexture, final ITextureSource pTextureSource, final Throwable pThrowable) {
	}
	@Override
	public void onUnloadedFromHardware(Texture pTexture) {
		
	}

	public void runOnUpdateThread(Runnable r) {
		this.mEngine.runOnUpdateThread(r);
	}

	/**
	 * Builds a single ACTION_DOWN event with equal down and event times and no meta state, and
	 * hands it to the engine's touch handling.
	 */
	protected void onTap(int x, int y) {
		this.mEngine.onTouch(null, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
	}
	

	protected void onDrop(int x, int y) {
	}

	protected boolean enableVibrator() {
		return this.mEngine.enableVibrator(this);
	}

	protected boolean enableAccelerometerSensor(
			IAccelerometerListener pAccelerometerListener) {
		return this.mEngine.enableAccelerometerSensor(this,
				pAccelerometerListener);
	}

	protected boolean enableAccelerometerSensor(
			IAccelerometerListener pAccelerometerListener, int pStyle) {
		return this.mEngine.enableAccelerometerSensor(this,
				pAccelerometerListener);
	}

	protected boolean enableOrientationSensor(
			IOrientationListener pOrientationListener) {
		return this.mEngine
				.enableOrientationSensor(this, pOrientationListener);
	}

	protected boolean enableOrientationSensor(
			IOrientationListener pOrientationListener, int pStyle) {
		return this.mEngine
				.enableOrientationSensor(this, pOrientationListener);
	}

	/**
	 * One instance per wallpaper surface, home or preview, all rendering through the same shared
	 * engine.
	 */
	public class MBaseEngine extends GLEngine {
		private MRenderer mRenderer;

		public MBaseEngine() {
			super();
			// Asks GLWallpaperService for a config without a depth buffer, and continuous mode
			// below redraws every frame without waiting for requests.
			setEGLConfigChooser(false);
			setTouchEventsEnabled(true);
			// Reads the service's engine at construction, so it depends on the service's onCreate
			// having already assigned mEngine.
			this.mRenderer = new MRenderer(MBaseService.this.mEngine);
			setRenderer(this.mRenderer);
			setRenderMode(GLEngine.RENDERMODE_CONTINUOUSLY);
		}

		public MRenderer getRenderer() {
			return this.mRenderer;
		}
		
		public void onSurfaceCreated(SurfaceHolder holder) {
			long startTime = System.currentTimeMillis();
			// Queued before super.onSurfaceCreated, so the stall sits in the GL thread's queue
			// ahead of any later events.
			queueEvent(new DelayRunnable(this,startTime));
			super.onSurfaceCreated(holder);

		}
		
		public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
			
			return super.onCommand(action, x, y, z, extras, resultRequested);
		
		}
		public void onCreate(SurfaceHolder holder) {
			
			super.onCreate(holder);
		}
		/**
		 * Starts the shared engine before resuming the GL thread; pause reverses this order.
		 */
		public void start() {

			MBaseService.this.onResume();
			
			super.onResume();
		}

		public void pause() {
			super.onPause();
			MBaseService.this.onPause();
		}
		/**
		 * Unlike pause and start, these two touch only this GL thread and leave the shared engine
		 * running or stopped.
		 */
		public void threadPause() {
			super.onPause();
		}

		public void threadStart() {
			super.onResume();
		}

		/**
		 * When Global.changed is set, this instance records itself as preview or home and clears
		 * the flag, so one instance claims the slot per change. With the screen on, a preview
		 * starts the recorded preview unless the keyguard restricts input, and a home instance
		 * starts the recorded home. Otherwise, when no home is recorded, the recorded preview
		 * starts, which is the path a preview takes while the keyguard is shown.
		 */
		public void onResume() {

			if(Global.changed){
				Global.changed=false;
				if (this.isPreview()) {
					MBaseService.this.state.preview=this;
				} else {
					MBaseService.this.state.home=this;
				}
			}
			
			KeyguardManager km = (KeyguardManager) MBaseService.this
					.getSystemService(Context.KEYGUARD_SERVICE);
			PowerManager powerManager = (PowerManager) MBaseService.this
					.getSystemService(Context.POWER_SERVICE);
			if (powerManager.isScreenOn()) {

				if (this.isPreview() && MBaseService.this.state.preview != null
						&& !km.inKeyguardRestrictedInputMode()) {
					((AlphaService.MEngine)MBaseService.this.state.preview).start();
				} else if (!this.isPreview()
						&& MBaseService.this.state.home != null) {
					((AlphaService.MEngine)MBaseService.this.state.home).start();
				} else if (MBaseService.this.state.home == null
						&& MBaseService.this.state.preview != null) {
					((AlphaService.MEngine)MBaseService.this.state.preview).start();
				}

			}
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			super.onSurfaceChanged(holder, format, width, height);

		}

		/**
		 * Stops this GL thread and the shared engine, then, with the screen on, a hidden home
		 * instance restarts the recorded preview unless the keyguard restricts input.
		 */
		public void onPause() {
			pause();
			PowerManager powerManager = (PowerManager) MBaseService.this
					.getSystemService(Context.POWER_SERVICE);
			KeyguardManager km = (KeyguardManager) MBaseService.this
					.getSystemService(Context.KEYGUARD_SERVICE);

			if (powerManager.isScreenOn()) {

				if (!this.isPreview()) {
					if (!this.isVisible()) {
						if (MBaseService.this.state.preview != null
								&& !km.inKeyguardRestrictedInputMode()) {
							((AlphaService.MEngine)MBaseService.this.state.preview).start();
						}
					}
				}

			}

		}

		/**
		 * After teardown, a still-visible home instance is started again, because the pause before
		 * destruction stopped the shared engine.
		 */
		public void onDestroy() {
			if (this.mRenderer != null) {
				this.mRenderer.release();
				
			}
			super.onDestroy();

			if (MBaseService.this.state.home != null
					&& ((AlphaService.MEngine)MBaseService.this.state.home).isVisible()) {
				((AlphaService.MEngine)MBaseService.this.state.home).start();
			}
			
		}

		public void onSurfaceDestroyed(SurfaceHolder holder) {
			
			super.onSurfaceDestroyed(holder);

		}
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			
		}
	}

	/**
	 * Adapter that passes each GL callback to the service's shared engine through getEngine().
	 */
	public class MRenderer extends RenderSurfaceView.Renderer {

		private GL10 mGL = null;

		private org.anddev.andengine.engine.Engine mEngine;

		public MRenderer(org.anddev.andengine.engine.Engine engine) {
			super(engine);
		}

		public void onSurfaceChanged(GL10 pGL, int pWidth, int pHeight) {
			Debug.d("onSurfaceChanged: pWidth=" + pWidth + "  pHeight=" + pHeight);

			// The engine learns the new surface size before the viewport is set to cover the whole
			// surface.
			MBaseService.this.getEngine().setSurfaceSize(pWidth, pHeight);
			pGL.glViewport(0, 0, pWidth, pHeight);
			pGL.glLoadIdentity();

		}

		/**
		 * Runs for each new surface and sets fixed 2D state: no lighting, dither, depth test or
		 * multisampling, blending and vertex, texture and texcoord arrays on, back faces culled
		 * with counter-clockwise front faces.
		 */
		public void onSurfaceCreated(GL10 pGL, EGLConfig pConfig) {

			// Kept only so getGL can return the current surface's GL handle.
			this.mGL = pGL;

			Debug.d("onSurfaceCreated");

			GLHelper.reset(pGL);
			GLHelper.setPerspectiveCorrectionHintFastest(pGL);
			GLHelper.setShadeModelFlat(pGL);
			GLHelper.disableLightning(pGL);
			GLHelper.disableDither(pGL);
			GLHelper.disableDepthTest(pGL);
			GLHelper.disableMultisample(pGL);

			GLHelper.enableBlend(pGL);

			GLHelper.enableTextures(pGL);
			GLHelper.enableTexCoordArray(pGL);
			GLHelper.enableVertexArray(pGL);

			GLHelper.enableCulling(pGL);
			pGL.glFrontFace(GL11.GL_CCW);
			pGL.glCullFace(GL11.GL_BACK);
			GLHelper.enableExtensions(pGL, MBaseService.this.getEngine()
					.getEngineOptions().getRenderOptions());
		}

		public void onDrawFrame(GL10 pGL) {
			
			// An interrupted frame is logged and skipped, and the GL thread carries on with the
			// next frame.
			try {
				
					MBaseService.this.getEngine().onDrawFrame(pGL);
			} catch (InterruptedException e) {
				Debug.e("GLThread interrupted!", e);
			}
		}

		public GL10 getGL() {
			return this.mGL;
		}

		public void release() {

			
		}

	}

}
