/*
 * Looks up seven HomeFragment views by id and assigns them to its fields, checking each type. A
 * missing view or a wrong type makes findRequiredViewAsType throw when the binding is created. No
 * click listeners are attached here, so unbind only nulls the seven fields and the target
 * reference. Calling unbind again after that throws IllegalStateException.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ll_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.rl_frghome_title = Utils.findRequiredViewAsType(source, R.id.rl_frghome_title, "field 'rl_frghome_title'", RelativeLayout.class);
    target.ivHomeRightRed = Utils.findRequiredViewAsType(source, R.id.iv_home_right_red, "field 'ivHomeRightRed'", ImageView.class);
    // The id rl_home_right is bound as a LinearLayout, so the layout must give that id a
    // LinearLayout or a subclass of it, or binding fails.
    target.rlHomeRight = Utils.findRequiredViewAsType(source, R.id.rl_home_right, "field 'rlHomeRight'", LinearLayout.class);
    // xRecyclerViewHome must be an XRecyclerView from the droidlover library, not a plain
    // RecyclerView.
    target.xRecyclerViewHome = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_home, "field 'xRecyclerViewHome'", XRecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_qrcode = null;
    target.ll_search = null;
    target.rl_frghome_title = null;
    target.ivHomeRightRed = null;
    target.rlHomeRight = null;
    target.xRecyclerViewHome = null;
    target.rlTitle = null;
  }
}
