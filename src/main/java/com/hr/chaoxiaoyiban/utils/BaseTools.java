package com.hr.chaoxiaoyiban.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Keyboard, location switch and time helpers. Times from the server are Unix seconds as text. */
public class BaseTools {

    /** Format of the picked times that TimeCompare compares (DateSelectWindow's output). */
    public static final String PICKED_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    private static final String DAY_FORMAT = "yyyy-MM-dd";

    public static void closeKeyBord(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when location is switched on (GPS or network provider). */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Now in Unix seconds. */
    public static long getNowTime() {
        return System.currentTimeMillis() / 1000;
    }

    private static String format(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String GetSStoHM(String seconds) {
        return format(seconds, "HH:mm");
    }

    public static String GetSStoMD(String seconds) {
        return format(seconds, "MM-dd");
    }

    public static String GetSStoMDHMSlash(String seconds) {
        return format(seconds, "MM/dd HH:mm");
    }

    public static String GetSStoYMDSlash(String seconds) {
        return format(seconds, "yyyy/MM/dd");
    }

    public static String GetSStoYMDTH(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String GetSStoYMDTHSlash(String seconds) {
        return format(seconds, "yyyy/MM/dd HH:mm");
    }

    /** A day of a sign-in entry (Unix seconds) as the "yyyy-MM-dd" the feedback query takes. */
    public static String dataToStringDay(String seconds) {
        return format(seconds, DAY_FORMAT);
    }

    /** A picked date "yyyy-MM-dd" as Unix seconds text (start of that day), the form the record query takes; "" if unreadable. */
    public static String dataToString(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            return String.valueOf(new SimpleDateFormat(DAY_FORMAT, Locale.getDefault()).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /** True when the start time is not after the end time (both in PICKED_TIME_FORMAT). */
    public static boolean TimeCompare(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat(PICKED_TIME_FORMAT, Locale.getDefault());
        try {
            return !sdf.parse(start).after(sdf.parse(end));
        } catch (ParseException e) {
            return false;
        }
    }
}
