/*
 * Wires the nine view fields of SignFixedPointFragment to the views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each view by id under source and casts it
 * to the field's type; unbind drops the target and every field.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.RadarScanView;
import com.hr.chaoxiaoyiban.widget.RenderingView;

public class SignFixedPointFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private SignFixedPointFragment target;

  public SignFixedPointFragment_ViewBinding(SignFixedPointFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when an id is absent
    // from the layout or the view has another type, so the layout must contain all nine ids.
    target.tvSignFixedPointDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_date, "field 'tvSignFixedPointDate'", TextView.class);
    target.tvSignFixedPointSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_sign_address, "field 'tvSignFixedPointSignAddress'", TextView.class);
    target.tvSignFixedPointTrim = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_trim, "field 'tvSignFixedPointTrim'", TextView.class);
    target.ivSignFixedPointIcon = Utils.findRequiredViewAsType(source, R.id.iv_sign_fixed_point_icon, "field 'ivSignFixedPointIcon'", ImageView.class);
    target.rsvSignFixedPointSign = Utils.findRequiredViewAsType(source, R.id.rsv_sign_fixed_point_sign, "field 'rsvSignFixedPointSign'", RadarScanView.class);
    target.tvSignFixedPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_address, "field 'tvSignFixedPointAddress'", TextView.class);
    target.tvSignFixedPointHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_hint, "field 'tvSignFixedPointHint'", TextView.class);
    target.tvSignFixedPointTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_fixed_point_time, "field 'tvSignFixedPointTime'", TextView.class);
    target.ivSignFixedPointTick = Utils.findRequiredViewAsType(source, R.id.iv_sign_fixed_point_tick, "field 'ivSignFixedPointTick'", RenderingView.class);
  }

  @Override
  public void unbind() {
    SignFixedPointFragment target = this.target;
    // A second unbind fails fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null and must not be used until the views are
    // bound again.
    target.tvSignFixedPointDate = null;
    target.tvSignFixedPointSignAddress = null;
    target.tvSignFixedPointTrim = null;
    target.ivSignFixedPointIcon = null;
    target.rsvSignFixedPointSign = null;
    target.tvSignFixedPointAddress = null;
    target.tvSignFixedPointHint = null;
    target.tvSignFixedPointTime = null;
    target.ivSignFixedPointTick = null;
  }
}
