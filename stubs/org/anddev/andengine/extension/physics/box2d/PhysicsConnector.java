/* Stand-in for AndEngine's Box2D extension. */
package org.anddev.andengine.extension.physics.box2d;

import static org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.IShape;

public class PhysicsConnector implements IUpdateHandler {
    private final IShape mShape;
    private final Body mBody;
    private final boolean mUpdatePosition, mUpdateRotation;

    public PhysicsConnector(IShape shape, Body body, boolean updatePosition, boolean updateRotation) {
        mShape = shape;
        mBody = body;
        mUpdatePosition = updatePosition;
        mUpdateRotation = updateRotation;
    }

    public void reset() { }

    /* The body's position is the shape's centre, in metres. */
    public void onUpdate(float secondsElapsed) {
        if (mUpdatePosition) {
            final Vector2 p = mBody.getPosition();
            // Always uses the default ratio; AndEngine's connector can also take its own
            // pixel-to-metre ratio.
            mShape.setPosition(p.x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2,
                    p.y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
        }
        if (mUpdateRotation) {
            mShape.setRotation(mBody.getAngle() * MathUtils.radiansToDegrees);
        }
    }
}
