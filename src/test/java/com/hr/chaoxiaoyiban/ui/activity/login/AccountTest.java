/*
 * Runs the account flows a user goes through against a StandInServer started on a free port before
 * each test: activation, finding a lost password, register then bind phone then set password,
 * changing the password, and changing the resume phone. Each step types into fields and taps
 * through tap(). tap() resets the toast, clicks, waits until no OkHttp call runs and the main
 * looper is idle, then returns the toast for comparison. SMS codes come from LoginRoutes.sms for
 * the phone the code went to. Changes are proven by logging in again through logsIn. Only some
 * tests log a user in first with LoggedInServer.start.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.login.StartAndLoginTest.next;
import static com.hr.chaoxiaoyiban.ui.activity.login.StartAndLoginTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.setting.SettingActivity;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.ResumeDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.ResumePhoneModifyActivity;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.LoginRoutes;
import standin.server.StandInServer;

/** Activation, password and phone changes against the stand-in server, from the screens a user goes through. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * This is the phone bound during activation and registration; the accepted code for it is
     * whatever LoginRoutes.sms returns for this number.
     */
    private static final String NEW_PHONE = "13800000009";

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port, which start returns; HOST is built from it so
        // every request in the test reaches this server.
        Constants.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        // Constants fields are static and outlive a test, so tearDown sets this back to false.
        Constants.PRIVACY_POLICY_OK = true;
        // The permission is granted on the shadow application up front, so screens that check it
        // find it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
        Constants.PRIVACY_POLICY_OK = false;
        StandInServer.stop();
    }

    /** Runs until every request has been answered and handled. */
    private static void settle() {
        // Both conditions are needed: a finished call posts its handler to the main looper, so no
        // running call alone does not yet mean the answer was handled.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(getMainLooper()).isIdle());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view, lets the requests it makes be answered; returns the toast shown, if any. */
    private static String tap(Activity a, int id) {
        // Resetting first means a null return shows that the tap made no toast at all, rather than
        // returning an older one.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Picks the first school (Riverside University, 43000) from the list the screen shows. */
    private static void pickSchool(Activity a, int id) {
        // The tap opens the school list once its request is answered. Clicking item 0 of the
        // latest AlertDialog picks the first school, and idling runs that click's handler.
        tap(a, id);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(getMainLooper()).idle();
    }

    private static void logsIn(String account, String pwd, boolean ok) {
        // A fresh login screen is opened each time. When ok is true, MainActivity must be started;
        // otherwise the wrong-password toast must appear.
        LoginActivityNewActivity login = open(LoginActivityNewActivity.class, null);
        type(login, R.id.et_login_phone, account);
        type(login, R.id.et_login_pwd, pwd);
        String toast = tap(login, R.id.tv_login_login);
        if (ok) {
            assertEquals(".MainActivity", next(login).getComponent().getShortClassName());
        } else {
            assertEquals("Wrong account or password", toast);
        }
    }

    /** Student 20190002 (not activated) on the activation tab, phone bound with the code sent to it. */
    private static LoginActivityNewActivity activateToStepTwo() {
        LoginActivityNewActivity login = open(LoginActivityNewActivity.class, null);
        tap(login, R.id.tv_login_tab_activate);
        pickSchool(login, R.id.tv_school_name);
        type(login, R.id.et_register_student_id, "20190002");
        type(login, R.id.et_register_student_name, "Han Meimei");
        type(login, R.id.et_bind_phone_phone, "2380000000");
        // A ten-digit number is refused with the phone format toast. The valid number then gets a
        // code.
        assertEquals(string(R.string.phone_format_is_not_correct), tap(login, R.id.timebtn_bind_phone_code));
        type(login, R.id.et_bind_phone_phone, NEW_PHONE);
        tap(login, R.id.timebtn_bind_phone_code);
        // A code of 0 is refused by the server; only LoginRoutes.sms(NEW_PHONE) passes.
        type(login, R.id.et_bind_phone_code, "0");
        assertEquals("Wrong verify code", tap(login, R.id.tv_activation_now));
        type(login, R.id.et_bind_phone_code, LoginRoutes.sms(NEW_PHONE));
        // The activation checkbox is ticked before the second attempt to activate.
        tap(login, R.id.checkbox_activate);
        tap(login, R.id.tv_activation_now);
        // Step two shows the set-password panel together with the title bar.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_activate_two).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlBaseTitle).getVisibility());
        return login;
    }

    @Test
    public void activateThenLogInWithTheNewPassword() {
        LoginActivityNewActivity login = activateToStepTwo();
        type(login, R.id.et_modify_pwd_pwd1, "newpass1");
        type(login, R.id.et_modify_pwd_pwd2, "newpass2");
        // Two different passwords are refused with pwd_not_same.
        assertEquals(string(R.string.pwd_not_same), tap(login, R.id.tv_activation_sure));
        type(login, R.id.et_modify_pwd_pwd2, "newpass1");
        tap(login, R.id.tv_activation_sure);
        // After the password is set, the login fields hold the bound phone and the new password,
        // so tapping login goes straight in.
        assertEquals(NEW_PHONE, text(login, R.id.et_login_phone));
        assertEquals("newpass1", text(login, R.id.et_login_pwd));
        tap(login, R.id.tv_login_login);
        assertEquals(".MainActivity", next(login).getComponent().getShortClassName());
    }

    @Test
    public void backFromSetPasswordThenASecondActivationIsRefused() {
        LoginActivityNewActivity login = activateToStepTwo();
        // Back from step two returns to step one and hides the title bar again. Activating once
        // more then gets the server's already-activated answer, so step one had already activated
        // the account before any password was set.
        tap(login, R.id.toolbarBack);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_activate_one).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rlBaseTitle).getVisibility());
        assertEquals("This account is already activated", tap(login, R.id.tv_activation_now));
    }

    @Test
    public void findPasswordResetsIt() {
        LoginActivityNewActivity login = open(LoginActivityNewActivity.class, null);
        tap(login, R.id.tv_login_forget_pwd);
        // FindPswActivity is built from the intent the login screen started.
        FindPswActivity find = open(FindPswActivity.class, next(login));
        type(find, R.id.et_findback_pwd_id, "20190001");
        type(find, R.id.et_findback_pwd_phone, "13800000001");
        tap(find, R.id.timebtn_findback_pwd_code);
        // The SMS code goes into et_findback_pwd_pwd, the field this first step checks against the
        // code sent.
        type(find, R.id.et_findback_pwd_pwd, LoginRoutes.sms("13800000001"));
        tap(find, R.id.tv_findback_pwd_ensure);
        // A toolbar title of set_pwd shows the screen has moved on to its password step in place.
        assertEquals(string(R.string.set_pwd), text(find, R.id.toolbarTitle));
        type(find, R.id.et_modify_pwd_pwd1, "newpass1");
        type(find, R.id.et_modify_pwd_pwd2, "newpass1");
        tap(find, R.id.tv_activation_sure);
        // Finishing hands back the phone and the new password as user_account and user_pwd extras.
        Intent back = next(find);
        assertEquals("13800000001", back.getStringExtra("user_account"));
        assertEquals("newpass1", back.getStringExtra("user_pwd"));
        // The old password must now fail and the new one must succeed.
        logsIn("20190001", "abc123456", false);
        logsIn("20190001", "newpass1", true);
    }

    @Test
    public void registerBindPhoneSetPasswordOnlyOnce() {
        // REGIST_SHOW is saved as 1 before the login screen is built, so it is already there when
        // the screen sets up.
        GetData.save(RuntimeEnvironment.getApplication(), Constants.REGIST_SHOW, 1);
        LoginActivityNewActivity login = open(LoginActivityNewActivity.class, null);
        pickSchool(login, R.id.tv_login_register);
        // The register intent is kept so the check screen can be opened a second time at the end.
        Intent register = next(login);
        RegisterActivity check = open(RegisterActivity.class, register);
        type(check, R.id.et_register_student_id, "20190002");
        type(check, R.id.et_register_student_name, "Han Meimei");
        tap(check, R.id.tv_register_ensure);
        BindPhoneActivity bind = open(BindPhoneActivity.class, next(check));
        type(bind, R.id.et_bind_phone_phone, NEW_PHONE);
        tap(bind, R.id.timebtn_bind_phone_code);
        type(bind, R.id.et_bind_phone_code, LoginRoutes.sms(NEW_PHONE));
        tap(bind, R.id.tv_activation_now);
        ModifyPwdActivity set = open(ModifyPwdActivity.class, next(bind));
        assertEquals(string(R.string.set_pwd), text(set, R.id.toolbarTitle));
        type(set, R.id.et_modify_pwd_pwd1, "newpass1");
        type(set, R.id.et_modify_pwd_pwd2, "newpass1");
        tap(set, R.id.tv_modify_pwd_ensure);
        assertEquals(NEW_PHONE, next(set).getStringExtra("user_account"));
        logsIn(NEW_PHONE, "newpass1", true);

        // Checking the same student again must now be refused as already activated.
        check = open(RegisterActivity.class, register);
        type(check, R.id.et_register_student_id, "20190002");
        type(check, R.id.et_register_student_name, "Han Meimei");
        assertEquals(string(R.string.account_had_activate), tap(check, R.id.tv_register_ensure));
    }

    @Test
    public void changePasswordWhenLoggedInOnly() throws Exception {
        // Type 1, with account and phone extras, opens the screen as a password change, titled
        // modify_pwd.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class)
                .putExtra("user_account", "20190001").putExtra("user_phone", "13800000001").putExtra("type", 1);
        ModifyPwdActivity modify = open(ModifyPwdActivity.class, intent);
        assertEquals(string(R.string.modify_pwd), text(modify, R.id.toolbarTitle));
        type(modify, R.id.et_modify_pwd_pwd1, "newpass1");
        type(modify, R.id.et_modify_pwd_pwd2, "newpass2");
        assertEquals(string(R.string.pwd_not_same), tap(modify, R.id.tv_modify_pwd_ensure));
        type(modify, R.id.et_modify_pwd_pwd2, "newpass1");
        // No user is logged in yet, so even matching passwords get the log-in-again answer.
        assertEquals("Please log in again", tap(modify, R.id.tv_modify_pwd_ensure));

        // start logs 20190001 in. The setting screen's link then builds the intent that the change
        // succeeds with.
        LoggedInServer.start();
        SettingActivity setting = open(SettingActivity.class, null);
        setting.findViewById(R.id.tv_setting_modify_pwd).performClick();
        modify = open(ModifyPwdActivity.class, shadowOf(setting).getNextStartedActivity());
        type(modify, R.id.et_modify_pwd_pwd1, "newpass1");
        type(modify, R.id.et_modify_pwd_pwd2, "newpass1");
        assertEquals(string(R.string.setting_modify_toast_success), tap(modify, R.id.tv_modify_pwd_ensure));
        // On success the screen finishes itself.
        assertTrue(modify.isFinishing());
        logsIn("20190001", "abc123456", false);
        logsIn("20190001", "newpass1", true);
    }

    @Test
    public void changeResumePhone() throws Exception {
        LoggedInServer.start();
        ResumeDetailsActivity resume = open(ResumeDetailsActivity.class, null);
        resume.findViewById(R.id.tv_resume_phone).performClick();
        // The resume screen starts the phone screen for a result, so the intent is taken from the
        // for-result queue.
        ShadowActivity.IntentForResult ask = shadowOf(resume).getNextStartedActivityForResult();
        ResumePhoneModifyActivity modify = open(ResumePhoneModifyActivity.class, ask.intent);
        type(modify, R.id.et_modify_phone, "2370000000");
        assertEquals(string(R.string.phone_format_is_not_correct), tap(modify, R.id.tv_modify_send_code));
        type(modify, R.id.et_modify_phone, "13700000009");
        tap(modify, R.id.tv_modify_send_code);
        type(modify, R.id.et_modify_code, "0");
        assertEquals("Wrong verify code", tap(modify, R.id.tv_modify_ensure));
        type(modify, R.id.et_modify_code, LoginRoutes.sms("13700000009"));
        tap(modify, R.id.tv_modify_ensure);
        assertTrue(modify.isFinishing());
        // receiveResult hands the finished screen's result code and intent back to the resume
        // screen, and its phone field takes the new number.
        shadowOf(resume).receiveResult(ask.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("13700000009", text(resume, R.id.tv_resume_phone));
    }

    @Test
    public void findPasswordScreenWorksAfterRecreation() {
        // setup().recreate() rebuilds the screen before any input, so the whole flow runs on the
        // recreated instance.
        FindPswActivity find = Robolectric.buildActivity(FindPswActivity.class).setup().recreate().get();
        type(find, R.id.et_findback_pwd_id, "20190001");
        type(find, R.id.et_findback_pwd_phone, "13800000001");
        tap(find, R.id.timebtn_findback_pwd_code);
        type(find, R.id.et_findback_pwd_pwd, "0");
        assertEquals("Wrong verify code", tap(find, R.id.tv_findback_pwd_ensure));
        type(find, R.id.et_findback_pwd_pwd, LoginRoutes.sms("13800000001"));
        tap(find, R.id.tv_findback_pwd_ensure);
        assertEquals(string(R.string.set_pwd), text(find, R.id.toolbarTitle));
    }

    @Test
    public void resumePhoneIsTheOneTheCodeWasSentTo() throws Exception {
        LoggedInServer.start();
        ResumePhoneModifyActivity modify = open(ResumePhoneModifyActivity.class, null);
        type(modify, R.id.et_modify_phone, "13700000009");
        tap(modify, R.id.tv_modify_send_code);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60)); // the countdown ends: send can be pressed again
        // A bad number typed after the code was sent is refused. The code must still confirm
        // 13700000009, the number it went to, which comes back in the phone extra.
        type(modify, R.id.et_modify_phone, "2370000000");
        assertEquals(string(R.string.phone_format_is_not_correct), tap(modify, R.id.tv_modify_send_code));
        type(modify, R.id.et_modify_code, LoginRoutes.sms("13700000009"));
        tap(modify, R.id.tv_modify_ensure);
        assertTrue(modify.isFinishing());
        assertEquals("13700000009", shadowOf(modify).getResultIntent().getStringExtra("phone"));
    }
}
