/*
 * Looks up the eight views of StyleDetailActivity by id, assigns them to its fields, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so the content view must be set before binding. findRequiredViewAsType throws if an id is
 * absent or its view is not of the stated class, so removing or retyping one of these views in the
 * layout breaks binding.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class StyleDetailActivity_ViewBinding implements Unbinder {
  private StyleDetailActivity target;

  public StyleDetailActivity_ViewBinding(StyleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StyleDetailActivity_ViewBinding(StyleDetailActivity target, View source) {
    this.target = target;

    // Each label string names the field in the error raised when its lookup fails.
    target.xRecyclerView_style_detail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_style_detail, "field 'xRecyclerView_style_detail'", XRecyclerView.class);
    target.llIsCanComment = Utils.findRequiredViewAsType(source, R.id.ll_isCanComment, "field 'llIsCanComment'", LinearLayout.class);
    target.tv_style_detail_comment = Utils.findRequiredViewAsType(source, R.id.tv_style_detail_comment, "field 'tv_style_detail_comment'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.rlStyleDetailTop = Utils.findRequiredViewAsType(source, R.id.rl_style_detail_top, "field 'rlStyleDetailTop'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_style_detail_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    StyleDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_style_detail = null;
    target.llIsCanComment = null;
    target.tv_style_detail_comment = null;
    target.ivPraise = null;
    target.ivCollection = null;
    target.ivForward = null;
    target.rlStyleDetailTop = null;
    target.ivBack = null;
  }
}
