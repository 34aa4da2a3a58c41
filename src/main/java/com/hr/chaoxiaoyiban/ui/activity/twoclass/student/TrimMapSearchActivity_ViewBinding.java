/*
 * Looks up TrimMapSearchActivity's six views by ID, either in the window or under a given root
 * view, assigns them to its fields, and sets them back to null on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class TrimMapSearchActivity_ViewBinding implements Unbinder {
  private TrimMapSearchActivity target;

  /**
   * Defaults to the window's decor view, which holds the content layout set earlier.
   */
  public TrimMapSearchActivity_ViewBinding(TrimMapSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrimMapSearchActivity_ViewBinding(TrimMapSearchActivity target, View source) {
    this.target = target;

    target.ivTrimMapSearchBgPic = Utils.findRequiredViewAsType(source, R.id.iv_trim_map_search_bgPic, "field 'ivTrimMapSearchBgPic'", ImageView.class);
    target.tvTrimMapSearchBack = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_search_back, "field 'tvTrimMapSearchBack'", TextView.class);
    target.etTrimMapSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_trim_map_search_search, "field 'etTrimMapSearchSearch'", EditText.class);
    target.tvTrimMapSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_search_cancel, "field 'tvTrimMapSearchCancel'", TextView.class);
    // The field is typed XRecyclerView, so the layout must use that class at this ID or the type
    // check throws.
    target.rvTrimMapSearchAddress = Utils.findRequiredViewAsType(source, R.id.rv_trim_map_search_address, "field 'rvTrimMapSearchAddress'", XRecyclerView.class);
    target.rlTrimMapSearchTop = Utils.findRequiredViewAsType(source, R.id.rl_trim_map_search_top, "field 'rlTrimMapSearchTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrimMapSearchActivity target = this.target;
    // Throws on a second unbind, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrimMapSearchBgPic = null;
    target.tvTrimMapSearchBack = null;
    target.etTrimMapSearchSearch = null;
    target.tvTrimMapSearchCancel = null;
    target.rvTrimMapSearchAddress = null;
    target.rlTrimMapSearchTop = null;
  }
}
