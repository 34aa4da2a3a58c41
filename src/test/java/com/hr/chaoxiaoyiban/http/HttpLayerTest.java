/*
 * Runs HttpPost and TwoClassHttpPost against a local server started on a free port before each
 * test, with HOST and TWO_CLASS_HOST pointed at it and the token cleared. send records the
 * listener calls: before must run inside getStringData, and success or fail must arrive exactly
 * once on the main thread. The answers are then parsed with FastJsonTo to check how it unwraps
 * payload keys, lists and true flags. The login and activation flows rely on the data the server
 * routes hold.
 */
package com.hr.chaoxiaoyiban.http;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import cn.droidlover.basic.addialog.AdInfo;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.AppConfigEntity;
import com.hr.chaoxiaoyiban.entity.SchoolsEntity;
import com.hr.chaoxiaoyiban.entity.TwoClassHomeEntity;
import com.hr.chaoxiaoyiban.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.LoginRoutes;
import standin.server.StandInServer;

/** HttpPost/TwoClassHttpPost against the stand-in server, and FastJsonTo on its answers. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets start pick a free port and return it, and the host is built from that
        // number.
        Constants.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        // Two-class requests go to the same server under a "twoclass/" prefix.
        Constants.TWO_CLASS_HOST = Constants.HOST + "twoclass/";
        // An empty token keeps an earlier login out of these requests.
        Constants.TOKEN = "";
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** Sends like the screens do; returns {"success"|"fail", text} as delivered, "off-main" if not on the main thread. */
    private String[] send(boolean twoClass, ApiRequest request) throws InterruptedException {
        // Slot 0 records before, slot 1 the outcome label, slot 2 the text; only slots 1 and 2 are
        // returned.
        final String[] got = new String[3];
        SuccessLoadingListenter listener = new SuccessLoadingListenter() {
            @Override
            public void before() {
                got[0] = "before";
            }

            @Override
            public void success(String result) {
                // A delivery off the main thread or a second delivery stores a label no assertion
                // accepts, so the test fails.
                got[1] = Looper.myLooper() == getMainLooper() && got[1] == null ? "success" : "off-main or twice";
                got[2] = result;
            }

            @Override
            public void fail(String msg) {
                got[1] = Looper.myLooper() == getMainLooper() && got[1] == null ? "fail" : "off-main or twice";
                got[2] = msg;
            }
        };
        if (twoClass) {
            TwoClassHttpPost.getStringData(ctx, request, listener);
        } else {
            HttpPost.getStringData(ctx, request, listener);
        }
        // before must already have run when getStringData returns, that is, synchronously on the
        // calling thread.
        assertEquals("before", got[0]);
        // Polls until a callback has set the outcome label.
        waitFor(() -> got[1] != null);
        return new String[]{got[1], got[2]};
    }

    /**
     * Sends through HttpPost and returns the answer body. Anything but success fails the test,
     * with the failure text as the message.
     */
    private String ok(ApiRequest request) throws InterruptedException {
        String[] got = send(false, request);
        // Argument order is message, expected, actual: the text is the message and the label is
        // the value checked.
        assertEquals(got[1], "success", got[0]);
        return got[1];
    }

    @Test
    public void loginDeliversServerMessageOrUserOnMainThread() throws Exception {
        // A wrong password arrives as fail carrying the server's own message, not a generic error.
        String[] wrong = send(false, LoginApiPresent.loginParams(ctx, "20190001", "nope"));
        assertEquals("fail", wrong[0]);
        assertEquals("Wrong account or password", wrong[1]);

        // Logging in by phone number returns the account with user code 20190001 and a non-empty
        // token.
        UserEntity user = FastJsonTo.StringToObject(ctx, ok(LoginApiPresent.loginParams(ctx, "13800000001", "abc123456")), UserEntity.class);
        assertEquals("", user.getHome_url());
        assertEquals("20190001", user.getUser_info().getUser_code());
        assertFalse(user.getUser_info().getToken().isEmpty());
    }

    @Test
    public void fastJsonToUnwrapsPayloadKeysListsAndTrue() throws Exception {
        // The app config parses straight into AppConfigEntity, with sms_code 0.
        assertEquals(0, FastJsonTo.StringToObject(ctx, ok(LoginApiPresent.getAppConfig()), AppConfigEntity.class).getSms_code());
        String ad = ok(LoginApiPresent.getWelAdParams("43000", "7"));
        // With a key argument, StringToObject parses that key of the payload. The ad link starts
        // with HOST, so it was built from the server's own address.
        assertTrue(FastJsonTo.StringToObject(ctx, ad, AdInfo.class, "ad_info").getUrl().startsWith(Constants.HOST));
        // The same key form also reads a plain String field.
        assertEquals("ok", FastJsonTo.StringToObject(ctx, ad, String.class, "msg"));
        // StringToList answers null for the ad answer, which holds no list.
        assertNull(FastJsonTo.StringToList(ctx, ad, SchoolsEntity.class));
        // Index 2 is the third school in the list.
        assertEquals("6000", FastJsonTo.StringToList(ctx, ok(LoginApiPresent.getSchoolList()), SchoolsEntity.class).get(2).getId());
        // The first argument true sends through TwoClassHttpPost instead of HttpPost.
        String[] courses = send(true, TwoClassApiPresent.Index("11", 1));
        assertEquals("success", courses[0]);
        // The courses list sits under the "list" key; its second entry has id 802.
        assertEquals("802", FastJsonTo.StringToList(ctx, courses[1], TwoClassHomeEntity.class, "list").get(1).getId());

        // activation: not yet active ("data" inside the payload), code made for the phone and sent to it, not
        // in the answer; bound only with that code
        assertEquals("0", FastJsonTo.StringToObject(ctx, ok(LoginApiPresent.checkUserActiveParams("20190002", "Han Meimei", "43000", "1")), String.class, "data"));
        // StringToTrue reads the answer as a flag; true here means the code was sent.
        assertTrue(FastJsonTo.StringToTrue(ctx, ok(LoginApiPresent.getMobileVerifyCode("13800000009", "0", "20190002", "43000", "1", "", -1))));
        // The code is read from the server's routes because the answer does not carry it.
        String code = LoginRoutes.sms("13800000009");
        // Appending "1" makes a code that cannot match, so binding fails with the server's
        // message.
        String[] badCode = send(false, LoginApiPresent.userBindMobile("20190002", "13800000009", "43000", "1", code + "1", "000000200001010000"));
        assertEquals("Wrong verify code", badCode[1]);
        // A reply with ret 0 and null data reads as false.
        assertFalse(FastJsonTo.StringToTrue(ctx, "{\"ret\":0,\"msg\":\"Wrong verify code\",\"data\":null}"));
        assertTrue(FastJsonTo.StringToTrue(ctx, ok(LoginApiPresent.userBindMobile("20190002", "13800000009", "43000", "1", code, "000000200001010000"))));
        // After binding, the same activation check answers "1".
        assertEquals("1", FastJsonTo.StringToObject(ctx, ok(LoginApiPresent.checkUserActiveParams("20190002", "Han Meimei", "43000", "1")), String.class, "data"));
    }

    @Test
    public void dialogRequestShowsProgressAndReportsNetworkFailure() throws Exception {
        // A bare Activity is enough to host the progress dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Port 1 on localhost normally refuses connections, so the request ends in a network
        // failure.
        Constants.HOST = "http://127.0.0.1:1/";
        final String[] got = new String[1];
        HttpPost.getDataDialog(activity, LoginApiPresent.getAppConfig(), new SuccessListenter() {
            @Override
            public void success(String result) {
                got[0] = "success";
            }

            @Override
            public void fail(String msg) {
                got[0] = msg;
            }
        });
        // The progress dialog must already be showing right after the call, before any answer.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        assertTrue(progress.isShowing());
        waitFor(() -> got[0] != null);
        // A network failure is reported with the http_error string, not the exception text, and
        // the dialog is dismissed by then.
        assertEquals(ctx.getString(R.string.http_error), got[0]);
        assertFalse(progress.isShowing());
    }
}
