/*
 * Wires the scanner, the scan container and the start-scan text of SignScanFragment to the views
 * found by id under source, failing with IllegalStateException if one is missing or of another
 * type. unbind clears the three fields and throws on a second call.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hr.chaoxiaoyiban.R;

public class SignScanFragment_ViewBinding implements Unbinder {
  private SignScanFragment target;

  public SignScanFragment_ViewBinding(SignScanFragment target, View source) {
    this.target = target;

    target.zvSignScanView = Utils.findRequiredViewAsType(source, R.id.zv_sign_scan_view, "field 'zvSignScanView'", ZXingView.class);
    target.rlSignScanScan = Utils.findRequiredViewAsType(source, R.id.rl_sign_scan_scan, "field 'rlSignScanScan'", RelativeLayout.class);
    target.tvSignScanStarScan = Utils.findRequiredViewAsType(source, R.id.tv_sign_scan_star_scan, "field 'tvSignScanStarScan'", TextView.class);
  }

  @Override
  public void unbind() {
    SignScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.zvSignScanView = null;
    target.rlSignScanScan = null;
    target.tvSignScanStarScan = null;
  }
}
