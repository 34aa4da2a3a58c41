package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.hr.chaoxiaoyiban.entity.TitleEntity;
import com.hr.chaoxiaoyiban.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/** The tabs of the activities screen, titled by a list of TitleEntity. */
public class TitleIndicatorNewSecond extends PagerSlidingTabStrip {

    public TitleIndicatorNewSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleList(ArrayList<TitleEntity> titleList) {
        List<String> titles = new ArrayList<>();
        for (TitleEntity t : titleList) titles.add(t.getTitle());
        setTitles(titles);
    }

    /** Binds the pager and turns to the initial page, smoothly or not. */
    public void setViewPager(ViewPager pager, int initial, boolean smoothScroll) {
        bind(pager);
        pager.setCurrentItem(initial, smoothScroll);
    }
}
