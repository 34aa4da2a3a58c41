// Stand-in for ZXingLite 1.x (com.king.zxing; not on Maven Central): CaptureHelper, which runs the camera
// scan of a capture screen. The camera is a device that cannot be had here, so no preview is opened and the
// camera-only settings (formats, zoom, beep, torch ...) are accepted and have no effect; a decoded text handed
// to onResult goes to the OnCaptureCallback, or, if the callback does not handle it, back to the caller as
// the activity's result (extra SCAN_RESULT) and the activity finishes.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.king.zxing.camera.FrontLightMode;

import java.util.Collection;

public class CaptureHelper {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private OnCaptureCallback onCaptureCallback;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        onCaptureCallback = callback;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> formats) {
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean on) {
        return this;
    }

    public CaptureHelper fullScreenScan(boolean on) {
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean on) {
        return this;
    }

    public CaptureHelper continuousScan(boolean on) {
        return this;
    }

    public CaptureHelper autoRestartPreviewAndDecode(boolean on) {
        return this;
    }

    public CaptureHelper playBeep(boolean on) {
        return this;
    }

    public CaptureHelper supportZoom(boolean on) {
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        return this;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** A code the camera decoded. */
    public void onResult(String text) {
        if (onCaptureCallback != null && onCaptureCallback.onResultCallback(text)) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        activity.finish();
    }
}
