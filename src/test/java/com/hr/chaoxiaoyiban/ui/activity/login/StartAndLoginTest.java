/*
 * Robolectric tests walk a user through WelcomeActivity, LoginActivityNewActivity and the main
 * screens against StandInServer. Before each test its address is saved as HOST_KEY, App.onCreate
 * is rerun by restart, the session is cleared with GetData.init, and the phone permission is
 * granted. Tests that act out a later start of the app save preferences and then call restart
 * again. Server replies reach the app on other threads. waitUntil and next therefore alternate
 * main looper time with real sleeps, and fail after ten seconds. Consent and permission dialogs
 * are answered through okDialog.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.hr.chaoxiaoyiban.App;
import com.hr.chaoxiaoyiban.MainActivity;
import com.hr.chaoxiaoyiban.NewStuMainActivity;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.core.Base64Demo;
import com.hr.chaoxiaoyiban.db.ClickAdsDB;
import com.hr.chaoxiaoyiban.db.ShowAdsDB;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.lzy.okgo.OkGo;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Start-up and log in against the stand-in server, as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * Cast to App so restart can call its onCreate directly.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() throws Exception {
        // start(0) returns the port in use. It goes into the host URL, which is saved before
        // restart lets App read it.
        GetData.save(app, Constants.HOST_KEY, "http://127.0.0.1:" + StandInServer.start(0) + "/");
        restart();
        GetData.init(app); // no consent yet: clears what other tests left in the session
        // Granted by default. logInWithAccountAndPassword denies it to reach the permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
        StandInServer.stop();
    }

    /** A new start of the app's process: App loads what was saved. */
    private void restart() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton"); // set once per process
        singleton.setAccessible(true);
        // Nulling Picasso's private static singleton by reflection lets App.onCreate set it up
        // again, as on a new process.
        singleton.set(null, null);
        app.onCreate();
    }

    public static void waitUntil(BooleanSupplier done) {
        // Each turn checks the condition, fails once ten real seconds have passed since the first
        // turn, moves looper time on by 100 ms so posted timers fire, and sleeps 20 ms so replies
        // from other threads can land. A condition that turns true on the fourth check has cost
        // 300 ms of looper time.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers and their lambdas need not declare
                // InterruptedException.
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the activity goes on to (runs its requests and timers until it starts one). */
    public static Intent next(Activity from) {
        // A one-element array, because the lambda may only capture an effectively final local.
        // getNextStartedActivity also removes the intent, so it is read only once.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String name(Intent intent) {
        // The class name relative to the package, for example ".MainActivity", which is what the
        // assertions compare.
        return intent.getComponent().getShortClassName();
    }

    private LoginActivityNewActivity loginScreen(Intent intent) {
        // A null intent lets Robolectric supply a default launch intent. setup takes the screen
        // through create, start and resume.
        return Robolectric.buildActivity(LoginActivityNewActivity.class, intent).setup().get();
    }

    /** Types into the shown tab and taps log in; returns the toast it shows, if any. */
    private String logIn(Activity login, String account, String pwd) {
        // Clears earlier toasts, so a stale toast from an earlier attempt is never returned. The
        // result is null when this attempt shows none.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        login.findViewById(R.id.tv_login_login).performClick();
        // Runs what the click posted, so toasts from input checks are shown before they are read.
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps OK on the dialog shown last (privacy consent, permission request). */
    private void okDialog() {
        // Only the most recent dialog is tapped, so it must be the one the test means to answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBaseDialogOk).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void consentSetsUpTheAppAndEachLaterStart() throws Exception {
        loginScreen(null);
        // Before consent the fingerprint flag is still false. Consent sets it, sets the privacy
        // flag and gives OkGo the application context.
        assertFalse(Constants.HAS_FINGERPRINT_API);
        okDialog();
        assertTrue(Constants.PRIVACY_POLICY_OK);
        assertTrue(Constants.HAS_FINGERPRINT_API);
        assertEquals(app, OkGo.getInstance().getContext());

        // Clears both statics, then restarts. They must come back from what was saved, along with
        // the saved login account.
        Constants.HAS_FINGERPRINT_API = false;
        Constants.PRIVACY_POLICY_OK = false;
        GetData.save(app, Constants.LOGIN_INFO_KEY, "20190001");
        restart();
        assertTrue(Constants.PRIVACY_POLICY_OK);
        assertTrue(Constants.HAS_FINGERPRINT_API);
        assertEquals("20190001", Constants.LOGIN_INFO);
    }

    @Test
    public void welcomeLoadsConfigAndThemeThenNextStartLogsInByItself() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent intent = next(welcome);
        assertEquals(".ui.activity.login.LoginActivityNewActivity", name(intent));
        // The welcome requests store the theme color and the help chat URL before the app moves on
        // to login.
        assertEquals("#2B8CF7", GetData.get(app, Constants.APP_THEME_COLOR_KEY, ""));
        assertEquals("https://help.example.org/chat", GetData.get(app, Constants.CS_URL, ""));

        LoginActivityNewActivity login = loginScreen(intent);
        okDialog();
        logIn(login, "20230001", "abc123456");
        // This account's login goes to the new-student main screen.
        assertEquals(".NewStuMainActivity", name(next(login)));

        restart();
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // On the next start the welcome screen logs in with the saved credentials and goes
        // straight to the same screen.
        assertEquals(".NewStuMainActivity", name(next(welcome)));

        // Replaces the saved password with the encoding of another string. The self login on the
        // next start then fails, and the app falls back to the login screen with the error toast.
        GetData.save(app, Constants.PWD_KEY, Base64Demo.encode("changed elsewhere"));
        restart();
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(".ui.activity.login.LoginActivityNewActivity", name(next(welcome)));
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSchoolsAdIsShownClickedAndCountedAtTheServer() throws Exception {
        LoginActivityNewActivity login = loginScreen(null);
        okDialog();
        // Logs this account in first, so that on the next start the welcome screen shows the
        // school's ad.
        logIn(login, "20190001", "abc123456");
        next(login);
        restart();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The skip button only becomes visible once the ad is up.
        waitUntil(() -> welcome.findViewById(R.id.tv_wel_skip_bt).getVisibility() == View.VISIBLE);
        welcome.findViewById(R.id.iv_wel_ad_pic).performClick();
        // The click records one row in ClickAdsDB.
        assertEquals(1, ClickAdsDB.getClickAdsDB(app).getAll().size());
        Intent ad = shadowOf(welcome).getNextStartedActivityForResult().intent;
        shadowOf(welcome).getNextStartedActivity(); // the same start, also in the plain list
        // Returns a successful result from the ad page, after which the welcome screen goes on to
        // MainActivity.
        shadowOf(welcome).receiveResult(ad, Activity.RESULT_OK, null);
        assertEquals(".MainActivity", name(next(welcome)));
        // Waits until both local ad tables are empty again.
        waitUntil(() -> ClickAdsDB.getClickAdsDB(app).getAll().isEmpty() && ShowAdsDB.getShowAdsDB(app).getAll().isEmpty());
    }

    @Test
    public void logInWithAccountAndPassword() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivityNewActivity login = loginScreen(null);
        okDialog();
        // An empty account and an empty password each give their own hint toast and no request.
        assertEquals(app.getString(R.string.hint_login_account), logIn(login, "", "abc123456"));
        assertEquals(app.getString(R.string.input_pwd_hint_right), logIn(login, "20190001", ""));

        logIn(login, "20190001", "wrong"); // asks for the phone permission first; granted, the login goes on
        okDialog();
        ShadowActivity.IntentForResult ask = shadowOf(login).getNextStartedActivityForResult();
        // The permission request is started for a result with request code 10001.
        assertEquals(10001, ask.requestCode);
        shadowOf(login).getNextStartedActivity(); // the same start, also in the plain list: next() must not find it
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The permission is granted before the result arrives, with result code 0, so the login
        // goes on with the wrong password.
        shadowOf(login).receiveResult(ask.intent, 0, null);
        waitUntil(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));

        logIn(login, "20190001", "abc123456");
        assertEquals(".MainActivity", name(next(login)));
        // A student login saves the account under LOGIN_INFO_KEY.
        assertEquals("20190001", GetData.get(app, Constants.LOGIN_INFO_KEY, ""));
    }

    @Test
    public void logInAsAlumnus() {
        LoginActivityNewActivity login = loginScreen(null);
        okDialog();
        login.findViewById(R.id.tv_login_tab_schoolfellow).performClick();
        shadowOf(getMainLooper()).idle();
        logIn(login, "13900000001", "abc123456");
        assertEquals(".MainActivity", name(next(login)));
        assertEquals("13900000001", GetData.get(app, Constants.LOGIN_SCHOOLFELLOW_KEY, ""));
        // With "x" as the default, the assertion proves that an empty string is stored rather than
        // the key being absent.
        assertEquals("", GetData.get(app, Constants.LOGIN_INFO_KEY, "x"));
    }

    @Test
    public void fingerprintToggleThenQuickLogin() throws Exception {
        ShadowFingerprintManager device = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        // The hardware is reported, but no fingerprint is enrolled yet.
        device.setIsHardwareDetected(true);
        loginScreen(null);
        okDialog();
        // Restarts after consent, so App's start-up sees the fingerprint hardware.
        restart();
        LoginActivityNewActivity login = loginScreen(null);
        CheckBox toggle = login.findViewById(R.id.checkbox_fingerprint_authentication);
        toggle.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.fingerprint_recognition_not_enrolled), ShadowToast.getTextOfLatestToast());
        // With nothing enrolled, the toggle shows the not-enrolled toast, starts the security
        // settings from the application context, stays unchecked and saves false. The default true
        // shows that false was written.
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(toggle.isChecked());
        assertFalse((Boolean) GetData.get(app, Constants.FINGERPRINT_ENABLED_KEY, true));

        // Once one fingerprint is enrolled, the toggle can be switched on.
        device.setDefaultFingerprints(1);
        toggle.performClick();
        shadowOf(getMainLooper()).idle();
        login.findViewById(R.id.tv_login_tab_schoolfellow).performClick();
        shadowOf(getMainLooper()).idle();
        // An alumnus login while fingerprint login is on is what the later quick login uses.
        logIn(login, "13900000001", "abc123456");
        assertEquals(".MainActivity", name(next(login)));

        restart();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent intent = next(welcome);
        // With fingerprint login on, the welcome screen goes to the login screen, which shows the
        // fingerprint dialog.
        assertEquals(".ui.activity.login.LoginActivityNewActivity", name(intent));
        login = loginScreen(intent);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String oldSession = Constants.TOKEN;
        // A successful scan logs in again with what was saved, so the token changes.
        device.authenticationSucceeds();
        assertEquals(".MainActivity", name(next(login)));
        assertNotEquals(oldSession, Constants.TOKEN); // the alumnus logged in again
    }

    @Test
    public void welcomeGoesOnWhenItsRequestsFail() {
        // The welcome requests fail, yet the screen still moves on to login.
        LoggedInServer.offline();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(".ui.activity.login.LoginActivityNewActivity", name(next(welcome)));
    }

    @Test
    public void fingerprintLoginThatFailsStaysOnTheLoginScreen() throws Exception {
        ShadowFingerprintManager device = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        device.setIsHardwareDetected(true);
        device.setDefaultFingerprints(1);
        loginScreen(null);
        okDialog();
        GetData.save(app, Constants.FINGERPRINT_ENABLED_KEY, true);
        GetData.save(app, Constants.FINGERPRINT_ENABLED_USERNAME_KEY, "20190001");
        // Saves fingerprint credentials whose password is wrong, so a successful scan leads to a
        // failed login.
        GetData.save(app, Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Base64Demo.encode("changed elsewhere"));
        restart();
        LoginActivityNewActivity login = loginScreen(null);
        device.authenticationSucceeds();
        waitUntil(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The failed login starts nothing and keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    private static int functions(Activity main) {
        GridView page = main.findViewById(R.id.gridView_home_head_function);
        // Returns 0 while the function grid is not in the layout.
        return page == null ? 0 : page.getCount();
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void loginTabsAndHomeFunctionPagesComeBackAfterRecreation() throws Exception {
        // Keeps the controller so the same activity can be recreated, and reads the current
        // instance through get.
        ActivityController<LoginActivityNewActivity> login = Robolectric.buildActivity(LoginActivityNewActivity.class).setup();
        okDialog();
        // Each tab is selected, then the screen is recreated. The login at the end runs on the
        // last rebuilt instance.
        for (int tab : new int[]{R.id.tv_login_tab_student, R.id.tv_login_tab_schoolfellow, R.id.tv_login_tab_activate}) {
            login.get().findViewById(tab).performClick();
            LoggedInServer.settle(); // each screen has its answers before it is turned
            login.recreate();
        }
        logIn(login.get(), "20190001", "abc123456");
        // MainActivity is built from the intent the login started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next(login.get())).setup();
        waitUntil(() -> functions(main.get()) == 8);
        LoggedInServer.settle();
        // After recreation the function pages must fill back up to eight cells.
        main.recreate();
        waitUntil(() -> functions(main.get()) == 8);
    }
}
