/*
 * Connects LoginFragment's annotated fields to views in the inflated layout and sends clicks on
 * the code button, fingerprint checkbox, login button and forgot-password link to
 * LoginFragment.onClick. The constructor fills the fields and sets the listeners; unbind nulls the
 * fields and removes the listeners.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.ClearEditText;
import com.hr.chaoxiaoyiban.widget.TimeButton;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewTimebtnLoginCode;

  private View viewTvLoginLogin;

  private View viewTvLoginForgetPwd;

  private View viewCheckboxFingerprint;

  /**
   * findRequiredView throws when an ID is missing from source, so the layout must contain every
   * bound view, including ones the fragment later hides.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.timebtn_login_code, "field 'timebtn_login_code' and method 'onClick'");
    target.timebtn_login_code = Utils.castView(view, R.id.timebtn_login_code, "field 'timebtn_login_code'", TimeButton.class);
    viewTimebtnLoginCode = view;
    // DebouncingOnClickListener drops a second click that comes right after the first, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_login_code'", ClearEditText.class);
    target.code_lineview = Utils.findRequiredView(source, R.id.code_lineview, "field 'code_lineview'");
    target.et_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox_fingerprint_authentication, "field 'checkbox_fingerprint_authentication' and method 'onClick'");
    target.checkbox_fingerprint_authentication = Utils.castView(view, R.id.checkbox_fingerprint_authentication, "field 'checkbox_fingerprint_authentication'", CheckBox.class);
    viewCheckboxFingerprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tv_login_login' and method 'onClick'");
    target.tv_login_login = Utils.castView(view, R.id.tv_login_login, "field 'tv_login_login'", TextView.class);
    viewTvLoginLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd' and method 'onClick'");
    target.tv_login_forget_pwd = Utils.castView(view, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd'", TextView.class);
    viewTvLoginForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_phone = null;
    target.timebtn_login_code = null;
    target.et_login_code = null;
    target.code_lineview = null;
    target.et_login_pwd = null;
    target.checkbox_fingerprint_authentication = null;
    target.tv_login_login = null;
    target.tv_login_forget_pwd = null;

    // Listeners are removed so the views no longer hold the fragment after unbinding.
    viewTimebtnLoginCode.setOnClickListener(null);
    viewTimebtnLoginCode = null;
    viewCheckboxFingerprint.setOnClickListener(null);
    viewCheckboxFingerprint = null;
    viewTvLoginLogin.setOnClickListener(null);
    viewTvLoginLogin = null;
    viewTvLoginForgetPwd.setOnClickListener(null);
    viewTvLoginForgetPwd = null;
  }
}
