/*
 * Binds the nine views of one order-service row to the fields of MyOrderServiceAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view by id in the row's root view and
 * assigns it with the field's declared type. unbind then nulls those same fields and can succeed
 * only once per binding object.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

public class MyOrderServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyOrderServiceAdapter.ViewHolder target;

  public MyOrderServiceAdapter$ViewHolder_ViewBinding(MyOrderServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here rather than
    // leaving the field null. The quoted string only names the field in that failure's message.
    target.ivPartTimeJobItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_lable, "field 'ivPartTimeJobItemLabel'", ImageView.class);
    target.ivPartTimeJobItemPic = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_item_pic, "field 'ivPartTimeJobItemPic'", RoundedImageView.class);
    target.tvPartTimeJobItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_title, "field 'tvPartTimeJobItemTitle'", TextView.class);
    target.tvPartTimeJobItemType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_type, "field 'tvPartTimeJobItemType'", TextView.class);
    target.tvPartTimeJobItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_price, "field 'tvPartTimeJobItemPrice'", TextView.class);
    target.tvPartTimeJobItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_unit, "field 'tvPartTimeJobItemUnit'", TextView.class);
    target.tvPartTimeJobItemRegistrationDeadline = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_registration_deadline, "field 'tvPartTimeJobItemRegistrationDeadline'", TextView.class);
    target.tvPartTimeJobItemState = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_state, "field 'tvPartTimeJobItemState'", TextView.class);
    target.tvPartTimeJobItemOperation = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_operation, "field 'tvPartTimeJobItemOperation'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderServiceAdapter.ViewHolder target = this.target;
    // A second call finds the reference already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding also stops holding the holder.
    this.target = null;

    // Nulling every view field lets the row's views be released even if the holder object itself
    // lives on.
    target.ivPartTimeJobItemLabel = null;
    target.ivPartTimeJobItemPic = null;
    target.tvPartTimeJobItemTitle = null;
    target.tvPartTimeJobItemType = null;
    target.tvPartTimeJobItemPrice = null;
    target.tvPartTimeJobItemUnit = null;
    target.tvPartTimeJobItemRegistrationDeadline = null;
    target.tvPartTimeJobItemState = null;
    target.tvPartTimeJobItemOperation = null;
  }
}
