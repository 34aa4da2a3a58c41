/*
 * Binds the fragment's list field to the XRecyclerView with id xRecyclerView_my_praise inside the
 * given source view, and clears it in unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class CommentsMicroTopicFragment_ViewBinding implements Unbinder {
  private CommentsMicroTopicFragment target;

  @UiThread
  public CommentsMicroTopicFragment_ViewBinding(CommentsMicroTopicFragment target, View source) {
    this.target = target;

    // The lookup uses this id, not the field name, and it throws if the layout lacks the view or
    // the view is not an XRecyclerView.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my_praise, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsMicroTopicFragment target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_list = null;
  }
}
