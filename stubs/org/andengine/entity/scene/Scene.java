/*
 * Stand-in for AndEngine's Scene (AndEngine is not served): the root entity. It hands a touch to the
 * first registered area that holds the point and takes it, then to its scene touch listener.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mOnAreaTouchTraversalFrontToBack;
    private ITouchArea mBoundTouchArea;
    private IOnSceneTouchListener mOnSceneTouchListener;

    public interface ITouchArea {
        boolean contains(float pX, float pY);

        float[] convertSceneToLocalCoordinates(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    /** An area that takes a down gets the moves and the up that follow, wherever they are. */
    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    /** The area registered last is asked first. */
    public void setOnAreaTouchTraversalFrontToBack() {
        mOnAreaTouchTraversalFrontToBack = true;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
        mOnSceneTouchListener = pListener;
    }

    public boolean onSceneTouchEvent(TouchEvent pEvent) {
        if (mBoundTouchArea != null && !pEvent.isActionDown()) {
            ITouchArea bound = mBoundTouchArea;
            if (pEvent.isActionUp() || pEvent.isActionCancel()) {
                mBoundTouchArea = null;
            }
            return touch(bound, pEvent);
        }
        int count = mTouchAreas.size();
        for (int i = 0; i < count; i++) {
            ITouchArea area = mTouchAreas.get(mOnAreaTouchTraversalFrontToBack ? count - 1 - i : i);
            if (area.contains(pEvent.getX(), pEvent.getY()) && touch(area, pEvent)) {
                if (pEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled) {
                    mBoundTouchArea = area;
                }
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
    }

    private static boolean touch(ITouchArea pArea, TouchEvent pEvent) {
        float[] local = pArea.convertSceneToLocalCoordinates(pEvent.getX(), pEvent.getY());
        return pArea.onAreaTouched(pEvent, local[0], local[1]);
    }
}
