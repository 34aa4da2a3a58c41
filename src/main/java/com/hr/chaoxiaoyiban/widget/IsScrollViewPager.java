/*
 * Adds nothing to ViewPager, so it pages and scrolls exactly like one.
 */
package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The ViewPager of the activities screen. */
public class IsScrollViewPager extends ViewPager {

    public IsScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
