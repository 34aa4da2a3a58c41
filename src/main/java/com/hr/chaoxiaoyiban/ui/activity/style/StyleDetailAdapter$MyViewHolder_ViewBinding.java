/*
 * Binds the six child views of one comment row to StyleDetailAdapter.MyViewHolder and clears them
 * on unbind. The search is limited to the row's own view. ButterKnife.bind in MyViewHolder's
 * constructor reaches this class, so every id here must be present in the inflated row layout.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.CircleImageView;

public class StyleDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StyleDetailAdapter.MyViewHolder target;

  public StyleDetailAdapter$MyViewHolder_ViewBinding(StyleDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw while the holder is being
    // created.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_commentlist_headportrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_date, "field 'tvDate'", TextView.class);
    target.iv_style_detail_adapter_praise = Utils.findRequiredViewAsType(source, R.id.iv_style_detail_adapter_praise, "field 'iv_style_detail_adapter_praise'", ImageView.class);
    target.tv_adapter_browseNum = Utils.findRequiredViewAsType(source, R.id.tv_adapter_browseNum, "field 'tv_adapter_browseNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    StyleDetailAdapter.MyViewHolder target = this.target;
    // After the first unbind the target is gone, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortrait = null;
    target.tvName = null;
    target.tvDate = null;
    target.iv_style_detail_adapter_praise = null;
    target.tv_adapter_browseNum = null;
    target.tvContent = null;
  }
}
