/*
 * Binds and releases CommentsEmploymentFragment's list. The constructor finds the required
 * XRecyclerView with id xRecyclerView_my_praise in the given root view and stores it in the
 * fragment's field, and unbind sets that field back to null.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class CommentsEmploymentFragment_ViewBinding implements Unbinder {
  private CommentsEmploymentFragment target;

  public CommentsEmploymentFragment_ViewBinding(CommentsEmploymentFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsEmploymentFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
