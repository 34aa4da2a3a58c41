/*
 * Connects AppTestFragment's xRecyclerView field to the view with id xRecyclerView under the given
 * root, and sets it back to null on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class AppTestFragment_ViewBinding implements Unbinder {
    private AppTestFragment target;

    public AppTestFragment_ViewBinding(AppTestFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not an XRecyclerView.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        AppTestFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
    }
}
