/*
 * Fills HobbyActivity's four view fields (the cancel and save labels, the input box and the title
 * bar) from the layout by id, and nulls them on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class HobbyActivity_ViewBinding implements Unbinder {
  private HobbyActivity target;

  @UiThread
  public HobbyActivity_ViewBinding(HobbyActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HobbyActivity_ViewBinding(HobbyActivity target, View source) {
    this.target = target;

    // A missing id or a wrong type throws here, for example if tv_hobby_keep were not a TextView.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_hobby_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_keep = Utils.findRequiredViewAsType(source, R.id.tv_hobby_keep, "field 'tv_keep'", TextView.class);
    target.et_input_hobby = Utils.findRequiredViewAsType(source, R.id.et_hobby_input_hobby, "field 'et_input_hobby'", EditText.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HobbyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target reference is gone, unbind has run its only time, and a repeat call throws
    // IllegalStateException.
    this.target = null;

    target.tv_cancel = null;
    target.tv_keep = null;
    target.et_input_hobby = null;
    target.rl_title = null;
  }
}
