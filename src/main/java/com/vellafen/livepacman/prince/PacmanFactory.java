/*
 * Counts Pacmen added through addPrince and holds one shared ratio passed to every createMe call;
 * both are static and can be reset.
 */
package com.vellafen.livepacman.prince;

public class PacmanFactory {

	private static int count = 0;
	
	private static float ratio = 1.0f;
	
	public static void addPrince(Pacman prince, float x, float y, float offX, float offY) {

		// Counted before creation, so a createMe that throws still increments.
		count ++;

		prince.createMe(x, y, ratio, offX, offY);
	}

	public static int getCount() {
		return count;
	}

	public static void setCount(int count) {
		PacmanFactory.count = count;
	}
	
	public static float getRatio() {
		return ratio;
	}

	public static void setRatio(float ratio) {
		PacmanFactory.ratio = ratio;
	}
	
}
