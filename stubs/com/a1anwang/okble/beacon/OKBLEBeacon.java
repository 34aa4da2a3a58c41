// Stand-in for OKBLE's iBeacon record (com.a1anwang.okble, not on Maven Central): one beacon seen
// by a scan, with its device, uuid, major, minor and signal strength.
package com.a1anwang.okble.beacon;

import android.bluetooth.BluetoothDevice;

public class OKBLEBeacon {
    private final BluetoothDevice device;
    private final String uuid;
    private final int major;
    private final int minor;
    private final int rssi;

    public OKBLEBeacon(BluetoothDevice device, String uuid, int major, int minor, int rssi) {
        this.device = device;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
    }

    /** uuid_major_minor, as OKBLE names a beacon. */
    public String getIdentifier() {
        return uuid + "_" + major + "_" + minor;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRssi() {
        return rssi;
    }
}
