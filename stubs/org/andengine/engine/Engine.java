/*
 * Stand-in for AndEngine's Engine (AndEngine is not served): while started it ticks its scene on the
 * main looper, about 50 times a second, with the seconds that really passed. Work handed to
 * runOnUpdateThread runs at the start of the next tick, outside any iteration of the scene.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class Engine {
    private static final long TICK_MILLIS = 20;
    private final EngineOptions mEngineOptions;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private Scene mScene;
    private View mRenderView;
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTick) / 1000f);
            mLastTick = now;
            if (mRenderView != null) {
                mRenderView.invalidate();
            }
            mHandler.postDelayed(this, TICK_MILLIS);
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public Camera getCamera() { return mEngineOptions.getCamera(); }
    public Scene getScene() { return mScene; }
    public void setScene(Scene pScene) { mScene = pScene; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
    public boolean isRunning() { return mRunning; }

    public void setRenderView(View pRenderView) {
        mRenderView = pRenderView;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, TICK_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    /**
     * Takes the seconds elapsed as a float in this stub, while AndEngine's onUpdate takes
     * nanoseconds as a long; it also updates only the queued runnables and the scene, where
     * AndEngine's also updates the touch controller, the engine's update handlers and the camera.
     */
    public void onUpdate(float pSecondsElapsed) {
        ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
    }
}
