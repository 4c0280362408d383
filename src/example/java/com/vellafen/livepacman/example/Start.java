/*
 * Drives AlphaService through WallpaperHost the way a host would: attach with preview set, show,
 * wait on the real clock, hide, then destroy, reading the sprite list by reflection at both ends.
 * The system property is read once, and the settings branch returns before any service or engine
 * exists.
 */
package com.vellafen.livepacman.example;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.vellafen.livepacman.pacmanLivewallpaper.AlphaService;
import com.vellafen.livepacman.pacmanLivewallpaper.AlphaSettings;
import com.vellafen.livepacman.util.Global;

import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the wallpaper as the picker's preview does and prints its scene before and after a
 * couple of seconds of frames; with -Dstart=settings it opens the settings screen instead.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		if ("settings".equals(System.getProperty("start"))) {
			AlphaSettings settings = Robolectric.buildActivity(AlphaSettings.class).setup().get();
			PreferenceScreen screen = settings.getPreferenceScreen();
			for (int i = 0; i < screen.getPreferenceCount(); i++) {
				Preference preference = screen.getPreference(i);
				System.out.println(preference.getTitle() + ": " + preference.getSummary());
			}
			return;
		}
		AlphaService service = WallpaperHost.createService();
		AlphaService.MEngine engine = WallpaperHost.attach(service, true, (int) Global.CAMERA_WIDTH, (int) Global.CAMERA_HEIGHT);
		System.out.println("theme: " + (Global.isClassic ? "classic" : "CDEX") + ", groups: " + Global.ghost_count);
		print(service, "start");
		// Frames run only while the engine is visible; the 3.5 s sleep is wall time, so how far
		// the sprites move differs from run to run.
		WallpaperHost.setVisible(engine, true);
		Thread.sleep(3500);
		WallpaperHost.setVisible(engine, false);
		print(service, "end");
		engine.onDestroy();
	}

	private static void print(AlphaService service, String when) {
		// pacmanList and face are read by field name, so renaming either field breaks this only at
		// run time; at most the first three positions are printed.
		List<?> sprites = ReflectionHelpers.getField(service, "pacmanList");
		StringBuilder line = new StringBuilder(when + ": " + sprites.size() + " sprites");
		for (int i = 0; i < 3 && i < sprites.size(); i++) {
			IEntity face = ReflectionHelpers.getField(sprites.get(i), "face");
			line.append(String.format(" (%.1f, %.1f)", face.getX(), face.getY()));
		}
		System.out.println(line);
	}
}
