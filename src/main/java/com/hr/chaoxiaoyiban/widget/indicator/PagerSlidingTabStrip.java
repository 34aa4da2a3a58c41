/*
 * A single horizontal LinearLayout holds one equal-weight TextView per title. Titles come from the
 * pager adapter through setViewPager, or from a subclass through setTitles. bind stores the pager
 * and adds a page listener. Building tabs and binding both end in select, which colours the
 * current tab and scrolls to it. Tab taps do nothing until a pager is bound, and the typeface is
 * kept in fields so tabs rebuilt later get it too.
 */
package com.hr.chaoxiaoyiban.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hr.chaoxiaoyiban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of tab titles kept in step with a ViewPager: the current page's tab is
 * highlighted, and tapping a tab turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    protected ViewPager pager;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to the strip's width, so the equal weights split that width when
        // the tabs fit.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the tab titles from the pager adapter's getPageTitle. */
    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        // The pager needs its adapter set before this call.
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i));
        }
        setTitles(titles);
        // Titles are set before bind, so their select uses 0 while the pager is unset; bind then
        // selects the pager's real page.
        bind(pager);
    }

    protected void bind(ViewPager pager) {
        this.pager = pager;
        // Adds a new page listener on each call.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Syncs with whatever page the pager shows at bind time.
        select(pager.getCurrentItem());
    }

    protected void setTitles(List<? extends CharSequence> titles) {
        tabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> {
                if (pager != null) pager.setCurrentItem(position);
            });
            // Width 0 with weight 1 gives each tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Newly built TextViews get the stored typeface only through this call.
        applyTypeface();
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // setSelected lets state-list backgrounds on a tab react as well.
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.title_color : R.color.main_black_666666));
        }
        // Skips scrolling when the position has no tab, as when select runs before any titles
        // exist.
        if (position < tabs.getChildCount()) {
            // Scrolls the selected tab's left edge toward the strip's left; HorizontalScrollView
            // clamps the scroll to its content.
            smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
        }
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        applyTypeface();
    }

    private void applyTypeface() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTypeface(typeface, typefaceStyle);
        }
    }
}
