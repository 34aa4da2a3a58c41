/*
 * Builds but does not show a Toast whose custom view is a padded TextView with white text; callers
 * still call show().
 */
package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.chaoxiaoyiban.R;

/** A toast coloured for success (blue) or failure (red). */
public class IsSuccessedToast {

    public static Toast makeText(Context context, boolean success, String text, int duration) {
        TextView tv = new TextView(context);
        // 12 dp in pixels; at density 3 that is 36 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        tv.setTextColor(context.getResources().getColor(R.color.main_white));
        tv.setBackgroundColor(context.getResources().getColor(success ? R.color.blue : R.color.red));
        // A plain Toast with setView, so the coloured TextView is the whole toast.
        Toast toast = new Toast(context);
        toast.setView(tv);
        toast.setDuration(duration);
        return toast;
    }
}
