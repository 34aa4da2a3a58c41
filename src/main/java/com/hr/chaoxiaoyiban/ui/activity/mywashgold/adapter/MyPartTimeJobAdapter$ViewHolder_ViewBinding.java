/*
 * Binds the eight views of a part-time job row into MyPartTimeJobAdapter.ViewHolder, and later
 * clears them. The constructor resolves every view by id from the row's root view and casts it to
 * the field's type. unbind nulls the same fields and throws if called a second time.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

public class MyPartTimeJobAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind and checked there to reject a repeated call.
   */
  private MyPartTimeJobAdapter.ViewHolder target;

  public MyPartTimeJobAdapter$ViewHolder_ViewBinding(MyPartTimeJobAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails immediately if the id is absent or the view has another type. The
    // quoted field name is used only in that error.
    target.ivPartTimeJobItemPic = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_item_pic, "field 'ivPartTimeJobItemPic'", RoundedImageView.class);
    target.tvPartTimeJobItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_title, "field 'tvPartTimeJobItemTitle'", TextView.class);
    target.tvPartTimeJobItemType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_type, "field 'tvPartTimeJobItemType'", TextView.class);
    target.tvPartTimeJobItemRegistrationDeadline = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_registration_deadline, "field 'tvPartTimeJobItemRegistrationDeadline'", TextView.class);
    target.tvPartTimeJobItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_price, "field 'tvPartTimeJobItemPrice'", TextView.class);
    target.tvPartTimeJobItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_unit, "field 'tvPartTimeJobItemUnit'", TextView.class);
    target.tvPartTimeJobItemState = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_state, "field 'tvPartTimeJobItemState'", TextView.class);
    target.tvPartTimeJobItemOperation = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_operation, "field 'tvPartTimeJobItemOperation'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPartTimeJobAdapter.ViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise pass without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding no longer references the holder once clearing starts.
    this.target = null;

    // Nulls all eight view fields so the row's views can be released independently of the holder.
    target.ivPartTimeJobItemPic = null;
    target.tvPartTimeJobItemTitle = null;
    target.tvPartTimeJobItemType = null;
    target.tvPartTimeJobItemRegistrationDeadline = null;
    target.tvPartTimeJobItemPrice = null;
    target.tvPartTimeJobItemUnit = null;
    target.tvPartTimeJobItemState = null;
    target.tvPartTimeJobItemOperation = null;
  }
}
