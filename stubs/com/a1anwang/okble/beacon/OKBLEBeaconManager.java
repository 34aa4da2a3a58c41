// Stand-in for OKBLE's iBeacon scanner (com.a1anwang.okble, not on Maven Central). Bluetooth beacons
// can't be had here: while a scan runs, the manager reports the beacons it is given through
// beaconInRange(), as the real one reports the beacons its radio hears.
package com.a1anwang.okble.beacon;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OKBLEBeaconManager {

    public interface OKBLEBeaconScanCallback {
        void onScanBeacon(OKBLEBeacon beacon);
    }

    private static final List<OKBLEBeaconManager> SCANNING = new ArrayList<>();
    private OKBLEBeaconScanCallback callback;

    public OKBLEBeaconManager(Context context) {
    }

    public void setBeaconScanCallback(OKBLEBeaconScanCallback callback) {
        this.callback = callback;
    }

    public void startScanBeacon() {
        if (!SCANNING.contains(this)) SCANNING.add(this);
    }

    public void stopScan() {
        SCANNING.remove(this);
    }

    /** A beacon comes into range: every running scan reports it. */
    public static void beaconInRange(OKBLEBeacon beacon) {
        for (OKBLEBeaconManager manager : new ArrayList<>(SCANNING)) {
            if (manager.callback != null) manager.callback.onScanBeacon(beacon);
        }
    }
}
