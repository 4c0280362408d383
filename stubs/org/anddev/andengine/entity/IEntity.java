/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Declares only part of AndEngine's IEntity.
 */
public interface IEntity extends IUpdateHandler {
    void attachChild(IEntity child);
    void detachChildren();
    IEntity getChild(int index);
    int getChildCount();
    IEntity getLastChild();
    void setParent(IEntity parent);
    float getX();
    float getY();
    void setPosition(float x, float y);
    float getRotation();
    void setRotation(float rotation);
    Object getUserData();
    void setUserData(Object userData);
}
