/*
 * ButterKnife binder for the registration screen. It looks up the views by id, assigns them to the
 * activity's fields, and routes both clickable views to the activity's onClick. The
 * single-argument constructor binds against the window's decor view. unbind nulls every field and
 * detaches the listeners.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnRegisterNoTipView;
  private View tvRegisterEnsureView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type,
    // naming the field in the message.
    target.etRegisterStudentId = Utils.findRequiredViewAsType(source, R.id.et_register_student_id, "field 'etRegisterStudentId'", ClearEditText.class);
    target.etRegisterStudentName = Utils.findRequiredViewAsType(source, R.id.et_register_student_name, "field 'etRegisterStudentName'", ClearEditText.class);
    target.tvRegisterEnsureTip = Utils.findRequiredViewAsType(source, R.id.tv_register_ensure_tip, "field 'tvRegisterEnsureTip'", TextView.class);
    target.tvRegisterNoTip = Utils.findRequiredViewAsType(source, R.id.tv_register_no_tip, "field 'tvRegisterNoTip'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_register_no_tip, "field 'btnRegisterNoTip' and method 'onClick'");
    target.btnRegisterNoTip = Utils.castView(view, R.id.btn_register_no_tip, "field 'btnRegisterNoTip'", TextView.class);
    btnRegisterNoTipView = view;
    // The debouncing listener drops clicks that arrive too close together. Both views call the
    // same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view is only a click target and is not stored in a field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_register_ensure, "method 'onClick'");
    tvRegisterEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterStudentId = null;
    target.etRegisterStudentName = null;
    target.tvRegisterEnsureTip = null;
    target.tvRegisterNoTip = null;
    target.btnRegisterNoTip = null;

    // Listeners are removed as well as references, so the views no longer point back to the
    // activity.
    btnRegisterNoTipView.setOnClickListener(null);
    btnRegisterNoTipView = null;
    tvRegisterEnsureView.setOnClickListener(null);
    tvRegisterEnsureView = null;
  }
}
