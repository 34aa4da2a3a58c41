/*
 * Connects each layout view by id to a FindPswFragment field. ButterKnife's findRequiredViewAsType
 * and castView throw if a view is missing or has a different type. The three buttons each get a
 * debouncing listener that forwards to target.onClick. Their views are kept in fields so unbind
 * can detach the listeners. unbind must run at most once; it clears every field and listener.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.ClearEditText;
import com.hr.chaoxiaoyiban.widget.TimeButton;

public class FindPswFragment_ViewBinding implements Unbinder {
  private FindPswFragment target;

  /**
   * References kept only so unbind can remove the click listeners afterwards.
   */
  private View timebtnFindbackPwdCodeView;
  private View tvFindbackPwdEnsureView;
  private View tvActivationSureView;

  public FindPswFragment_ViewBinding(final FindPswFragment target, View source) {
    this.target = target;

    target.ll_findpsw_one = Utils.findRequiredViewAsType(source, R.id.ll_findpsw_one, "field 'll_findpsw_one'", LinearLayout.class);
    target.et_findback_pwd_id = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_id, "field 'et_findback_pwd_id'", ClearEditText.class);
    target.et_findback_pwd_phone = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_phone, "field 'et_findback_pwd_phone'", EditText.class);
    View view;
    // Found in two steps (find, then cast) because the raw view is needed both for the field and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.timebtn_findback_pwd_code, "field 'timebtn_findback_pwd_code' and method 'onClick'");
    target.timebtn_findback_pwd_code = Utils.castView(view, R.id.timebtn_findback_pwd_code, "field 'timebtn_findback_pwd_code'", TimeButton.class);
    timebtnFindbackPwdCodeView = view;
    // The debouncing listener drops a repeat tap that arrives while the previous click is still
    // being handled, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_findback_pwd_pwd = Utils.findRequiredViewAsType(source, R.id.et_findback_pwd_pwd, "field 'et_findback_pwd_pwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_findback_pwd_ensure, "field 'tv_findback_pwd_ensure' and method 'onClick'");
    target.tv_findback_pwd_ensure = Utils.castView(view, R.id.tv_findback_pwd_ensure, "field 'tv_findback_pwd_ensure'", TextView.class);
    tvFindbackPwdEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_findpsw_two = Utils.findRequiredViewAsType(source, R.id.ll_findpsw_two, "field 'll_findpsw_two'", LinearLayout.class);
    target.et_modify_pwd_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd1, "field 'et_modify_pwd_pwd1'", ClearEditText.class);
    target.et_modify_pwd_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_pwd2, "field 'et_modify_pwd_pwd2'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activation_sure, "field 'tv_activation_sure' and method 'onClick'");
    target.tv_activation_sure = Utils.castView(view, R.id.tv_activation_sure, "field 'tv_activation_sure'", TextView.class);
    tvActivationSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPswFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_findpsw_one = null;
    target.et_findback_pwd_id = null;
    target.et_findback_pwd_phone = null;
    target.timebtn_findback_pwd_code = null;
    target.et_findback_pwd_pwd = null;
    target.tv_findback_pwd_ensure = null;
    target.ll_findpsw_two = null;
    target.et_modify_pwd_pwd1 = null;
    target.et_modify_pwd_pwd2 = null;
    target.tv_activation_sure = null;

    // Removing the listeners means the views no longer reach the fragment through target.onClick.
    timebtnFindbackPwdCodeView.setOnClickListener(null);
    timebtnFindbackPwdCodeView = null;
    tvFindbackPwdEnsureView.setOnClickListener(null);
    tvFindbackPwdEnsureView = null;
    tvActivationSureView.setOnClickListener(null);
    tvActivationSureView = null;
  }
}
