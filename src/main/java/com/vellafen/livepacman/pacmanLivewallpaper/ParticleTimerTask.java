package com.vellafen.livepacman.pacmanLivewallpaper;

import com.vellafen.livepacman.prince.Pacman;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * Every 0.05 s centres each sprite's particle emitter on its face, so the trail follows it.
 */
final class ParticleTimerTask implements ITimerCallback {
	private AlphaService service;

	ParticleTimerTask(AlphaService service) {
		this.service = service;
	}

	@Override
	public final void onTimePassed(TimerHandler timerHandler) {
		for (Pacman pacman : service.pacmanList) {
			if (pacman.torso == null) continue;
			pacman.emitter.setCenter(pacman.face.getX() + pacman.face.getWidth() * 0.5f,
					pacman.face.getY() + pacman.face.getHeight() * 0.5f);
		}
	}
}
