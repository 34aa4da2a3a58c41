/*
 * Finds the list view and container layout of ActivitiesActivity by id under a root view and
 * assigns them to its fields, and unbind nulls them. The root defaults to the window's decor view,
 * and a missing or wrongly typed view makes construction throw.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class ActivitiesActivity_ViewBinding implements Unbinder {
  private ActivitiesActivity target;

  public ActivitiesActivity_ViewBinding(ActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitiesActivity_ViewBinding(ActivitiesActivity target, View source) {
    this.target = target;

    target.recyclerViewActivityList = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_list, "field 'recyclerViewActivityList'", XRecyclerView.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activityList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivitiesActivity target = this.target;
    // Binding can be released only once; after that the target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewActivityList = null;
    target.activityList = null;
  }
}
