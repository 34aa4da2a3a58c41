/*
 * Copies each field of a login reply's user info into the static Constants the rest of the app
 * reads. It also writes most of them to preferences through GetData.save, so a later start can
 * read them back. Values that pass through put or nonNull turn null into an empty string first, so
 * the fields set that way never hold null. The password is kept Base64Demo-encoded, not as typed.
 * The fingerprint account pair is refreshed only when fingerprint login is already on.
 */
package com.hr.chaoxiaoyiban.utils;

import android.content.Context;

import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.core.Base64Demo;
import com.hr.chaoxiaoyiban.entity.UserEntity;

/** Takes a login reply: sets the session Constants and keeps them in the preferences for the next start. */
public class SaveUserInfo {

    public static void save(Context context, UserEntity entity, String pwd) {
        // The reply must carry user info: every call below dereferences info, so a null here
        // throws NullPointerException before anything after this line is set.
        UserEntity.UserInfo info = entity.getUser_info();
        Constants.IS_LOGIN = true;
        GetData.save(context, Constants.IS_LOGIN_KEY, true);
        // PWD holds the encoded form, and that encoded value is what FINGERPRINT_ENABLED_PASSWORD
        // copies below.
        Constants.PWD = put(context, Constants.PWD_KEY, Base64Demo.encode(pwd));
        Constants.USER_ID = put(context, Constants.USER_ID_KEY, info.getUser_id());
        Constants.USER_CODE = put(context, Constants.USER_CODE_KEY, info.getUser_code());
        // IDENTITY is taken as returned, without nonNull, and saved by its own GetData.save call.
        Constants.IDENTITY = info.getIdentity();
        GetData.save(context, Constants.IDENTITY_KEY, Constants.IDENTITY);
        Constants.TOKEN = put(context, Constants.TOKEN_KEY, info.getToken());
        Constants.SCHOOL_ID = put(context, Constants.SCHOOL_ID_KEY, info.getSchool_id());
        Constants.COMMITTEE_ID = put(context, Constants.COMMITTEE_ID_KEY, info.getCommittee_id());
        Constants.NICKNAME = put(context, Constants.NICKNAME_KEY, info.getNickname());
        Constants.HEAD = put(context, Constants.HEAD_KEY, info.getHead());
        Constants.SIGNATURE = put(context, Constants.SIGNATURE_KEY, info.getSignature());
        Constants.MOBILE = put(context, Constants.MOBILE_KEY, info.getMobile());
        Constants.LABEL = put(context, Constants.LABEL_KEY, info.getLabel());
        Constants.APAY_ID = put(context, Constants.APAY_ID_KEY, info.getApay_id());
        // The raw value replaces TWO_CLASS_HOST here; no trailing "/" is added, unlike in
        // HostUtil.setHeaderHost.
        Constants.TWO_CLASS_HOST = put(context, Constants.TWO_CLASS_HOST_KEY, info.getTwo_class_host());
        // These two hosts are set in memory only; no preference key is written for them.
        Constants.EDUCATION_HOST = nonNull(info.getEducation_host());
        Constants.PSYCHOLOGY_HOST = nonNull(info.getPsychology_host());
        // Fingerprint login logs in again with this account and password.
        if (Constants.FINGERPRINT_ENABLED) {
            // USER_CODE and PWD were already set above, so the pair copies this login's account
            // and encoded password.
            Constants.FINGERPRINT_ENABLED_USERNAME = put(context, Constants.FINGERPRINT_ENABLED_USERNAME_KEY, Constants.USER_CODE);
            Constants.FINGERPRINT_ENABLED_PASSWORD = put(context, Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Constants.PWD);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Memory and preferences get the same value. For example, a null mobile is saved as "" and ""
     * is returned.
     */
    private static String put(Context context, String key, String value) {
        GetData.save(context, key, nonNull(value));
        return nonNull(value);
    }
}
