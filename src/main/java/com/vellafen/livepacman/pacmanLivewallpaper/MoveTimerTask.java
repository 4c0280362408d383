package com.vellafen.livepacman.pacmanLivewallpaper;

import com.vellafen.livepacman.prince.Pacman;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * Every 0.05 s pulls each sprite toward its target again, so one the user let go of moves on.
 */
final class MoveTimerTask implements ITimerCallback {
	private AlphaService service;

	MoveTimerTask(AlphaService service) {
		this.service = service;
	}

	@Override
	public final void onTimePassed(TimerHandler timerHandler) {
		for (Pacman pacman : service.pacmanList) {
			if (pacman.torso != null) pacman.enableMouseJoint();
		}
	}
}
