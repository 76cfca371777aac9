/*
 * A ViewPager whose page swiping setSwipeLocked can turn off and on again.
 */
package com.zenravik.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Boxed flag that both touch handlers unbox, so after setSwipeLocked(null) they throw
     * NullPointerException.
     */
    private Boolean swipeLocked = false;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setSwipeLocked(Boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked means the pager neither intercepts nor handles the touch,
        // so pages never drag.
        if (!swipeLocked)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeLocked)
            return super.onTouchEvent(ev);
        else
            return false;
    }
}
