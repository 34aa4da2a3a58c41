/*
 * Fills the five view fields of a QueryPunchRecordListAdapter.MyViewHolder from its item view, and
 * sets them to null on unbind. The holder's constructor calls ButterKnife.bind(this, itemView).
 * ButterKnife finds this class by the holder's binary name, so this class name must stay exactly
 * QueryPunchRecordListAdapter$MyViewHolder_ViewBinding.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

public class QueryPunchRecordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QueryPunchRecordListAdapter.MyViewHolder target;

  @UiThread
  public QueryPunchRecordListAdapter$MyViewHolder_ViewBinding(
      QueryPunchRecordListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only the item view passed in and throws when an id is missing or holds
    // another view type; the head view must be a RoundedImageView.
    target.iv_punchrecord_head = Utils.findRequiredViewAsType(source, R.id.iv_punchrecord_head, "field 'iv_punchrecord_head'", RoundedImageView.class);
    target.tv_punchrecord_name = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_name, "field 'tv_punchrecord_name'", TextView.class);
    target.tv_punchrecord_num = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_num, "field 'tv_punchrecord_num'", TextView.class);
    target.tv_punchrecord_time = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_time, "field 'tv_punchrecord_time'", TextView.class);
    target.iv_punchrecord_state = Utils.findRequiredViewAsType(source, R.id.iv_punchrecord_state, "field 'iv_punchrecord_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    QueryPunchRecordListAdapter.MyViewHolder target = this.target;
    // Rejects a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the holder drop its references to the row views.
    target.iv_punchrecord_head = null;
    target.tv_punchrecord_name = null;
    target.tv_punchrecord_num = null;
    target.tv_punchrecord_time = null;
    target.iv_punchrecord_state = null;
  }
}
