/* Stand-in for AndEngine's Box2D extension. */
package org.anddev.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
    float PIXEL_TO_METER_RATIO_DEFAULT = 32;
}
