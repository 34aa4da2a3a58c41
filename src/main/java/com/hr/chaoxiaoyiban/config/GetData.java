/*
 * Reads and writes one private SharedPreferences file and copies persisted values into Constants'
 * static fields. save chooses the typed putter from the value's runtime class, and get chooses the
 * typed getter from the default's class. A key must therefore be read with a default of the same
 * type it was written with, or the platform getter throws ClassCastException. initShp loads the
 * consent flag and the two server hosts, falling back to string resources; init loads the session
 * and settings. Each must run before code reads the fields it sets.
 */
package com.hr.chaoxiaoyiban.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.hr.chaoxiaoyiban.R;

/**
 * SharedPreferences access: save stores a value by its runtime type, get answers in the type of
 * its default value; initShp and init load the persisted Constants.
 */
public class GetData {

    /**
     * Every value lives in this one file; changing the name makes all saved settings and the
     * session appear unset.
     */
    private static final String SHP_NAME = "chaoxiaoyiban";

    private static SharedPreferences shp(Context context) {
        // The application context is used so that passing an Activity does not tie the preferences
        // to it.
        return context.getApplicationContext().getSharedPreferences(SHP_NAME, Context.MODE_PRIVATE);
    }

    /** Loads what is needed before the privacy consent: the consent flag and the server addresses. */
    public static void initShp(Context context) {
        // The Boolean default makes get call getBoolean, so the cast matches what get returns.
        Constants.PRIVACY_POLICY_OK = (Boolean) get(context, Constants.PRIVACY_POLICY_OK_KEY, false);
        // A saved HOST_KEY wins over the resource, even if it is an empty string; the resource is
        // used only when the key is absent.
        Constants.HOST = (String) get(context, Constants.HOST_KEY, context.getString(R.string.main_host));
        Constants.TWO_CLASS_HOST = (String) get(context, Constants.TWO_CLASS_HOST_KEY, context.getString(R.string.two_class_host));
    }

    /** Loads the saved session and settings into Constants. */
    public static void init(Context context) {
        // init does not touch the hosts or the consent flag, so initShp is still needed for those.
        Constants.HAS_FINGERPRINT_API = (Boolean) get(context, Constants.HAS_FINGERPRINT_API_KEY, false);
        Constants.IS_LOGIN = (Boolean) get(context, Constants.IS_LOGIN_KEY, false);
        Constants.FINGERPRINT_ENABLED = (Boolean) get(context, Constants.FINGERPRINT_ENABLED_KEY, false);
        Constants.FINGERPRINT_ENABLED_USERNAME = (String) get(context, Constants.FINGERPRINT_ENABLED_USERNAME_KEY, "");
        Constants.FINGERPRINT_ENABLED_PASSWORD = (String) get(context, Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, "");
        Constants.LOGIN_INFO = (String) get(context, Constants.LOGIN_INFO_KEY, "");
        Constants.LOGIN_SCHOOLFELLOW = (String) get(context, Constants.LOGIN_SCHOOLFELLOW_KEY, "");
        Constants.PWD = (String) get(context, Constants.PWD_KEY, "");
        Constants.USER_ID = (String) get(context, Constants.USER_ID_KEY, "");
        Constants.USER_CODE = (String) get(context, Constants.USER_CODE_KEY, "");
        // The Integer default makes get return an Integer, which the (int) cast unboxes. With no
        // stored value the -1 default is kept.
        Constants.IDENTITY = (int) get(context, Constants.IDENTITY_KEY, -1);
        Constants.TOKEN = (String) get(context, Constants.TOKEN_KEY, "");
        Constants.SCHOOL_ID = (String) get(context, Constants.SCHOOL_ID_KEY, "");
        Constants.COMMITTEE_ID = (String) get(context, Constants.COMMITTEE_ID_KEY, "");
        Constants.NICKNAME = (String) get(context, Constants.NICKNAME_KEY, "");
        Constants.HEAD = (String) get(context, Constants.HEAD_KEY, "");
        Constants.SIGNATURE = (String) get(context, Constants.SIGNATURE_KEY, "");
        Constants.MOBILE = (String) get(context, Constants.MOBILE_KEY, "");
        Constants.LABEL = (String) get(context, Constants.LABEL_KEY, "");
        Constants.APAY_ID = (String) get(context, Constants.APAY_ID_KEY, "");
        Constants.BGIMG = (String) get(context, Constants.BGIMG_KEY, "");
        Constants.GESTURE_ENABLE_ANSWER = (String) get(context, Constants.GESTURE_ENABLE_ANSWER_KEY, "");
    }

    public static void save(Context context, String key, Object value) {
        SharedPreferences.Editor editor = shp(context).edit();
        // A null value removes the key, so a later get returns its default; for example, saving
        // TOKEN_KEY as null and then reading it with "" gives "".
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after save sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = shp(context);
        // The default's class picks the getter; the value stored under the key does not.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String or null default ends here. A default of any other type, such as a Double,
        // reaches the (String) cast and throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
