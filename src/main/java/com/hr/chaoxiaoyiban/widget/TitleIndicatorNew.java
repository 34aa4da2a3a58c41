package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.hr.chaoxiaoyiban.widget.indicator.PagerSlidingTabStrip;

/** The label tabs of the style screen, titled by the pager adapter. */
public class TitleIndicatorNew extends PagerSlidingTabStrip {

    public TitleIndicatorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    /** Gets the pager's page events; call after setViewPager. */
    public void setMyOnPageChangeListener(MyOnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public interface MyOnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
