/* Stand-in for AndEngine's Box2D extension (not served by any registry): wraps a gdx-box2d World. */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
    protected final World mWorld;
    private final ArrayList<PhysicsConnector> mConnectors = new ArrayList<>();

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) { mWorld = new World(gravity, allowSleep); }

    /* Steps the world, then moves the connected shapes onto their bodies. */
    public void onUpdate(float secondsElapsed) {
        mWorld.step(secondsElapsed, 8, 8);
        for (int i = 0; i < mConnectors.size(); i++) {
            mConnectors.get(i).onUpdate(secondsElapsed);
        }
    }

    /**
     * Empty here; AndEngine's reset also resets the connectors it holds.
     */
    public void reset() { }
    public Body createBody(BodyDef def) { return mWorld.createBody(def); }
    public Joint createJoint(JointDef def) { return mWorld.createJoint(def); }
    public void destroyBody(Body body) { mWorld.destroyBody(body); }
    public void destroyJoint(Joint joint) { mWorld.destroyJoint(joint); }
    public void clearForces() { mWorld.clearForces(); }
    public void registerPhysicsConnector(PhysicsConnector connector) { mConnectors.add(connector); }
    public void clearPhysicsConnectors() { mConnectors.clear(); }

    /* Iterators over fresh copies, so the caller may destroy while iterating. */
    public Iterator<Body> getBodies() {
        final Array<Body> bodies = new Array<>();
        mWorld.getBodies(bodies);
        return bodies.iterator();
    }

    public Iterator<Joint> getJoints() {
        final Array<Joint> joints = new Array<>();
        mWorld.getJoints(joints);
        return joints.iterator();
    }
}
