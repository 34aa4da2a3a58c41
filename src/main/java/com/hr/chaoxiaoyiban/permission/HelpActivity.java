/*
 * Runs a runtime permission request in its own activity and reports the outcome as its result
 * code. A caller starts it through startActivityForResult with the permissions; onCreate answers
 * at once when nothing is missing, otherwise asks the system. onRequestPermissionsResult then
 * turns the grant array into the result and finishes.
 */
package com.hr.chaoxiaoyiban.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the permissions of EXTRA_PERMISSION and finishes with PERMISSIONS_GRANTED (0) when all are
 * granted, else PERMISSIONS_DENIED (1), also when left with back.
 */
public class HelpActivity extends Activity {

    public static final String EXTRA_PERMISSION = "me.chunyu.clwang.permission.extra_permission";
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    /**
     * Internal code for the system request only; the caller's requestCode belongs to
     * startActivityForResult and is separate.
     */
    private static final int REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        activity.startActivityForResult(new Intent(activity, HelpActivity.class).putExtra(EXTRA_PERMISSION, permissions), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RESULT_CANCELED is 0, the granted code: anything but a grant must answer denied.
        setResult(PERMISSIONS_DENIED);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSION);
        // A missing extra or permissions that are already all granted finish with GRANTED and no
        // system prompt.
        if (permissions == null || PermissionsChecker.checkPermissions(this, permissions)) {
            setResult(PERMISSIONS_GRANTED);
            finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true only if there is at least one result, so an empty array (an interrupted
        // request) counts as denied; each non-granted entry then clears it, so [GRANTED, DENIED]
        // gives 1.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        setResult(granted ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
        finish();
    }
}
