/*
 * Finds the grid view in the activity's layout by id and stores it in the activity's field, and
 * clears that field again on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.schoolpass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class UnConfirmedActivity_ViewBinding implements Unbinder {
    private UnConfirmedActivity target;

    public UnConfirmedActivity_ViewBinding(UnConfirmedActivity target) {
        // With no root given, the lookup searches the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UnConfirmedActivity_ViewBinding(UnConfirmedActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view found is not an XRecyclerView; the quoted field
        // name goes into the message.
        target.xRecycleViewUnConfirmed = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_unconfirmed, "field 'xRecycleViewUnConfirmed'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        UnConfirmedActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecycleViewUnConfirmed = null;
    }
}
