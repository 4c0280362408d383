/*
 * Attaches AlphaService as the home-screen wallpaper, with preview false, and checks the licence
 * gate. A refused check swaps in the empty scene, a stored verified row in pacman.db's lvl table
 * skips the check, and allow() writes that row. The licence result comes back through
 * HandlerCallback on the main looper, so the first test idles that looper while it polls.
 */
package com.vellafen.livepacman.pacmanLivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.vellafen.livepacman.database.MySqliteOpenHelper;
import com.vellafen.livepacman.example.WallpaperHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The licence check guards the home-screen wallpaper; the stand-in licence server always refuses. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
	private AlphaService service;
	private AlphaService.MEngine engine;

	@Before
	public void create() {
		service = WallpaperHost.createService();
	}

	@After
	public void destroy() {
		// Every test must call showHome first, since this teardown uses engine.
		WallpaperHost.setVisible(engine, false);
		engine.onDestroy();
	}

	private void showHome() throws Exception {
		engine = WallpaperHost.attach(service, false, 320, 470);
		WallpaperHost.setVisible(engine, true);
	}

	/**
	 * Builds a fresh helper at version 1 on each call; the caller closes the returned database.
	 */
	private SQLiteDatabase database() {
		return new MySqliteOpenHelper(service, "pacman.db", null, 1).getWritableDatabase();
	}

	@Test
	public void anUnverifiedHomeWallpaperEndsOnTheEmptyScene() throws Exception {
		showHome();
		assertNotNull(service.timer);
		long end = System.currentTimeMillis() + 10000;
		// Each pass idles the main looper so that HandlerCallback's message is handled, then
		// sleeps for 20 ms, for up to 10 s in all.
		while (service.getEngine().getScene() != service.emptyScene && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertSame(service.emptyScene, service.getEngine().getScene());
		assertNull(service.mChecker);
	}

	@Test
	public void aStoredVerifiedRowSkipsTheCheck() throws Exception {
		ContentValues values = new ContentValues();
		values.put("verified", 1);
		SQLiteDatabase database = database();
		database.insert("lvl", null, values);
		database.close();
		showHome();
		assertNull(service.mChecker);
		assertNull(service.timer);
		assertSame(service.state.scene, service.getEngine().getScene());
	}

	@Test
	public void allowStoresTheVerifiedRow() throws Exception {
		showHome();
		service.allow();
		SQLiteDatabase database = database();
		Cursor cursor = database.query("lvl", new String[] { "verified" }, null, null, null, null, null);
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		assertEquals(1, cursor.getInt(0));
		cursor.close();
		database.close();
	}
}
