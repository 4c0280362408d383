/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

public class Rectangle extends Shape {
    public Rectangle(float x, float y, float width, float height) { super(x, y, width, height); }
}
