/*
 * Connects the searchLinear and recyclerViewSignAddress fields of SignCheckAddressActivity to the
 * layout, and sends clicks on the search bar and the location button to the activity's
 * onClick(View). The clicked views are kept in fields, so unbind can detach their listeners as
 * well as set the activity's fields to null.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;

public class SignCheckAddressActivity_ViewBinding implements Unbinder {
  private SignCheckAddressActivity target;

  /**
   * Kept only so that unbind can remove the search bar's click listener.
   */
  private View view2131298989;

  private View view2131297505;

  @UiThread
  public SignCheckAddressActivity_ViewBinding(SignCheckAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignCheckAddressActivity_ViewBinding(final SignCheckAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so this view must exist and must be
    // a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.search_linear, "field 'searchLinear' and method 'onClick'");
    target.searchLinear = Utils.castView(view, R.id.search_linear, "field 'searchLinear'", RelativeLayout.class);
    view2131298989 = view;
    // ButterKnife's debouncing listener ignores a click that follows the previous one too closely,
    // so a quick double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewSignAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign_address, "field 'recyclerViewSignAddress'", RecyclerView.class);
    // The location button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_sign_address_location, "method 'onClick'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignCheckAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLinear = null;
    target.recyclerViewSignAddress = null;

    // Removing the listeners stops clicks from reaching the activity after its fields have been
    // cleared.
    view2131298989.setOnClickListener(null);
    view2131298989 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
  }
}
