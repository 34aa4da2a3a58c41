package com.hr.chaoxiaoyiban;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.hr.chaoxiaoyiban.ui.activity.login.StartAndLoginTest;
import com.hr.chaoxiaoyiban.ui.activity.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The README's start command, run by name (-Dtest=StartApp; not one of the tests): starts the
 * stand-in server on the port of the app's server setting, launches the launcher activity and
 * prints the screens it reaches. With -Daccount and -Dpassword it then logs in there as a user would (agreeing to the
 * privacy policy, allowing the phone permission) and prints where that leads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.main_host)).getPort());
        try {
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            Intent next = StartAndLoginTest.next(screen);
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            String account = System.getProperty("account");
            if (account == null || screen.findViewById(R.id.tv_login_login) == null) {
                return;
            }
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy != null && privacy.isShowing()) {
                privacy.findViewById(R.id.tvBaseDialogOk).performClick();
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            ((EditText) screen.findViewById(R.id.et_login_phone)).setText(account);
            ((EditText) screen.findViewById(R.id.et_login_pwd)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.tv_login_login).performClick();
            Activity login = screen;
            Intent[] started = new Intent[1];
            StartAndLoginTest.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    || (started[0] = shadowOf(login).getNextStartedActivity()) != null);
            System.out.println(started[0] != null ? "Screen: " + started[0].getComponent().getShortClassName().substring(1)
                    : "Toast: " + ShadowToast.getTextOfLatestToast());
        } finally {
            StandInServer.stop();
        }
    }
}
