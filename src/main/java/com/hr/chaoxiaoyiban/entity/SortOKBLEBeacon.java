/*
 * Wraps an OKBLEBeacon and exposes its fields through getters. The natural order puts higher RSSI
 * first, so Collections.sort on a list gives strongest-first.
 */
package com.hr.chaoxiaoyiban.entity;

import com.a1anwang.okble.beacon.OKBLEBeacon;

/** A scanned beacon as the H5 page gets it; sorted with the strongest signal first. */
public class SortOKBLEBeacon implements Comparable<SortOKBLEBeacon> {

    private final OKBLEBeacon beacon;

    public SortOKBLEBeacon(OKBLEBeacon beacon) {
        this.beacon = beacon;
    }

    public String getUuid() {
        return beacon.getUuid();
    }

    public int getMajor() {
        return beacon.getMajor();
    }

    public int getMinor() {
        return beacon.getMinor();
    }

    public int getRssi() {
        return beacon.getRssi();
    }

    /**
     * getMac reads the address of the beacon's device, so the wrapped beacon must carry a device.
     */
    public String getMac() {
        return beacon.getDevice().getAddress();
    }

    @Override
    public int compareTo(SortOKBLEBeacon other) {
        // Subtracting this beacon's RSSI from the other's gives descending order. With this at -60
        // and other at -80, the result is -80 - (-60) = -20, which is negative, so this beacon
        // sorts first.
        return other.getRssi() - getRssi();
    }
}
