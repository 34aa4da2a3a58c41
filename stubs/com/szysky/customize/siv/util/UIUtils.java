// Stand-in for com.szysky.customize:siv (SImageView; not on Maven Central): UIUtils, the date formatting
// the app calls.
package com.szysky.customize.siv.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UIUtils {

    /** The time in millis as "yyyy-MM-dd HH:mm:ss". */
    public static String setDataSimple2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
