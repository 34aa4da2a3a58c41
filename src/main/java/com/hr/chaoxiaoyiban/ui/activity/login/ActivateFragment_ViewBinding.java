/*
 * Connects ActivateFragment to its inflated layout. The constructor looks up every annotated view
 * and stores it on the fragment. For the six clickable ones it also installs a debouncing click
 * listener that forwards to the fragment's onClick. unbind reverses this by clearing the
 * fragment's view fields and removing those listeners, and it may run only once per binding.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.ClearEditText;
import com.hr.chaoxiaoyiban.widget.TimeButton;

public class ActivateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private ActivateFragment target;

  /**
   * Kept separately so unbind can still detach the listeners after the fragment's own fields are
   * cleared.
   */
  private View tvSchoolNameView;
  private View timeButtonView;
  private View activationNowView;
  private View activationSureView;
  private View xieyiView;
  private View checkboxView;

  public ActivateFragment_ViewBinding(final ActivateFragment target, View source) {
    this.target = target;

    target.ll_activate_one = Utils.findRequiredViewAsType(source, R.id.ll_activate_one, "field 'll_activate_one'", ScrollView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast for the
    // field and kept for listener removal. A missing id throws IllegalStateException with this
    // description string.
    View sv = Utils.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name' and method 'onClick'");
    target.tv_school_name = Utils.castView(sv, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    tvSchoolNameView = sv;
    // DebouncingOnClickListener filters rapid repeat clicks, then passes the view on so onClick
    // can switch on its id.
    sv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_register_student_id = Utils.findRequiredViewAsType(source, R.id.et_register_student_id, "field 'et_register_student_id'", ClearEditText.class);
    target.et_register_student_name = Utils.findRequiredViewAsType(source, R.id.et_register_student_name, "field 'et_register_student_name'", ClearEditText.class);
    target.et_bind_phone_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_phone, "field 'et_bind_phone_phone'", ClearEditText.class);
    View tbv = Utils.findRequiredView(source, R.id.timebtn_bind_phone_code, "field 'timebtn_bind_phone_code' and method 'onClick'");
    target.timebtn_bind_phone_code = Utils.castView(tbv, R.id.timebtn_bind_phone_code, "field 'timebtn_bind_phone_code'", TimeButton.class);
    timeButtonView = tbv;
    tbv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bind_phone_code = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'et_bind_phone_code'", ClearEditText.class);
    // The field is declared as a plain View, so no cast is needed.
    target.code_lineview = Utils.findRequiredView(source, R.id.code_lineview, "field 'code_lineview'");
    View tanv = Utils.findRequiredView(source, R.id.tv_activation_now, "field 'tv_activation_now' and method 'onClick'");
    target.tv_activation_now = Utils.castView(tanv, R.id.tv_activation_now, "field 'tv_activation_now'", TextView.class);
    activationNowView = tanv;
    tanv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_activate_two = Utils.findRequiredViewAsType(source, R.id.ll_activate_two, "field 'll_activate_two'", LinearLayout.class);
    target.et_modify_pwd_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd1, "field 'et_modify_pwd_pwd1'", ClearEditText.class);
    target.et_modify_pwd_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd2, "field 'et_modify_pwd_pwd2'", ClearEditText.class);
    View tasv = Utils.findRequiredView(source, R.id.tv_activation_sure, "field 'tv_activation_sure' and method 'onClick'");
    target.tv_activation_sure = Utils.castView(tasv, R.id.tv_activation_sure, "field 'tv_activation_sure'", TextView.class);
    activationSureView = tasv;
    tasv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tv = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
    target.tv_xieyi = Utils.castView(tv, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    xieyiView = tv;
    tv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View cb = Utils.findRequiredView(source, R.id.checkbox_activate, "field 'checkbox_activate' and method 'onClick'");
    target.checkbox_activate = Utils.castView(cb, R.id.checkbox_activate, "field 'checkbox_activate'", CheckBox.class);
    checkboxView = cb;
    cb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call instead of repeating the clearing.
   */
  @Override
  public void unbind() {
    ActivateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_activate_one = null;
    target.tv_school_name = null;
    target.et_register_student_id = null;
    target.et_register_student_name = null;
    target.et_bind_phone_phone = null;
    target.timebtn_bind_phone_code = null;
    target.et_bind_phone_code = null;
    target.code_lineview = null;
    target.tv_activation_now = null;
    target.ll_activate_two = null;
    target.et_modify_pwd_pwd1 = null;
    target.et_modify_pwd_pwd2 = null;
    target.tv_activation_sure = null;
    target.tv_xieyi = null;
    target.checkbox_activate = null;

    // Removing the listeners drops their references to the fragment, and nulling the fields
    // releases the views themselves.
    tvSchoolNameView.setOnClickListener(null);
    tvSchoolNameView = null;
    timeButtonView.setOnClickListener(null);
    timeButtonView = null;
    activationNowView.setOnClickListener(null);
    activationNowView = null;
    activationSureView.setOnClickListener(null);
    activationSureView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}
