/*
 * Connects DynamicStateActivityNew's three row fields to their views by id for ButterKnife, and
 * clears them again on unbind.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class DynamicStateActivityNew_ViewBinding implements Unbinder {
  private DynamicStateActivityNew target;

  @UiThread
  public DynamicStateActivityNew_ViewBinding(DynamicStateActivityNew target) {
    // An activity has no item view of its own, so the search for views starts at the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicStateActivityNew_ViewBinding(DynamicStateActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or is not a LinearLayout, so
    // the layout must contain all three rows.
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.ll_praise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'll_praise'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicStateActivityNew target = this.target;
    // Unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_comment = null;
    target.ll_collect = null;
    target.ll_praise = null;
  }
}
