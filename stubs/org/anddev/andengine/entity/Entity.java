/* Stand-in for AndEngine's GLES1 API: an entity tree, no drawing. */
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class Entity implements IEntity {
    private final ArrayList<IEntity> mChildren = new ArrayList<>();
    private final ArrayList<IUpdateHandler> mHandlers = new ArrayList<>();
    private IEntity mParent;
    private Object mUserData;
    private boolean mVisible = true;
    protected float mX, mY, mRotation, mRotationCenterX, mRotationCenterY;
    protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;

    public Entity() { }

    public Entity(float x, float y) { setPosition(x, y); }

    public void attachChild(IEntity child) {
        child.setParent(this);
        mChildren.add(child);
    }

    public void detachChildren() {
        for (IEntity child : mChildren) {
            child.setParent(null);
        }
        mChildren.clear();
    }

    public IEntity getChild(int index) { return mChildren.get(index); }
    public int getChildCount() { return mChildren.size(); }
    public IEntity getLastChild() { return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1); }
    public void setParent(IEntity parent) { mParent = parent; }
    public float getX() { return mX; }
    public float getY() { return mY; }
    public float getRotation() { return mRotation; }
    public void setRotation(float rotation) { mRotation = rotation; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public void setScale(float scale) { setScale(scale, scale); }
    public void setVisible(boolean visible) { mVisible = visible; }
    public Object getUserData() { return mUserData; }
    public void setUserData(Object userData) { mUserData = userData; }
    public void registerUpdateHandler(IUpdateHandler handler) { mHandlers.add(handler); }
    public void clearUpdateHandlers() { mHandlers.clear(); }
    /**
     * Does nothing in this stub, unlike AndEngine, whose reset restores the entity's initial state
     * and resets its update handlers and children.
     */
    public void reset() { }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public void setRotationCenter(float x, float y) {
        mRotationCenterX = x;
        mRotationCenterY = y;
    }

    public void setScale(float scaleX, float scaleY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
    }

    public void setScaleCenter(float x, float y) {
        mScaleCenterX = x;
        mScaleCenterY = y;
    }

    /* Own handlers, then the children; index loops let handlers change the lists. */
    public void onUpdate(float secondsElapsed) {
        for (int i = 0; i < mHandlers.size(); i++) {
            mHandlers.get(i).onUpdate(secondsElapsed);
        }
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).onUpdate(secondsElapsed);
        }
    }
}
