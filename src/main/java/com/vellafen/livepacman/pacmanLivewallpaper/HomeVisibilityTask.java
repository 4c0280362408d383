/*
 * Timer job that posts its stored message code to the service handler on each run, but only while
 * a home engine is recorded in the state and is visible.
 */
package com.vellafen.livepacman.pacmanLivewallpaper;

import java.util.TimerTask;

final class HomeVisibilityTask extends TimerTask {
	private AlphaService service;
	private int message=-1;
	public HomeVisibilityTask(AlphaService service,int message) {
		this.service = service;
		this.message = message;
	}
	public final void run() {

		AlphaService.MEngine engine = (AlphaService.MEngine) this.service.state.home;
		if (engine != null && engine.isVisible()) {
			this.service.mHandler.sendEmptyMessage(message);
		}

	}
}
