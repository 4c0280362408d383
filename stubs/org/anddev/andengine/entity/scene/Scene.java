/* Stand-in for AndEngine's GLES1 API. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    public interface IOnSceneTouchListener {
        boolean onSceneTouchEvent(Scene scene, TouchEvent event);
    }

    public interface IOnAreaTouchListener {
        boolean onAreaTouched(TouchEvent event, ITouchArea area, float localX, float localY);
    }

    public interface ITouchArea {
        boolean contains(float x, float y);

        boolean onAreaTouched(TouchEvent event, float localX, float localY);
    }

    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
    private IOnSceneTouchListener mListener;

    /* Starts with layerCount empty layer entities as children. */
    public Scene(int layerCount) {
        for (int i = 0; i < layerCount; i++) {
            attachChild(new Entity());
        }
    }

    public void registerTouchArea(ITouchArea area) { mTouchAreas.add(area); }
    public void clearTouchAreas() { mTouchAreas.clear(); }
    public void setOnSceneTouchListener(IOnSceneTouchListener listener) { mListener = listener; }

    /* Synchronised: the engine holds this scene's lock while it ticks it. */
    public synchronized boolean onSceneTouchEvent(TouchEvent event) {
        // Registered touch areas are never tested here, unlike AndEngine, which offers the event
        // to the areas that contain it before the scene listener.
        return mListener != null && mListener.onSceneTouchEvent(this, event);
    }
}
