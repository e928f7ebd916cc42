/*
 * Stand-in for AndEngine's RenderSurfaceView (AndEngine is not served): a plain view that paints the
 * engine's scene with android.graphics, the camera stretched over the view, and hands touches to the
 * scene in scene coordinates.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public void setEngine(Engine pEngine) {
        mEngine = pEngine;
        pEngine.setRenderView(this);
    }

    private float scaleX() { return mEngine.getCamera().getWidth() / Math.max(1, getWidth()); }
    private float scaleY() { return mEngine.getCamera().getHeight() / Math.max(1, getHeight()); }

    @Override
    protected void onDraw(Canvas pCanvas) {
        if (mEngine != null && mEngine.getScene() != null) {
            pCanvas.save();
            pCanvas.scale(1 / scaleX(), 1 / scaleY());
            mEngine.getScene().onDraw(pCanvas);
            pCanvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        if (mEngine == null || mEngine.getScene() == null) {
            return false;
        }
        mEngine.getScene().onSceneTouchEvent(
                new TouchEvent(pEvent.getX() * scaleX(), pEvent.getY() * scaleY(), pEvent.getActionMasked()));
        return true;
    }
}
