/*
 * Binds the xRecyclerViewPunchRecord field of QueryPunchRecordListActivity to its layout view, and
 * clears it on unbind under ButterKnife's Unbinder contract.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class QueryPunchRecordListActivity_ViewBinding implements Unbinder {
  private QueryPunchRecordListActivity target;

  @UiThread
  public QueryPunchRecordListActivity_ViewBinding(QueryPunchRecordListActivity target) {
    // When no view is given, lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryPunchRecordListActivity_ViewBinding(QueryPunchRecordListActivity target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an XRecyclerView, so a
    // layout change fails at bind time rather than later.
    target.xRecyclerViewPunchRecord = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_punchRecord, "field 'xRecyclerViewPunchRecord'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryPunchRecordListActivity target = this.target;
    // A second unbind is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewPunchRecord = null;
  }
}
