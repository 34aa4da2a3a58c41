package com.hr.chaoxiaoyiban.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Passwords are kept in the preferences as Base64 of their UTF-8 text. */
public class Base64Demo {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String base64) {
        return new String(Base64.decode(base64, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
