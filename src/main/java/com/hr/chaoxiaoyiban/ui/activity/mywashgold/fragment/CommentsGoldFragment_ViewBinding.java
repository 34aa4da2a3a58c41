/*
 * Sets CommentsGoldFragment's xRecyclerView_list field from the view with id
 * xRecyclerView_my_praise and sets it to null on unbind. The field name and the id differ, so a
 * rename must update both.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class CommentsGoldFragment_ViewBinding implements Unbinder {
    private CommentsGoldFragment target;

    public CommentsGoldFragment_ViewBinding(CommentsGoldFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if that id is missing or is not an XRecyclerView.
        target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        CommentsGoldFragment target = this.target;
        // Unbinding twice throws, since the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView_list = null;
    }
}
