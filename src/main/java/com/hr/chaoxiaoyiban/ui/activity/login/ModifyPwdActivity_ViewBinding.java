/*
 * Wires ModifyPwdActivity's two ClearEditText password fields to views found in a source view and
 * sends taps on the confirm view to the activity's onClick. unbind later clears those fields and
 * the listener, and it can succeed only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.ClearEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View tvModifyPwdEnsureView;

  /**
   * With no source given, views are looked up in the window's decor view, so the activity's layout
   * must already be set.
   */
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    target.etModifyPwdPwd1 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd1, "field 'etModifyPwdPwd1'", ClearEditText.class);
    target.etModifyPwdPwd2 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd2, "field 'etModifyPwdPwd2'", ClearEditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_modify_pwd_ensure, "method 'onClick'");
    // The confirm view is kept only so unbind can detach its click listener.
    tvModifyPwdEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPwdPwd1 = null;
    target.etModifyPwdPwd2 = null;

    tvModifyPwdEnsureView.setOnClickListener(null);
    tvModifyPwdEnsureView = null;
  }
}
