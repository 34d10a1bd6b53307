/*
 * A ViewPager whose drag-to-change-page can be switched off with setSwipeEnabled. The flag is
 * checked on every touch event, so a change takes effect at once.
 */
package com.dallario.fortuneclub.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的ViewPager。关闭后只能通过setCurrentItem切换页面
 */
public class NonSwipeableViewPager extends ViewPager {
    private boolean swipeEnabled = true;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled the touch goes on to the page's own views.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled this returns false without calling super, so the pager neither scrolls
        // nor consumes the touch.
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
