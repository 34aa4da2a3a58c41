/*
 * Binds StyleAllActivity's grid field to its view by id and sets it back to null on unbind; the
 * one-argument constructor searches the window's whole decor view.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.NoScrollGridView;

public class StyleAllActivity_ViewBinding implements Unbinder {
  private StyleAllActivity target;

  public StyleAllActivity_ViewBinding(StyleAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StyleAllActivity_ViewBinding(StyleAllActivity target, View source) {
    this.target = target;

    target.gridView_myApp = Utils.findRequiredViewAsType(source, R.id.gridView_myApp, "field 'gridView_myApp'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    StyleAllActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView_myApp = null;
  }
}
