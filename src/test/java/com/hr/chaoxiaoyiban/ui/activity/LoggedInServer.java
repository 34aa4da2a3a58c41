package com.hr.chaoxiaoyiban.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.UserEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.utils.SaveUserInfo;
import com.lzy.okgo.OkGo;

import cn.droidlover.basic.recycler.XRecyclerView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * For screen tests: a fresh stand-in server, and an account logged in through it as the login screen does.
 * As a @Rule, that for each test, and afterwards the main looper idled and the server stopped.
 */
public final class LoggedInServer extends ExternalResource {
    private final String account;

    public LoggedInServer(String account) {
        this.account = account;
    }

    @Override
    protected void before() throws Throwable {
        login(account);
    }

    @Override
    protected void after() {
        shadowOf(getMainLooper()).idle();
        StandInServer.stop();
    }

    /** Starts a fresh server and logs the student 20190001 in there. */
    public static void start() throws Exception {
        login("20190001");
    }

    /** Starts a fresh server and logs account in there. */
    public static void login(String account) throws Exception {
        Constants.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        loginAs(account);
    }

    /** Logs account in on the running server (the login request, then SaveUserInfo). */
    public static void loginAs(String account) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        final String[] reply = new String[1];
        HttpPost.getStringData(ctx, LoginApiPresent.loginParams(ctx, account, "abc123456"), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String s) {
                reply[0] = s;
            }

            @Override
            public void fail(String s) {
                throw new AssertionError(s);
            }
        });
        waitFor(() -> reply[0] != null);
        SaveUserInfo.save(ctx, FastJsonTo.StringToObject(ctx, reply[0], UserEntity.class), "abc123456");
    }

    private static String[] hosts;

    /** Makes each request fail as on a network error (nothing listens on port 1), until online(). */
    public static void offline() {
        hosts = new String[]{Constants.HOST, Constants.TWO_CLASS_HOST};
        Constants.HOST = Constants.TWO_CLASS_HOST = "http://127.0.0.1:1/";
    }

    /** Points the app back at the servers that offline() took away. */
    public static void online() {
        Constants.HOST = hosts[0];
        Constants.TWO_CLASS_HOST = hosts[1];
    }

    /** Runs the main looper until condition holds (answers arrive on OkHttp's thread, then post to main). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** The activity started from screen, asserted to be of cls. */
    public static Intent started(Activity screen, Class<?> cls) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", got " + intent);
        }
        return intent;
    }

    /** A finger pulling the list down from its top. */
    public static void pull(XRecyclerView list) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            list.onTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
    }

    /** Scrolls list to its end and on, as a user does to load more (XRecyclerView ignores it while a load-more runs). */
    public static void scrollOn(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idle();
        list.onScrolled(0, 1);
    }

    /** Waits until no request is under way and its answer was handled. */
    public static void settle() throws InterruptedException {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }
}
