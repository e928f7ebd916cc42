/*
 * Turns off touch paging by declining every touch: onInterceptTouchEvent and onTouchEvent both
 * return false, so swipes go to other views and pages change only from code.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that a swipe does not page; only setCurrentItem does.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
