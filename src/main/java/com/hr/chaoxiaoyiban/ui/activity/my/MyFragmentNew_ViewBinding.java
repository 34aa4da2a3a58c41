/*
 * Binds MyFragmentNew's list field to the xRecyclerView_my view in the given source, and clears it
 * in unbind, which can run only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class MyFragmentNew_ViewBinding implements Unbinder {
  private MyFragmentNew target;

  @UiThread
  public MyFragmentNew_ViewBinding(MyFragmentNew target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or the view is not an XRecyclerView.
    target.xRecyclerView_my = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_my, "field 'xRecyclerView_my'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragmentNew target = this.target;
    // A repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_my = null;
  }
}
