/*
 * Connects CommentsLearningFragment to its list view. The constructor finds the required
 * XRecyclerView with id xRecyclerView_my_praise in the source view and assigns it to the fragment,
 * and unbind clears the field again.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class CommentsLearningFragment_ViewBinding implements Unbinder {
  private CommentsLearningFragment target;

  public CommentsLearningFragment_ViewBinding(CommentsLearningFragment target, View source) {
    this.target = target;

    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsLearningFragment target = this.target;
    // A repeated unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
