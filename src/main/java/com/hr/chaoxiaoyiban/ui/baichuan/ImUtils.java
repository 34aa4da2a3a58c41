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

    /** Null or empty input, text that is not Base64, or an empty decode result, gives "". */
    public static String decodeImAdd(String codeStr) {
        if (!TextUtils.isEmpty(codeStr)) {
            try {
                byte[] decode = Base64.decode(codeStr, Base64.DEFAULT);
                if (decode.length > 0) {
                    return new String(decode);
                }
            } catch (IllegalArgumentException notBase64) {
                // a scanned text that is no IM code
            }
        }
        return "";
    }
}
