/*
 * Holds the app's process-wide mutable state as public static fields: server base URLs, the
 * logged-in session, feature flags, red-dot counters, geofence log buffers and the preference key
 * names. A persisted field is paired with a *_KEY constant naming its SharedPreferences entry. The
 * initializers here apply only until GetData copies stored values in, so code that reads a field
 * before GetData.initShp or GetData.init runs sees these defaults. Any class may assign the fields
 * directly, and nothing here locks them.
 */
package com.hr.chaoxiaoyiban.config;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide values. Most are loaded from SharedPreferences by GetData (each with its *_KEY) and
 * written back with GetData.save; the server addresses come from settings (GetData.initShp).
 */
public class Constants {

    /** Base URLs of the main server and of the two-class server (settings, see GetData.initShp). */
    public static String HOST = "";
    public static String TWO_CLASS_HOST = "";
    /**
     * These two hosts have no *_KEY and are not read by initShp, so they stay empty unless
     * assigned at run time.
     */
    public static String EDUCATION_HOST = "";
    public static String PSYCHOLOGY_HOST = "";
    /**
     * When these keys are unset, initShp falls back to the R.string.main_host and
     * R.string.two_class_host resources rather than to the empty initializers above.
     */
    public static final String HOST_KEY = "HOST_KEY";
    public static final String TWO_CLASS_HOST_KEY = "TWO_CLASS_HOST_KEY";

    /**
     * initShp loads this flag, not init, so it is available before the rest of the settings are
     * read.
     */
    public static boolean PRIVACY_POLICY_OK = false;
    public static final String PRIVACY_POLICY_OK_KEY = "PRIVACY_POLICY_OK_KEY";

    public static boolean HAS_FINGERPRINT_API = false;
    public static final String HAS_FINGERPRINT_API_KEY = "HAS_FINGERPRINT_API_KEY";

    /**
     * Read with getBoolean, so it must be saved as a Boolean; a String "true" under this key would
     * make the read throw ClassCastException.
     */
    public static boolean IS_LOGIN = false;
    public static final String IS_LOGIN_KEY = "IS_LOGIN_KEY";

    public static boolean FINGERPRINT_ENABLED = false;
    public static final String FINGERPRINT_ENABLED_KEY = "FINGERPRINT_ENABLED_KEY";
    /**
     * Username and password kept for fingerprint login; both default to empty when init finds
     * nothing stored.
     */
    public static String FINGERPRINT_ENABLED_USERNAME = "";
    public static final String FINGERPRINT_ENABLED_USERNAME_KEY = "FINGERPRINT_ENABLED_USERNAME_KEY";
    /** Base64 of the password (Base64Demo). */
    public static String FINGERPRINT_ENABLED_PASSWORD = "";
    public static final String FINGERPRINT_ENABLED_PASSWORD_KEY = "FINGERPRINT_ENABLED_PASSWORD_KEY";

    /**
     * Both are loaded as strings defaulting to empty, so whatever is saved under these keys must
     * be String data.
     */
    public static String LOGIN_INFO = "";
    public static final String LOGIN_INFO_KEY = "LOGIN_INFO_KEY";
    public static String LOGIN_SCHOOLFELLOW = "";
    public static final String LOGIN_SCHOOLFELLOW_KEY = "LOGIN_SCHOOLFELLOW_KEY";

    /** Session of the logged-in user, set by SaveUserInfo. PWD is the Base64 of the password. */
    public static String PWD = "";
    public static final String PWD_KEY = "PWD_KEY";
    /**
     * Each session field defaults to empty and is reloaded by init from the key beside it.
     */
    public static String USER_ID = "";
    public static final String USER_ID_KEY = "USER_ID_KEY";
    public static String USER_CODE = "";
    public static final String USER_CODE_KEY = "USER_CODE_KEY";
    /** 0 student, 1 teacher. */
    public static int IDENTITY = -1;
    /**
     * IDENTITY stays -1 when nothing is stored, since init also uses -1 as the default. It is read
     * with getInt, so it must be saved as an Integer.
     */
    public static final String IDENTITY_KEY = "IDENTITY_KEY";
    /**
     * TOKEN is empty until a session is loaded or set.
     */
    public static String TOKEN = "";
    public static final String TOKEN_KEY = "TOKEN_KEY";
    public static String SCHOOL_ID = "";
    public static final String SCHOOL_ID_KEY = "SCHOOL_ID_KEY";
    public static String COMMITTEE_ID = "";
    public static final String COMMITTEE_ID_KEY = "COMMITTEE_ID_KEY";
    public static String NICKNAME = "";
    public static final String NICKNAME_KEY = "NICKNAME_KEY";
    public static String HEAD = "";
    public static final String HEAD_KEY = "HEAD_KEY";
    public static String SIGNATURE = "";
    public static final String SIGNATURE_KEY = "SIGNATURE_KEY";
    /** The user's phone, which a password change sends with the account. */
    public static String MOBILE = "";
    public static final String MOBILE_KEY = "MOBILE_KEY";
    /** JSON array of strings, e.g. ["a","b"]. */
    public static String LABEL = "";
    /**
     * LABEL is stored as the JSON text itself, so readers must parse it; an empty value is not a
     * valid JSON array.
     */
    public static final String LABEL_KEY = "LABEL_KEY";
    public static String APAY_ID = "";
    public static final String APAY_ID_KEY = "APAY_ID_KEY";

