/* Stand-in for AndEngine's Box2D extension. */
package org.anddev.andengine.extension.physics.box2d;

import static org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsFactory {
    /* Box2D cannot make an empty box, so zero-thickness shapes (walls) get half a pixel. */
    private static final float MIN_HALF_EXTENT = 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
        final FixtureDef def = new FixtureDef();
        def.density = density;
        def.restitution = elasticity;
        def.friction = friction;
        return def;
    }

    public static Body createBoxBody(PhysicsWorld world, IShape shape, BodyType type, FixtureDef def) {
        final PolygonShape box = new PolygonShape();
        // AndEngine passes the half sizes unclamped; the clamp here only changes shapes under one
        // pixel wide or high.
        box.setAsBox(Math.max(shape.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT, MIN_HALF_EXTENT),
                Math.max(shape.getHeightScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT, MIN_HALF_EXTENT));
        return createBody(world, shape, box, type, def);
    }

    /* The vertices are in metres, around the shape's centre. */
    public static Body createPolygonBody(PhysicsWorld world, IShape shape, Vector2[] vertices,
            BodyType type, FixtureDef def) {
        final PolygonShape polygon = new PolygonShape();
        polygon.set(vertices);
        return createBody(world, shape, polygon, type, def);
    }

    /* The body goes to the shape's centre, with the shape's rotation. */
    private static Body createBody(PhysicsWorld world, IShape shape, PolygonShape polygon, BodyType type,
            FixtureDef def) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        // Centre taken from local position and unscaled size; AndEngine uses the shape's scene
        // centre, so scaled or parented shapes differ.
        bodyDef.position.set((shape.getX() + shape.getWidth() / 2) / PIXEL_TO_METER_RATIO_DEFAULT,
                (shape.getY() + shape.getHeight() / 2) / PIXEL_TO_METER_RATIO_DEFAULT);
        bodyDef.angle = shape.getRotation() * MathUtils.degreesToRadians;
        final Body body = world.createBody(bodyDef);
        def.shape = polygon;
        body.createFixture(def);
        def.shape = null;
        polygon.dispose();
        return body;
    }
}
