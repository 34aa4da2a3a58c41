/*
 * Wires a search-list row's view holder to its layout. The constructor looks up the name, state,
 * class-name and arrow views in the row and stores them on the holder, and unbind clears those
 * references again. Each lookup fails at once if the id is missing or the view has another type,
 * so the holder never starts out with a null field.
 */
package com.hr.chaoxiaoyiban.ui.activity.leaveschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class LeaveSchoolSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeaveSchoolSearchAdapter.MyViewHolder target;

  public LeaveSchoolSearchAdapter$MyViewHolder_ViewBinding(LeaveSchoolSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_state, "field 'tvState'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_className, "field 'tvClassName'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaveSchoolSearchAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.tvClassName = null;
    target.ivArrowRight = null;
  }
}
