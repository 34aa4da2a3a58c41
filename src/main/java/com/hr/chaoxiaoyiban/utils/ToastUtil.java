package com.hr.chaoxiaoyiban.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** Made on the calling thread, which must have a Looper. */
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
