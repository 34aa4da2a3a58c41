package com.hr.chaoxiaoyiban.ui.activity.my;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.UserEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.utils.SaveUserInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Starts the stand-in server and logs in as the app does (the login request, then SaveUserInfo). */
class MyPageTestSupport {

    static void login(final String account, String password) throws Exception {
        Constants.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        Constants.TOKEN = "";
        final Context ctx = RuntimeEnvironment.getApplication();
        final String[] body = new String[1];
        HttpPost.getStringData(ctx, LoginApiPresent.loginParams(ctx, account, password), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String s) {
                body[0] = s;
            }

            @Override
            public void fail(String msg) {
                throw new AssertionError(msg);
            }
        });
        await(() -> body[0] != null);
        SaveUserInfo.save(ctx, FastJsonTo.StringToObject(ctx, body[0], UserEntity.class), password);
    }

    /** Runs the main looper until cond holds (requests answer on OkHttp's threads, then post to main). */
    static void await(BooleanSupplier cond) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !cond.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", cond.getAsBoolean());
    }
}
