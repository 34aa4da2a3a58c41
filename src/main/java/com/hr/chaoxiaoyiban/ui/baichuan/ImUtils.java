package com.hr.chaoxiaoyiban.ui.baichuan;

import android.text.TextUtils;
import android.util.Base64;

/**
 * The IM codes in QR images: "aP,id" (a person) or "aG,id" (a group), Base64-encoded.
 */
public class ImUtils {

    public static String encodeImAdd(String codeStr) {
        return Base64.encodeToString(codeStr.getBytes(), Base64.NO_WRAP);
    }

    /** The decoded IM code; null or empty input, text that is not Base64, or a decode that is no IM code, gives "". */
    public static String decodeImAdd(String codeStr) {
        if (!TextUtils.isEmpty(codeStr)) {
            try {
                String decode = new String(Base64.decode(codeStr, Base64.DEFAULT));
                if (decode.startsWith("aP,") || decode.startsWith("aG,")) {
                    return decode;
                }
            } catch (IllegalArgumentException notBase64) {
                // a scanned text that is no IM code
            }
        }
        return "";
    }
}
