package com.hr.chaoxiaoyiban.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class TextUtil {

    /** A password is 6 to 16 letters and digits (R.string.input_pwd_hint2). */
    public static boolean isPasswordType(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,16}");
    }

    /** A read count: below 1000 as is, else in thousands with one decimal, e.g. "1.2k". */
    public static String getNumToK(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            long n = Long.parseLong(num.trim());
            return n < 1000 ? String.valueOf(n) : String.format(Locale.US, "%.1fk", n / 1000f);
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /** A bell message time (Unix seconds text): "HH:mm" when it is today, else "yyyy-MM-dd HH:mm". */
    public static String getBellTime(Context context, String date) {
        boolean today = BaseTools.dataToStringDay(date).equals(BaseTools.dataToStringDay(String.valueOf(BaseTools.getNowTime())));
        return today ? BaseTools.GetSStoHM(date) : BaseTools.GetSStoYMDTH(date);
    }
}
