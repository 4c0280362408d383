/*
 * Builds Box2D mouse joints through AndEngine's PhysicsWorld. Both methods convert pixel
 * coordinates to meters, move the anchor body bodyA to that spot, fill a MouseJointDef and
 * register it with the world. The first method takes the target body from a shape's user data and
 * offsets the point by half the shape's size. The second method takes the body directly and sets
 * no pulling force.
 */
package com.vellafen.livepacman.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class JointUtil {
	public static MouseJoint createMouseJoint(final Body bodyA, final PhysicsWorld mPhysicsWorld,final IShape shape,final float x,final float y) {
		final Body userData=(Body)shape.getUserData();
		final MouseJointDef mouseJointDef = new MouseJointDef();
		// With the default ratio of 32, x=100 on a 40-pixel-wide shape gives (100-20)/32 = 2.5
		// meters.
		final Vector2 vector=Vector2Pool.obtain(
				(x-shape.getWidth()*0.5f)/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
				(y - shape.getHeight() * 0.5f)/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT
				);
		bodyA.setTransform(vector, 0);
		mouseJointDef.bodyA = bodyA;
		mouseJointDef.bodyB = userData;
		mouseJointDef.dampingRatio = 0.95f;
		mouseJointDef.frequencyHz = 30;
		if(userData==null){
			System.out.println("nulllllllllll");
		}
		// The force cap scales with the dragged body's mass, so a body of mass 2 gets a cap of
		// 400.
		mouseJointDef.maxForce = 200.0f * userData.getMass();
		mouseJointDef.collideConnected = true;
		// The target is the world position of vector taken as a point in the dragged body's local
		// frame.
		mouseJointDef.target.set(userData.getWorldPoint(vector));
		// The pooled vector goes back only after setTransform and getWorldPoint have read it.
		Vector2Pool.recycle(vector);
		return (MouseJoint) mPhysicsWorld.createJoint(mouseJointDef);
	}
	public static MouseJoint createMouseJoint2(final Body bodyA, final PhysicsWorld mPhysicsWorld,final Body body,final float x,final float y) {
		final MouseJointDef mouseJointDef = new MouseJointDef();
		final Vector2 vector=Vector2Pool.obtain(
				x/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
				y/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT
				);
		bodyA.setTransform(vector, 0);
		mouseJointDef.bodyA = bodyA;
		mouseJointDef.bodyB = body;
		mouseJointDef.dampingRatio = 0.95f;
		mouseJointDef.frequencyHz = 30;
		if(body==null){
			System.out.println("nulllllllllll");
		}
		// With a maximum force of zero, the joint exerts no pull toward its target.
		mouseJointDef.maxForce = 0;
		mouseJointDef.collideConnected = true;
		mouseJointDef.target.set(body.getWorldPoint(vector));
		Vector2Pool.recycle(vector);
		return (MouseJoint) mPhysicsWorld.createJoint(mouseJointDef);
	}
}
