/*
 * Encloses a width × height area with four static physics walls of zero thickness along its edges,
 * and adds their rectangles to the scene.
 */
package com.vellafen.livepacman.prince.active;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class ActiveArea {

	public static void initActiveArea(final PhysicsWorld world, Scene scene, int width, int height) {

	    // Edges lie at y = height, y = 0, x = 0 and x = width; each rectangle has zero size across
	    // its own edge.
	    final Rectangle topWall 		= new Rectangle(0, height, width, 0);
		
	    final Rectangle bottomWall 		= new Rectangle(0, 0, width, 0);
	    final Rectangle leftWall 		= new Rectangle(0, 0, 0, height);
	    final Rectangle rightWall 		= new Rectangle(width, 0, 0, height);
	

	    // Density 0 fits static bodies; elasticity 0.5 and friction 0.5 set how objects bounce off
	    // and slide along the walls.
	    final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
	    
	    PhysicsFactory.createBoxBody(world, topWall, BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(world, bottomWall, BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(world, leftWall, BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(world, rightWall, BodyType.StaticBody, wallFixtureDef);
	    
	    // createBoxBody does not attach the rectangles, so they are added to the scene here.
	    scene.attachChild(topWall);
	    scene.attachChild(bottomWall);
	    scene.attachChild(leftWall);
	    scene.attachChild(rightWall);
	    
	}

}
