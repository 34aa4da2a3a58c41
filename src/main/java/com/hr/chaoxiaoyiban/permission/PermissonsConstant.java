/*
 * Permission arrays passed as varargs to HelpActivity and PermissionsChecker, one per feature that
 * needs them.
 */
package com.hr.chaoxiaoyiban.permission;

import android.Manifest;

/** The permission groups the screens ask for. */
public class PermissonsConstant {

    public static final String[] READ_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    public static final String[] BAIDU_MAP_PERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] QR_CODE_CAMERA = {Manifest.permission.CAMERA};

    public static final String[] QR_CODE_PICTURE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Holds the same two location permissions as BAIDU_MAP_PERMISSION, kept as its own group.
     */
    public static final String[] IBEACON_PERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
