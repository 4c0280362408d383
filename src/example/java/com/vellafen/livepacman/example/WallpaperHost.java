package com.vellafen.livepacman.example;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.vellafen.livepacman.pacmanLivewallpaper.AlphaService;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the wallpaper host's part under Robolectric, whose sdk 35 cannot run the framework's own
 * attach: creates the service and an engine, gives the engine the attach state that isPreview()
 * reads, then hands it a surface; visibility is set as the host sets it.
 */
public final class WallpaperHost {
	public static AlphaService createService() {
		return Robolectric.buildService(AlphaService.class).create().get();
	}

	public static AlphaService.MEngine attach(AlphaService service, boolean preview, int width, int height) throws Exception {
		AlphaService.MEngine engine = (AlphaService.MEngine) service.onCreateEngine();
		Field field = WallpaperService.Engine.class.getDeclaredField("mIWallpaperEngine");
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, field.getType());
		ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
		return engine;
	}

	public static void setVisible(AlphaService.MEngine engine, boolean visible) {
		ReflectionHelpers.setField(engine, "mReportedVisible", visible);
		engine.onVisibilityChanged(visible);
	}
}
