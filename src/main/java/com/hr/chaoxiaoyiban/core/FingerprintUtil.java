/*
 * Opens the system security settings screen from any Context, adding a new-task flag when the
 * caller is not an Activity.
 */
package com.hr.chaoxiaoyiban.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class FingerprintUtil {

    /** Opens the security settings, where fingerprints are enrolled. */
    public static void openFingerPrintSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // Without FLAG_ACTIVITY_NEW_TASK, startActivity from an application context throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
