/*
 * Binds CommentsMallFragment's list. The constructor finds the required XRecyclerView with id
 * xRecyclerView_my_praise in the source view and sets the fragment's field, and unbind nulls that
 * field again.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class CommentsMallFragment_ViewBinding implements Unbinder {
  private CommentsMallFragment target;

  public CommentsMallFragment_ViewBinding(CommentsMallFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsMallFragment target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
