/* Stand-in for AndEngine's TouchEvent (AndEngine is not served): a touch in scene coordinates. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    private final float mX, mY;
    private final int mAction;

    /**
     * Keeps no pointer ID or MotionEvent here, unlike AndEngine's TouchEvent, which holds both.
     */
    public TouchEvent(float pX, float pY, int pAction) {
        mX = pX;
        mY = pY;
        mAction = pAction;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public boolean isActionDown() { return mAction == ACTION_DOWN; }
    public boolean isActionMove() { return mAction == ACTION_MOVE; }
    public boolean isActionUp() { return mAction == ACTION_UP; }
    public boolean isActionCancel() { return mAction == ACTION_CANCEL; }
}
