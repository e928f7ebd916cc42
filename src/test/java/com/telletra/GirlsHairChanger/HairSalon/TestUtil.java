package com.telletra.GirlsHairChanger.HairSalon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

import java.util.concurrent.Callable;

/** Taps and waits shared by the tests. */
public class TestUtil {
    /** A finger down and up in the middle of the view. */
    public static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger down and up at x, y of the view, handed on as the view hands it on. */
    public static void tap(View view, float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
            view.dispatchTouchEvent(event);
        }
        idle();
    }

    public static void tapScene(Scene scene, float x, float y) {
        scene.onSceneTouchEvent(new TouchEvent(x, y, TouchEvent.ACTION_DOWN));
        scene.onSceneTouchEvent(new TouchEvent(x, y, TouchEvent.ACTION_UP));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: background threads and loads post back to it. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.call());
    }
}
