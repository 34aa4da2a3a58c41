package com.hr.chaoxiaoyiban.ui.baichuan;

import android.text.TextUtils;

import com.hr.chaoxiaoyiban.config.Constants;

import imsdk.ChatClient;

/** Logs the saved user into IM after each app login; their IM id is APAY_ID. */
public class ImLoginUtil {
    private static final ImLoginUtil INSTANCE = new ImLoginUtil();

    public static ImLoginUtil getInstance() {
        return INSTANCE;
    }

    public void imLogin() {
        if (!TextUtils.isEmpty(Constants.APAY_ID)) {
            ChatClient.getInstance().connect(Constants.APAY_ID, Constants.NICKNAME, Constants.HEAD);
        }
    }
}
