package com.vellafen.livepacman.pacmanLivewallpaper;

import com.badlogic.gdx.math.Vector2;
import com.vellafen.livepacman.prince.Pacman;
import com.vellafen.livepacman.util.Global;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * Every 0.5 s gives each sprite's mouse joint a new target: a random step of up to 2 m from its
 * body, kept inside the screen (32 pixels per metre).
 */
final class UpdateTimerTask implements ITimerCallback {
	private AlphaService service;

	UpdateTimerTask(AlphaService service) {
		this.service = service;
	}

	@Override
	public final void onTimePassed(TimerHandler timerHandler) {
		for (Pacman pacman : service.pacmanList) {
			if (pacman.torso == null) continue;
			Vector2 position = pacman.torso.getPosition();
			float x = Math.max(0, Math.min(Global.CAMERA_WIDTH / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, position.x + (service.random.nextFloat() - 0.5f) * 4));
			float y = Math.max(0, Math.min(Global.CAMERA_HEIGHT / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, position.y + (service.random.nextFloat() - 0.5f) * 4));
			Vector2 target = Vector2Pool.obtain(x, y);
			pacman.setTarget(target);
			Vector2Pool.recycle(target);
		}
	}
}
