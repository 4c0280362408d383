/*
 * Static settings and flags shared across the app: camera size (zero until assigned), ghost count
 * and array, size factor, background index, mode and update flags, and a shared plain Object.
 */
package com.vellafen.livepacman.util;

import com.vellafen.livepacman.prince.Pacman;

public class Global {
	public static float CAMERA_WIDTH = 0.0f;

	public static float CAMERA_HEIGHT = 0.0f;

	public static int ghost_count = 2;
	public static boolean isMoving=false;
	public static Pacman[] ghosts = null;
	public static float size = 1.2f;
	public static int background_index = 1;
	
	public static boolean isClassic=false;
	public static boolean isRestart=false;
	public static Object obj=new Object();
	
	public static boolean changed=false;
	public static boolean limit=false;
	
	public static boolean needUpdate=false;
	
	public static boolean controll=false;
}
