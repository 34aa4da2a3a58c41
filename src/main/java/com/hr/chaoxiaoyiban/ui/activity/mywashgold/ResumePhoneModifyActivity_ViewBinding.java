/*
 * Generated binder that fills the activity's view fields by id and routes clicks on the send-code
 * and confirm views to onViewClicked. The clicks go through DebouncingOnClickListener, which drops
 * rapid repeat taps. unbind reverses every step: it nulls the fields, removes both listeners and
 * may run only once.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.TimeButton;

public class ResumePhoneModifyActivity_ViewBinding implements Unbinder {
  private ResumePhoneModifyActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View viewSendCode;

  private View viewEnsure;

  public ResumePhoneModifyActivity_ViewBinding(ResumePhoneModifyActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResumePhoneModifyActivity_ViewBinding(final ResumePhoneModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not the requested type, naming the
    // field in the message.
    target.etModifyPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_phone, "field 'etModifyPhone'", EditText.class);
    target.etModifyCode = Utils.findRequiredViewAsType(source, R.id.et_modify_code, "field 'etModifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_send_code, "field 'tvModifySendCode' and method 'onViewClicked'");
    target.tvModifySendCode = Utils.castView(view, R.id.tv_modify_send_code, "field 'tvModifySendCode'", TimeButton.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_ensure, "field 'tvModifyEnsure' and method 'onViewClicked'");
    target.tvModifyEnsure = Utils.castView(view, R.id.tv_modify_ensure, "field 'tvModifyEnsure'", TextView.class);
    viewEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumePhoneModifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPhone = null;
    target.etModifyCode = null;
    target.tvModifySendCode = null;
    target.tvModifyEnsure = null;

    // Clearing the listeners drops the reference each anonymous listener holds to the activity.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
  }
}
