/*
 * Fills the orientation activity's recycler view and no-data layout fields from the activity's
 * views, and clears them on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class TjtdxyOrientationActivity_ViewBinding implements Unbinder {
    private TjtdxyOrientationActivity target;

    /**
     * Without an explicit root, views are looked up under the activity window's decor view, which
     * contains the whole content.
     */
    public TjtdxyOrientationActivity_ViewBinding(TjtdxyOrientationActivity target) { this(target, target.getWindow().getDecorView()); }

    public TjtdxyOrientationActivity_ViewBinding(TjtdxyOrientationActivity target, View source) {
        this.target = target;

        target.xRecyclerViewTwoClassLabel = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_two_class_label, "field 'xRecyclerViewTwoClassLabel'", XRecyclerView.class);
        target.not_data = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'not_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TjtdxyOrientationActivity target = this.target;
        // A second unbind is rejected with an exception instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewTwoClassLabel = null;
        target.not_data = null;
    }
}
