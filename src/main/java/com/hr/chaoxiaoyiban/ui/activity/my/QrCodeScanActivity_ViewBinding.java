/*
 * Finds the camera preview surface and the viewfinder overlay by id and stores them in the scanner
 * activity's fields. unbind clears both fields and the target. The one-argument constructor
 * searches the window decor view.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.king.zxing.ViewfinderView;

public class QrCodeScanActivity_ViewBinding implements Unbinder {
    private QrCodeScanActivity target;

    public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target, View source) {
        this.target = target;

        target.sv_preview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'sv_preview'", SurfaceView.class);
        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.vfv, "field 'mQRCodeView'", ViewfinderView.class);
    }

    @Override
    public void unbind() {
        QrCodeScanActivity target = this.target;
        // A cleared target means unbind has already run, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sv_preview = null;
        target.mQRCodeView = null;
    }
}
