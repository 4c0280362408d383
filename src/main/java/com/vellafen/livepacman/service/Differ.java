/*
 * Mutable holder tying an index, sprite and WorldState to a resource kind; it starts at -1, null
 * and INVILID.
 */
package com.vellafen.livepacman.service;

import org.anddev.andengine.entity.sprite.Sprite;

public class Differ {
	public int index=-1;
	public Sprite sprite=null;
	public RESTYPE type=RESTYPE.INVILID;
	public WorldState state=null;

	public enum RESTYPE {
		BACKGROUND,
		OBJECT,
		WALL,
		INVILID
	}
}
