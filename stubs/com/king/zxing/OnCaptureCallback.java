// Stand-in for ZXingLite 1.x (com.king.zxing; not on Maven Central): the scan result callback.
package com.king.zxing;

public interface OnCaptureCallback {
    /** @return true if the result was handled; false lets CaptureHelper return it and finish the activity. */
    boolean onResultCallback(String result);
}
