/*
 * MBaseEngine queues this job on its GL thread when a surface is created, so the thread spins
 * until 1500 ms after that callback's timestamp.
 */
package com.vellafen.livepacman.pacmanLivewallpaper;

final class DelayRunnable implements Runnable {
	private MBaseService.MBaseEngine engine;

	private final long startTime;

	DelayRunnable(MBaseService.MBaseEngine engine,long startTime) {
		this.startTime=startTime;
	}
	// Busy-waits until 1.5 seconds have passed since startTime.
	public final void run() {
	
		while (System.currentTimeMillis() - this.startTime < 1500) {
		}
	}
}
