/*
 * Checks the permission helper screen and FingerprintCore. HelpActivity gets the permissions in an
 * extra. It finishes with result 0 when all are granted and 1 when any is denied or the user backs
 * out. PermissionsChecker answers whether all the given permissions are granted. FingerprintCore
 * is driven through Robolectric's fingerprint manager shadow, and must pass on its hardware and
 * enrollment flags and authentication outcomes.
 */
package com.hr.chaoxiaoyiban.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.hr.chaoxiaoyiban.core.FingerprintCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.List;

/** Permission requests answer 0 granted / 1 denied; fingerprint checks answer what the device says. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private ActivityController<HelpActivity> start(String... permissions) {
        // The extra key must match the one HelpActivity reads its permission list from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("me.chunyu.clwang.permission.extra_permission", permissions);
        // setup runs the activity through its start lifecycle, so an already granted set can
        // finish before the test looks.
        return Robolectric.buildActivity(HelpActivity.class, intent).setup();
    }

    @Test
    public void grantedAnswersZeroDeniedOrLeftAnswersOne() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissonsConstant.QR_CODE_CAMERA);
        assertTrue(PermissionsChecker.checkPermissions(app, PermissonsConstant.QR_CODE_CAMERA));
        HelpActivity granted = start(PermissonsConstant.QR_CODE_CAMERA).get();
        // Everything was already granted, so the screen finishes straight away with 0.
        assertTrue(granted.isFinishing());
        assertEquals(0, shadowOf(granted).getResultCode());

        // Neither camera nor fine location is granted here, so the check answers false.
        assertFalse(PermissionsChecker.checkPermissions(app, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION));
        HelpActivity denied = start(PermissonsConstant.BAIDU_MAP_PERMISSION).get();
        // With permissions missing, the screen stays open waiting for the request result.
        assertFalse(denied.isFinishing());
        // The result is fed in directly; a single denial among the answers is enough for result 1.
        denied.onRequestPermissionsResult(0, PermissonsConstant.BAIDU_MAP_PERMISSION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        assertEquals(1, shadowOf(denied).getResultCode());

        HelpActivity left = start(PermissonsConstant.READ_PHONE_STATE).get();
        // Backing out before any answer is reported like a denial.
        left.onBackPressed();
        assertEquals(1, shadowOf(left).getResultCode());
    }

    @Test
    public void fingerprintCoreAnswersWhatTheDeviceSays() {
        Context app = RuntimeEnvironment.getApplication();
        FingerprintManager fm = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        // The shadow lets the test set what the device reports.
        ShadowFingerprintManager device = Shadow.extract(fm);
        device.setIsHardwareDetected(true);
        final List<String> events = new ArrayList<>();
        FingerprintCore core = new FingerprintCore(app);
        core.setResultListener(new FingerprintCore.IFingerprintResultListener() {
            public void onAuthenticateSuccess() { events.add("success"); }
            public void onAuthenticateFailed(int helpId) { events.add("failed"); }
            public void onAuthenticateError(int errMsgId) { events.add("error"); }
            public void onStartAuthenticateResult(boolean isSuccess) { events.add("start " + isSuccess); }
        });
        assertTrue(core.isSupport());
        // Hardware alone is not enough; enrollment stays false until a fingerprint is added.
        assertFalse(core.isHasEnrolledFingerprints());
        device.setDefaultFingerprints(1);
        assertTrue(core.isHasEnrolledFingerprints());

        // startAuthenticate reports its start result first; each shadow outcome then reaches the
        // listener in order, giving start true, failed, success.
        core.startAuthenticate();
        device.authenticationFails();
        device.authenticationSucceeds();
        assertEquals("[start true, failed, success]", events.toString());
    }
}
