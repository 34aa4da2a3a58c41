/*
 * Assigns FleaMarketFragment's xRecyclerView field from the view with id xRecyclerView under the
 * root, and clears it on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class FleaMarketFragment_ViewBinding implements Unbinder {
    private FleaMarketFragment target;

    public FleaMarketFragment_ViewBinding(FleaMarketFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        FleaMarketFragment target = this.target;
        // A repeated unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
    }
}
