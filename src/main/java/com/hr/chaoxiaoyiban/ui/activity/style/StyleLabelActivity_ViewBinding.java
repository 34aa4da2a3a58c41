/*
 * Connects StyleLabelActivity's @BindView fields to their views. The constructor finds each id
 * under a root view, checks its type and assigns the field, and unbind clears those fields again.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.TitleIndicatorNew;

public class StyleLabelActivity_ViewBinding implements Unbinder {
    private StyleLabelActivity target;

    public StyleLabelActivity_ViewBinding(StyleLabelActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public StyleLabelActivity_ViewBinding(StyleLabelActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to match the given class; the quoted field
        // name describes the field if either check fails.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.titleIndicator, "field 'titleIndicator'", TitleIndicatorNew.class);
        target.iv_allTitle = Utils.findRequiredViewAsType(source, R.id.iv_allTitle, "field 'iv_allTitle'", ImageView.class);
        target.iv_heart_close = Utils.findRequiredViewAsType(source, R.id.iv_heart_close, "field 'iv_heart_close'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.rl_heart_part = Utils.findRequiredViewAsType(source, R.id.rl_heart_part, "field 'rl_heart_part'", RelativeLayout.class);
        target.rl_heart_all = Utils.findRequiredViewAsType(source, R.id.rl_heart_all, "field 'rl_heart_all'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StyleLabelActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding keeps no hold on
        // the activity afterward.
        this.target = null;

        target.iv_back = null;
        target.titleIndicator = null;
        target.iv_allTitle = null;
        target.iv_heart_close = null;
        target.viewpager = null;
        target.rl_heart_part = null;
        target.rl_heart_all = null;
    }
}
