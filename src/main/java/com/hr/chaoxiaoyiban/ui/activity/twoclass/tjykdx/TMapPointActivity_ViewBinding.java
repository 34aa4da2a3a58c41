/*
 * Connects TMapPointActivity's image, address text, radius input and two time text fields to their
 * views by id through ButterKnife, and clears them all on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class TMapPointActivity_ViewBinding implements Unbinder {
    private TMapPointActivity target;

    public TMapPointActivity_ViewBinding(TMapPointActivity target) {
        // When no root is given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TMapPointActivity_ViewBinding(TMapPointActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or its view is of another class.
        // A layout change that breaks a field therefore fails at binding time instead of leaving a
        // null field.
        target.ivTMapPointIsChoose = Utils.findRequiredViewAsType(source, R.id.iv_t_map_point_is_choose, "field 'ivTMapPointIsChoose'", ImageView.class);
        target.tvTMapPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_t_map_point_address, "field 'tvTMapPointAddress'", TextView.class);
        target.etTMapPointRadius = Utils.findRequiredViewAsType(source, R.id.et_t_map_point_radius, "field 'etTMapPointRadius'", EditText.class);
        target.tvTMapPointStarTime = Utils.findRequiredViewAsType(source, R.id.tv_t_map_point_star_time, "field 'tvTMapPointStarTime'", TextView.class);
        target.tvTMapPointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_t_map_point_end_time, "field 'tvTMapPointEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        TMapPointActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTMapPointIsChoose = null;
        target.tvTMapPointAddress = null;
        target.etTMapPointRadius = null;
        target.tvTMapPointStarTime = null;
        target.tvTMapPointEndTime = null;
    }
}
