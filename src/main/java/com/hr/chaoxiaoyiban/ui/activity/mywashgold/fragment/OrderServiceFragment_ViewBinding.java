/*
 * Fills OrderServiceFragment's xRecyclerView field from the view with id xRecyclerView and sets it
 * back to null on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class OrderServiceFragment_ViewBinding implements Unbinder {
    private OrderServiceFragment target;

    public OrderServiceFragment_ViewBinding(OrderServiceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not an XRecyclerView.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderServiceFragment target = this.target;
        // Only one unbind is allowed; the second throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
    }
}
