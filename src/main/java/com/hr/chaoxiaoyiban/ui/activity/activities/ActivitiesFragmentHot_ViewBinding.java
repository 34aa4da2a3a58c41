/*
 * Binds ActivitiesFragmentHot's list field to the XRecyclerView with that id in the inflated view.
 * unbind releases it again, and each binding object serves one bind and one unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class ActivitiesFragmentHot_ViewBinding implements Unbinder {
  private ActivitiesFragmentHot target;

  public ActivitiesFragmentHot_ViewBinding(ActivitiesFragmentHot target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the layout lacks this id or the view is not an
    // XRecyclerView, so a layout change fails here and not at first use.
    target.recyclerView_fragment_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_list, "field 'recyclerView_fragment_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivitiesFragmentHot target = this.target;
    // Clearing this.target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_fragment_list = null;
  }
}
