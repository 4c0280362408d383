/*
 * Mutable bundle that carries a PacmanFactory, a physics world, a scene, a loading callback and
 * two untyped objects in one reference; every field starts null.
 */
package com.vellafen.livepacman.service;

import com.vellafen.livepacman.interfaces.IRESLoadingInterface;
import com.vellafen.livepacman.prince.PacmanFactory;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class WorldState {
	public PacmanFactory factory=null;
	public PhysicsWorld world=null;
	public Scene scene=null;
	public IRESLoadingInterface run=null;
	public Object home=null;
	public Object preview=null;
}
