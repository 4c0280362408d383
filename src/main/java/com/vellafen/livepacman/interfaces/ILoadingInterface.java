/*
 * Callback contract with four hooks that take an untyped Object, plus three refresh hooks, one
 * keyed by an int id.
 */
package com.vellafen.livepacman.interfaces;

public interface ILoadingInterface {

	public void onInit(Object param);
	public void onLoad(Object param);
	public void onToUpdate(Object param);
	public void onOver(Object param);
	public void updateOBJ(int id);
	public void updateBG();
	public void updateWALL();
	
}
