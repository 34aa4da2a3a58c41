// Stand-in for ZXingLite 1.x (com.king.zxing; not on Maven Central): the torch mode while scanning.
package com.king.zxing.camera;

public enum FrontLightMode {
    OFF
}
