/*
 * MBaseService.onCreate calls onLoadEngine first, then init for the shared WorldState, then update
 * only when a restart is flagged.
 */
package com.vellafen.livepacman.interfaces;

import com.vellafen.livepacman.service.WorldState;

import org.anddev.andengine.engine.Engine;

public interface IRESLoadingInterface {
	public Engine onLoadEngine();
	public WorldState init();
	public void update();
	public void clear();
}
