/*
 * Connects the views of the schoolfellow login layout to the fields of a SchoolfellowFragment and
 * sends taps on four of them to its onClick. The constructor looks up each view by id, throws if
 * one is missing, and wraps each click handler in a debouncing listener. The four clickable views
 * are kept in fields so that unbind can remove their listeners and null every bound field. unbind
 * works once per binding.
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

public class SchoolfellowFragment_ViewBinding implements Unbinder {
  private SchoolfellowFragment target;

  /**
   * Each of these four fields holds one clickable view so that unbind can remove its listener; the
   * field names follow the view ids.
   */
  private View view2131299165;

  private View view2131296613;

  private View view2131299948;

  private View view2131299947;

  /**
   * The view lookups throw if an id is missing from source or the view has the wrong type, so the
   * layout must contain every bound view.
   */
  public SchoolfellowFragment_ViewBinding(final SchoolfellowFragment target, View source) {
    this.target = target;

    View view;
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.timebtn_login_code, "field 'timebtn_login_code' and method 'onClick'");
    target.timebtn_login_code = Utils.castView(view, R.id.timebtn_login_code, "field 'timebtn_login_code'", TimeButton.class);
    view2131299165 = view;
    // The debouncing listener drops taps that arrive too close together before handing the view to
    // the fragment's onClick, which tells the buttons apart by id.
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
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tv_login_login' and method 'onClick'");
    target.tv_login_login = Utils.castView(view, R.id.tv_login_login, "field 'tv_login_login'", TextView.class);
    view2131299948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd' and method 'onClick'");
    target.tv_login_forget_pwd = Utils.castView(view, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd'", TextView.class);
    view2131299947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolfellowFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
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

    // Removing the listeners drops the lambdas that still hold the fragment, then the view
    // references themselves are released.
    view2131299165.setOnClickListener(null);
    view2131299165 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131299948.setOnClickListener(null);
    view2131299948 = null;
    view2131299947.setOnClickListener(null);
    view2131299947 = null;
  }
}
