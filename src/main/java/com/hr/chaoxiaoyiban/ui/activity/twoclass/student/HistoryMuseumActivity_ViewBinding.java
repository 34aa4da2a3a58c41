/*
 * Fills HistoryMuseumActivity's tab strip and view pager fields from its layout and nulls them on
 * unbind, which may run only once after binding.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.indicator.PagerSlidingTabStrip;

public class HistoryMuseumActivity_ViewBinding implements Unbinder {
    private HistoryMuseumActivity target;

    @UiThread
    public HistoryMuseumActivity_ViewBinding(HistoryMuseumActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryMuseumActivity_ViewBinding(HistoryMuseumActivity target, View source) {
        this.target = target;

        // Both lookups throw IllegalStateException naming the field when the id is missing or the
        // view has another type.
        target.tdHistoryMuseumTitle = Utils.findRequiredViewAsType(source, R.id.td_history_museum_title_bar, "field 'tdHistoryMuseumTitle'", PagerSlidingTabStrip.class);
        target.viewPagerHistoryMuseum = Utils.findRequiredViewAsType(source, R.id.vp_history_museum_viewPager, "field 'viewPagerHistoryMuseum'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryMuseumActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tdHistoryMuseumTitle = null;
        target.viewPagerHistoryMuseum = null;
    }
}
