/*
 * Wires the seven view fields of an ActivitiesItemAdapter row holder to their views by id, and
 * nulls them all in unbind. The holder's constructor calls ButterKnife.bind, which creates this
 * binding, so each field is ready before the constructor goes on to resize the row and hide the
 * praise views. Every lookup is required: a row layout without any one of these ids, or with a
 * view of another type, fails when the holder is created.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.youth.banner.view.RoundImageView;

public class ActivitiesItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivitiesItemAdapter.ViewHolder target;

  public ActivitiesItemAdapter$ViewHolder_ViewBinding(ActivitiesItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Cast to RoundImageView, so the row layout must declare that class and not a plain ImageView
    // for this id.
    target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", RoundImageView.class);
    target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
    target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
    target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
    target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
    // Looked up as a LinearLayout; the holder then reads its layout params as
    // RecyclerView.LayoutParams, so this view must be the row's root.
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
    // Bound although the holder hides it right away; removing it from the layout would still make
    // binding fail.
    target.ivItemHomeItemPraiseImg = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'ivItemHomeItemPraiseImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivitiesItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw instead of clearing fields twice.
    this.target = null;

    target.ivItemHomeItemPic = null;
    target.tvItemHomeItemTitle = null;
    target.tvItemHomeItemTime = null;
    target.tvItemHomeItemPraise = null;
    target.tvItemHomeItemRead = null;
    target.llItemHomeItem = null;
    target.ivItemHomeItemPraiseImg = null;
  }
}
