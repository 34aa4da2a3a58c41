/*
 * Binds the four views of one hierarchy list row into HierarchyListItemAdapter.ViewHolder and
 * releases them on unbind. It is reached through ButterKnife.bind(this, itemView) in the holder's
 * constructor, so the source here is the row's item view rather than an activity window.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

public class HierarchyListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HierarchyListItemAdapter.ViewHolder target;

  /**
   * Only the two-argument form exists here, unlike the activity bindings, because a holder has no
   * window to take a root view from.
   */
  @UiThread
  public HierarchyListItemAdapter$ViewHolder_ViewBinding(HierarchyListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or has another type.
    target.ivHierarchyItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_pic, "field 'ivHierarchyItemPic'", RoundedImageView.class);
    target.tvHierarchyItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_title, "field 'tvHierarchyItemTitle'", TextView.class);
    target.tvHierarchyItemInfo = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_info, "field 'tvHierarchyItemInfo'", TextView.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HierarchyListItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHierarchyItemPic = null;
    target.tvHierarchyItemTitle = null;
    target.tvHierarchyItemInfo = null;
    target.llItemHomeItem = null;
  }
}
