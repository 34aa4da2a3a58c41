/*
 * Robolectric test that drives the settings screen. Each row is clicked and the intent it starts
 * is checked against the expected screen class, and the about and agreement screens are then built
 * from those intents so their title bar and back button can be checked. The gesture row is clicked
 * twice, around a change to Constants.GESTURE_ENABLE_ANSWER, because the screen that row opens
 * depends on that shared static value. Feeding the unlock screen's OK result back then checks that
 * settings goes on to gesture settings.
 */
package com.hr.chaoxiaoyiban.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.ui.activity.login.ModifyPwdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings open change password, the gesture screens, about and agreement. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Drains pending main-looper tasks after each test, so work the activities posted runs before
     * the next test starts.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view with id row and asserts that the next started activity targets expected.
     * getNextStartedActivity consumes that intent, so each call checks a fresh start. A click that
     * starts nothing leaves next null, and the test fails with a NullPointerException.
     */
    private static Intent open(Activity setting, int row, Class<?> expected) {
        setting.findViewById(row).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Builds screen from the intent that opened it. Asserts that the base title bar is visible
     * with the given string resource as its title, and that the toolbar back button finishes the
     * screen.
     */
    private static void checkTitled(Intent start, Class<? extends Activity> screen, int title) {
        Activity shown = Robolectric.buildActivity(screen, start).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.rlBaseTitle).getVisibility());
        assertEquals(shown.getString(title), ((TextView) shown.findViewById(R.id.toolbarTitle)).getText().toString());
        shown.findViewById(R.id.toolbarBack).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void settingsOpenPasswordGestureAboutAndAgreement() {
        // The account set here must come back as the user_account extra of the password intent. An
        // empty gesture answer makes the gesture row open gesture settings directly.
        Constants.USER_CODE = "s1001";
        Constants.GESTURE_ENABLE_ANSWER = "";
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        Intent pwd = open(setting, R.id.tv_setting_modify_pwd, ModifyPwdActivity.class);
        assertEquals("s1001", pwd.getStringExtra("user_account"));
        assertEquals(1, pwd.getIntExtra("type", 0));

        open(setting, R.id.tv_setting_gesture, GestureSettingActivity.class);
        // With a saved gesture answer, the same row must first open the unlock screen.
        Constants.GESTURE_ENABLE_ANSWER = "[0, 4, 8]";
        Intent unlock = open(setting, R.id.tv_setting_gesture, GestureUnlockActivity.class);
        // Feeds RESULT_OK back from the unlock screen; settings is expected to answer by starting
        // gesture settings.
        shadowOf(setting).receiveResult(unlock, Activity.RESULT_OK, null);
        assertEquals(GestureSettingActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        checkTitled(open(setting, R.id.tv_setting_about, AboutUsActivity.class), AboutUsActivity.class, R.string.setting_about);
        checkTitled(open(setting, R.id.tv_setting_agreement, AgreementActivity.class), AgreementActivity.class, R.string.setting_agreement);
    }
}
