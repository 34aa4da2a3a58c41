/*
 * Looks up six views of DynamicStateActivity by id and stores them in its fields: two action rows,
 * two bottom containers, a back image and the list. Unbind releases them. Several ids do not match
 * their field names; for example, R.id.ll_dynamic_state_add_friends goes into ll_add_friends, so
 * renaming either side means editing this mapping.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class DynamicStateActivity_ViewBinding implements Unbinder {
  private DynamicStateActivity target;

  @UiThread
  public DynamicStateActivity_ViewBinding(DynamicStateActivity target) {
    // When only the activity is given, the lookup starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicStateActivity_ViewBinding(DynamicStateActivity target, View source) {
    this.target = target;

    target.ll_add_friends = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_state_add_friends, "field 'll_add_friends'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.iv_dynamic_back = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_back, "field 'iv_dynamic_back'", ImageView.class);
    target.ll_send_message = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_state_send_message, "field 'll_send_message'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_state_bottom, "field 'll_bottom'", LinearLayout.class);
    // The list is requested as the library's XRecyclerView type, so a plain RecyclerView under
    // this id would fail the type check and throw.
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_list, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicStateActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_friends = null;
    target.rl_bottom = null;
    target.iv_dynamic_back = null;
    target.ll_send_message = null;
    target.ll_bottom = null;
    target.xRecyclerView_list = null;
  }
}
