/*
 * Finds the banner, title indicator and pager of ActivitiesActivityNew by id under a root view and
 * stores them in its fields, and unbind nulls those fields again. The one-argument constructor
 * uses the window's decor view as the root. A view that is missing or has another type makes
 * construction throw.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.IsScrollViewPager;
import com.hr.chaoxiaoyiban.widget.TitleIndicatorNewSecond;
import com.youth.banner.Banner;

public class ActivitiesActivityNew_ViewBinding implements Unbinder {
    private ActivitiesActivityNew target;

    public ActivitiesActivityNew_ViewBinding(ActivitiesActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitiesActivityNew_ViewBinding(ActivitiesActivityNew target, View source) {
        this.target = target;

        target.banner_activities = Utils.findRequiredViewAsType(source, R.id.banner_activities, "field 'banner_activities'", Banner.class);
        target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.titleIndicator, "field 'titleIndicator'", TitleIndicatorNewSecond.class);
        target.viewpager_campuspass = Utils.findRequiredViewAsType(source, R.id.viewpager_campuspass, "field 'viewpager_campuspass'", IsScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ActivitiesActivityNew target = this.target;
        // The target is cleared first, so unbind works once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner_activities = null;
        target.titleIndicator = null;
        target.viewpager_campuspass = null;
    }
}
