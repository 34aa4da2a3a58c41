/*
 * Builds the requests of app start, login, phone activation and password recovery as ApiRequest
 * objects, each setting its endpoint and then chaining put calls for the parameters; nothing is
 * sent here. The two login requests read the device's Android ID themselves through deviceId, so
 * they need a Context. userBindMobile instead takes the device id from its caller.
 */
package com.hr.chaoxiaoyiban.api;

import android.content.Context;
import android.provider.Settings;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Requests of app start, login, activation and password recovery (main host). */
public class LoginApiPresent {

    /**
     * The device id is sent with the account and password, so a non-null Context is required to
     * read it.
     */
    public static ApiRequest loginParams(Context context, String account, String password) {
        return new ApiRequest("login/login").put("account", account).put("password", password)
                .put("device_id", deviceId(context));
    }

    /**
     * Same shape as loginParams, but the mobile number takes the place of the account.
     */
    public static ApiRequest schoolfellowLoginParams(Context context, String mobile, String password) {
        return new ApiRequest("login/alumnusLogin").put("mobile", mobile).put("password", password)
                .put("device_id", deviceId(context));
    }

    /** type: "0" activation, "1" find password, "2" change phone (logged in), "4" login; identity -1 = not logged in. */
    public static ApiRequest getMobileVerifyCode(String mobile, String type, String account, String schoolId,
                                                 String isSchool, String token, int identity) {
        // All seven parameters are put on every call. A caller that is not logged in still passes
        // a token value, and identity -1.
        return new ApiRequest("login/verifyCode").put("mobile", mobile).put("type", type).put("account", account)
                .put("school_id", schoolId).put("is_school", isSchool).put("token", token).put("identity", identity);
    }

    public static ApiRequest checkUserActiveParams(String account, String name, String schoolId, String isSchool) {
        return new ApiRequest("login/checkActive").put("account", account).put("name", name)
                .put("school_id", schoolId).put("is_school", isSchool);
    }

    public static ApiRequest userBindMobile(String account, String mobile, String schoolId, String isSchool,
                                            String code, String deviceId) {
        // Unlike the two login requests, the device id here is whatever string the caller passes,
        // not a value read by deviceId.
        return new ApiRequest("login/bindMobile").put("account", account).put("mobile", mobile)
                .put("school_id", schoolId).put("is_school", isSchool).put("code", code).put("device_id", deviceId);
    }

    public static ApiRequest changeUserPasswordFirst(String password, String repassword, String account, String mobile) {
        // password and repassword are both sent as given; this method does not compare them.
        return new ApiRequest("login/changePasswordFirst").put("password", password).put("repassword", repassword)
                .put("account", account).put("mobile", mobile);
    }

    public static ApiRequest FindUserPassword(String account, String mobile, String code) {
        // Takes the same account, mobile and code trio as a binding request, but no school fields.
        return new ApiRequest("login/findPassword").put("account", account).put("mobile", mobile).put("code", code);
    }

    /** A logged-in user's new phone: the server checks the code sent to it. */
    public static ApiRequest checkVerifyCode(String mobile, String code) {
        return new ApiRequest("login/checkCode").put("mobile", mobile).put("code", code);
    }

    public static ApiRequest getWelAdParams(String schoolId, String committeeId) {
        return new ApiRequest("app/welcomeAd").put("school_id", schoolId).put("committee_id", committeeId);
    }

    public static ApiRequest getAppConfig() {
        return new ApiRequest("app/config");
    }

    public static ApiRequest getCurrentTheme() {
        return new ApiRequest("app/theme");
    }

    /** The schools an account can be activated in (payload: list of SchoolsEntity). */
    public static ApiRequest getSchoolList() {
        return new ApiRequest("login/schools");
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the context's content resolver. On Android 8 and
     * later this value is scoped to the app signing key and user.
     */
    private static String deviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
