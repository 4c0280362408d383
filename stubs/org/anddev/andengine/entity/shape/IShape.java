/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;

public interface IShape extends IEntity {
    float getWidth();
    float getHeight();
    float getWidthScaled();
    float getHeightScaled();
}
