/*
 * Connects TrimMapActivity's seven view fields to views found by ID, either in the activity's
 * window or under a given root view, and nulls them on unbind. A missing view or a wrong type
 * throws with the field's name.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class TrimMapActivity_ViewBinding implements Unbinder {
  private TrimMapActivity target;

  public TrimMapActivity_ViewBinding(TrimMapActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TrimMapActivity_ViewBinding(TrimMapActivity target, View source) {
    this.target = target;

    // Each lookup is independent, but every one must succeed. The first failure stops
    // construction.
    target.ivTrimMapBgPic = Utils.findRequiredViewAsType(source, R.id.iv_trim_map_bgPic, "field 'ivTrimMapBgPic'", ImageView.class);
    target.tvTrimMapBack = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_back, "field 'tvTrimMapBack'", TextView.class);
    target.llTrimMapSearch = Utils.findRequiredViewAsType(source, R.id.ll_trim_map_search, "field 'llTrimMapSearch'", LinearLayout.class);
    target.rvTrimMapAddress = Utils.findRequiredViewAsType(source, R.id.rv_trim_map_address, "field 'rvTrimMapAddress'", RecyclerView.class);
    target.rlTrimMapTop = Utils.findRequiredViewAsType(source, R.id.rl_trim_map_top, "field 'rlTrimMapTop'", RelativeLayout.class);
    target.tvTrimMapComplete = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_complete, "field 'tvTrimMapComplete'", TextView.class);
    target.ivTrimMapAddressLocation = Utils.findRequiredViewAsType(source, R.id.iv_trim_map_address_location, "field 'ivTrimMapAddressLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrimMapActivity target = this.target;
    // target is nulled before the fields are cleared, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrimMapBgPic = null;
    target.tvTrimMapBack = null;
    target.llTrimMapSearch = null;
    target.rvTrimMapAddress = null;
    target.rlTrimMapTop = null;
    target.tvTrimMapComplete = null;
    target.ivTrimMapAddressLocation = null;
  }
}
