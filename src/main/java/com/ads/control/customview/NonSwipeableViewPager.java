/*
 * ViewPager whose touch handling hangs on one flag, on by default.
 */
package com.ads.control.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off; pages still change through setCurrentItem. */
public class NonSwipeableViewPager extends ViewPager {
    private boolean swipeEnabled = true;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * With swiping off, both methods return false without calling super, so the pager neither
     * intercepts nor consumes touches, and child views still get them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}
