/*
 * Lazily created singleton that makes Differ objects and keeps them in a list until they are
 * removed. Changes to the list lock on the list itself, while getInstance locks the class.
 */
package com.vellafen.livepacman.service;

import java.util.ArrayList;
import java.util.List;

public final class DifferPool {
	private static DifferPool pool = null;
	private final List differs=new ArrayList();
	
	public static synchronized DifferPool getInstance() {
		if(pool==null) pool=new DifferPool();
		return pool;
	}
    public final Differ initDiffer(){
    	Differ differ=null;
    	synchronized (differs) {
    		differ=new Differ();
    		differs.add(differ);
		}
    	return differ;
    }
	public final boolean removeDiffer(Differ diff){
		synchronized (differs) {
			// Differ does not override equals, so only the same instance is removed; returns false
			// if it is absent.
			return differs.remove(diff);
		}
	}
	private void clearDiffer(){
		synchronized (differs) {
			differs.clear();
		}
	}
	public final void clear(){
		
	}
}