    /**
     * Both default to empty strings in init and are read back as strings.
     */
    public static String BGIMG = "";
    public static final String BGIMG_KEY = "BGIMG_KEY";
    public static String GESTURE_ENABLE_ANSWER = "";
    public static final String GESTURE_ENABLE_ANSWER_KEY = "GESTURE_ENABLE_ANSWER_KEY";

    /** Red-dot counters of the home labels (> 0 shows the dot). */
    public static int NOTICE_NUM = 0;
    /**
     * These counters have no keys and are never persisted, so they restart at 0 with each process.
     */
    public static int Visitor_NUM = 0;
    public static int SIGN_NUM = 0;
    public static int LEAVE_NUM = 0;
    public static int TOPIC_NUM = 0;

    /**
     * An in-memory buffer of geofence log entries, lost when the process ends. Elements are plain
     * Objects, so any entry type may be added, and a JSON serializer such as the one in
     * ApiPresent.saveGeofenceLog can write it.
     */
    public static List<Object> geofenceLogList = new ArrayList<>();
    /**
     * Null until some code assigns it; readers must handle null.
     */
    public static Object lastGeofenceLog;

    /** Keys used as they are. */
    public static final String NEWSTU_HOMEURL = "NEWSTU_HOMEURL";
    public static final String REGIST_SHOW = "REGIST_SHOW";
    public static final String GRAY_MODE = "GRAY_MODE";
    public static final String CS_URL = "CS_URL";
    /**
     * Unlike the *_KEY constants, these names are used directly as preference keys, so renaming
     * one orphans values already saved under the old text.
     */
    public static final String SHOW_SMS = "SHOW_SMS";
    public static final String IS_IM_SHOW = "IS_IM_SHOW";

    /** Default theme colour and the theme keys saved from getCurrentTheme. */
    public static final String APP_THEME_COLOR = "#1E88E5";
    /**
     * APP_THEME_COLOR is a colour string, not a key; only the *_KEY names below are preference
     * entries.
     */
    public static final String APP_THEME_COLOR_KEY = "APP_THEME_COLOR_KEY";
    /**
     * Most sections (HOME, CALENDER, MESSAGE, SCORE, MY) have a text key, an icon key and an
     * active-icon key; the NEWSTU_HOME and NEWSTU_MY sets use a plain key in place of the text
     * key.
     */
    public static final String APP_THEME_HOME_TEXT_KEY = "APP_THEME_HOME_TEXT_KEY";
    public static final String APP_THEME_HOME_ICON_KEY = "APP_THEME_HOME_ICON_KEY";
    public static final String APP_THEME_HOME_ICON_ACTIVE_KEY = "APP_THEME_HOME_ICON_ACTIVE_KEY";
    public static final String APP_THEME_CALENDER_TEXT_KEY = "APP_THEME_CALENDER_TEXT_KEY";
    public static final String APP_THEME_CALENDER_ICON_KEY = "APP_THEME_CALENDER_ICON_KEY";
    public static final String APP_THEME_CALENDER_ICON_ACTIVE_KEY = "APP_THEME_CALENDER_ICON_ACTIVE_KEY";
    public static final String APP_THEME_MESSAGE_TEXT_KEY = "APP_THEME_MESSAGE_TEXT_KEY";
    public static final String APP_THEME_MESSAGE_ICON_KEY = "APP_THEME_MESSAGE_ICON_KEY";
    public static final String APP_THEME_MESSAGE_ICON_ACTIVE_KEY = "APP_THEME_MESSAGE_ICON_ACTIVE_KEY";
    public static final String APP_THEME_SCORE_TEXT_KEY = "APP_THEME_SCORE_TEXT_KEY";
    public static final String APP_THEME_SCORE_ICON_KEY = "APP_THEME_SCORE_ICON_KEY";
    public static final String APP_THEME_SCORE_ICON_ACTIVE_KEY = "APP_THEME_SCORE_ICON_ACTIVE_KEY";
    public static final String APP_THEME_MY_TEXT_KEY = "APP_THEME_MY_TEXT_KEY";
    public static final String APP_THEME_MY_ICON_KEY = "APP_THEME_MY_ICON_KEY";
    public static final String APP_THEME_MY_ICON_ACTIVE_KEY = "APP_THEME_MY_ICON_ACTIVE_KEY";
    public static final String APP_THEME_NEWSTU_HOME_KEY = "APP_THEME_NEWSTU_HOME_KEY";
    public static final String APP_THEME_NEWSTU_HOME_ICON_KEY = "APP_THEME_NEWSTU_HOME_ICON_KEY";
    public static final String APP_THEME_NEWSTU_HOME_ICON_ACTIVE_KEY = "APP_THEME_NEWSTU_HOME_ICON_ACTIVE_KEY";
    public static final String APP_THEME_NEWSTU_MY_KEY = "APP_THEME_NEWSTU_MY_KEY";
    public static final String APP_THEME_NEWSTU_MY_ICON_KEY = "APP_THEME_NEWSTU_MY_ICON_KEY";
    public static final String APP_THEME_NEWSTU_MY_ICON_ACTIVE_KEY = "APP_THEME_NEWSTU_MY_ICON_ACTIVE_KEY";
}
