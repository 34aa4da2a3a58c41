/*
 * Wires SignPublishFaceActivity's views. The constructor finds the title EditText and the address
 * row in the given root and routes address clicks to target.onClick(). unbind undoes both, so
 * afterwards the binding holds no views and no activity.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

/**
 * Binds the title input and routes clicks on the address row to onClick.
 */
public class SignPublishFaceActivity_ViewBinding implements Unbinder {
  private SignPublishFaceActivity target;

  private View viewAddress;

  @UiThread
  public SignPublishFaceActivity_ViewBinding(SignPublishFaceActivity target) {
    // The one-argument form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPublishFaceActivity_ViewBinding(final SignPublishFaceActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is absent from the layout, naming the field or
    // method in the message.
    target.etSignPublishTitle = Utils.findRequiredViewAsType(source, R.id.et_sign_publish_title, "field 'etSignPublishTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_publish_address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignPublishFaceActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignPublishTitle = null;

    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
