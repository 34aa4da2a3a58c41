/*
 * Binds the single grid view to FunctionFragment.noScrollGridView, and throws if the id is missing
 * or is not a GridView. unbind clears the field and may run only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.gridView_home_head_function, "field 'noScrollGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    FunctionFragment target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noScrollGridView = null;
  }
}
