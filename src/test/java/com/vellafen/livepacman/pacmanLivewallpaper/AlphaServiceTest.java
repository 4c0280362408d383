/*
 * Runs AlphaService under Robolectric through WallpaperHost in preview mode, unlike LicenceTest's
 * home-screen attach. It checks scene building, frame-driven movement, a settings-driven rebuild,
 * touch handling and landscape rotation. Frames run on another thread, so movement is awaited by
 * polling with a deadline rather than by a fixed sleep. Global is static and shared across tests,
 * and the settings test changes it.
 */
package com.vellafen.livepacman.pacmanLivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.vellafen.livepacman.example.WallpaperHost;
import com.vellafen.livepacman.prince.Pacman;
import com.vellafen.livepacman.util.Global;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlphaServiceTest {
	private AlphaService service;
	private AlphaService.MEngine engine;

	private void startPreview() throws Exception {
		service = WallpaperHost.createService();
		engine = WallpaperHost.attach(service, true, 320, 470);
	}

	/**
	 * Every test calls startPreview first; without it engine stays null and this teardown fails
	 * with a NullPointerException.
	 */
	@After
	public void destroy() {
		engine.onDestroy();
	}

	/**
	 * Down time, event time and meta state are all 0; x and y are surface coordinates, which the
	 * landscape test has to map from scene ones.
	 */
	private void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * Polls every 20 ms until either coordinate differs from its starting value or the deadline
	 * passes, then reads the position once more, so a move that lands at the deadline still
	 * counts.
	 */
	private static boolean waitUntilMoved(Pacman pacman, long millis) throws InterruptedException {
		float x = pacman.face.getX(), y = pacman.face.getY();
		long end = System.currentTimeMillis() + millis;
		while (pacman.face.getX() == x && pacman.face.getY() == y && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return pacman.face.getX() != x || pacman.face.getY() != y;
	}

	@Test
	public void thePreviewBuildsTheSceneAndItsFramesMoveTheSprites() throws Exception {
		startPreview();
		// CDEX theme, two groups: the main sprite, two groups of six ghosts, then three and four things.
		assertEquals(20, service.pacmanList.size());
		Pacman main = service.pacmanList.get(0);
		assertEquals(40, main.face.getWidth(), 0);
		WallpaperHost.setVisible(engine, true);
		// Showing the engine puts the service's built scene on it.
		assertSame(service.state.scene, service.getEngine().getScene());
		assertTrue(waitUntilMoved(main, 10000));
		// Waits up to 5 s for the particle timer's first run, which moves the emitter centre off
		// 0.
		long end = System.currentTimeMillis() + 5000;
		while (main.emitter.getCenterX() == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		WallpaperHost.setVisible(engine, false);
		// the particle timer keeps the trail within a sprite's width of its centre
		assertEquals(main.face.getX() + 20, main.emitter.getCenterX(), 40);
		assertEquals(main.face.getY() + 20, main.emitter.getCenterY(), 40);
	}

	@Test
	public void aSettingsChangeRebuildsTheSceneOnTheNextResume() throws Exception {
		startPreview();
		WallpaperHost.setVisible(engine, true);
		AlphaSettings settings = Robolectric.buildActivity(AlphaSettings.class).setup().get();
		PreferenceManager.getDefaultSharedPreferences(settings).edit()
				.putBoolean("Topics", true).putInt("NumberSeekBar", 1).putInt("SizeSeekBar", 80)
				.putString("ListPreference", "3").commit();
		assertTrue(Global.isRestart);
		assertEquals(2.0f, Global.size, 0);
		assertEquals(3, Global.background_index);
		// Hiding and showing again is the resume that applies the pending restart and rebuilds the
		// list.
		WallpaperHost.setVisible(engine, false);
		WallpaperHost.setVisible(engine, true);
		assertFalse(Global.isRestart);
		// classic theme, one group: the main sprite, eight ghosts and one thing
		assertEquals(10, service.pacmanList.size());
		// Index 9 is the last of the ten sprites; its scaled width matches the stored size of 80.
		assertEquals(80, service.pacmanList.get(9).face.getWidthScaled(), 0.01);
		assertTrue(waitUntilMoved(service.pacmanList.get(0), 10000));
	}

	@Test
	public void aPressSelectsADragPullsATapFlicksAndReleaseLetsGo() throws Exception {
		startPreview();
		// The last sprite is used, and the press lands 5 px inside its face's top-left corner.
		Pacman pacman = service.pacmanList.get(service.pacmanList.size() - 1);
		MouseJoint joint = ReflectionHelpers.getField(pacman, "mouseJoint");
		float x = pacman.face.getX() + 5, y = pacman.face.getY() + 5;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + 64, y + 32);
		// Targets are in metres at 32 px each: the drag of 64 px and 32 px puts the target 2 m
		// right of and 1 m below the press point's (x / 32, y / 32).
		assertEquals((x + 64) / 32, joint.getTarget().x, 1e-4);
		assertEquals((y + 32) / 32, joint.getTarget().y, 1e-4);
		assertTrue(joint.getMaxForce() > 0);
		touch(MotionEvent.ACTION_UP, x + 64, y + 32);
		// Release drops the pulling force to 0 and stops the body.
		assertEquals(0, joint.getMaxForce(), 0);
		assertEquals(0, pacman.torso.getLinearVelocity().len(), 0);

		// Down and up at one point with no move counts as a tap, and the tap sets the body moving.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		assertTrue(pacman.torso.getLinearVelocity().len() > 0);
		// a press beside every sprite selects none, so its release flicks nothing
		touch(MotionEvent.ACTION_DOWN, -10, -10);
		// No assertion follows: the pair only has to complete without throwing.
		touch(MotionEvent.ACTION_UP, -10, -10);
	}

	@Test
	public void aLandscapeSurfaceRotatesTheSceneAndSwapsTouchCoordinates() throws Exception {
		startPreview();
		// Swapping width and height makes the surface landscape. The scene is rotated by 270 and
		// scaled by 470 / 320 ≈ 1.469 across and 320 / 470 ≈ 0.681 down, so it still fills the
		// surface.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 470, 320);
		Scene scene = service.state.scene;
		assertTrue(service.nowLandscope);
		assertEquals(270, scene.getRotation(), 0);
		assertEquals(470f / 320f, scene.getScaleX(), 1e-4);
		assertEquals(320f / 470f, scene.getScaleY(), 1e-4);

		Pacman pacman = service.pacmanList.get(service.pacmanList.size() - 1);
		MouseJoint joint = ReflectionHelpers.getField(pacman, "mouseJoint");
		float x = pacman.face.getX() + 5, y = pacman.face.getY() + 5;
		// the surface's (a, b) is the scene's (height - b, a)
		touch(MotionEvent.ACTION_DOWN, y, Global.CAMERA_HEIGHT - x);
		touch(MotionEvent.ACTION_MOVE, y + 32, Global.CAMERA_HEIGHT - x - 64);
		assertEquals((x + 64) / 32, joint.getTarget().x, 1e-4);
		assertEquals((y + 32) / 32, joint.getTarget().y, 1e-4);

		// Restoring the portrait size clears the flag and the rotation on the same scene object.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 320, 470);
		assertFalse(service.nowLandscope);
		assertEquals(0, scene.getRotation(), 0);
	}
}
