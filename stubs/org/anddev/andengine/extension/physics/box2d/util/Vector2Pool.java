/* Stand-in for AndEngine's Box2D extension. */
package org.anddev.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

/**
 * Reuses recycled vectors from a stack and creates a new one when the stack is empty.
 */
public class Vector2Pool {
    private static final ArrayDeque<Vector2> POOL = new ArrayDeque<>();

    public static synchronized Vector2 obtain() {
        final Vector2 v = POOL.poll();
        return v == null ? new Vector2() : v;
    }

    public static Vector2 obtain(float x, float y) { return obtain().set(x, y); }
    public static synchronized void recycle(Vector2 v) { POOL.push(v); }
}
