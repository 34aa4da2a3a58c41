package com.hr.chaoxiaoyiban.dialog;

import android.content.Context;

import com.hr.chaoxiaoyiban.R;

/** A message with an OK button. */
public class TipsDialog extends SimpleDialog {

    public TipsDialog(Context context) {
        super(context);
    }

    /** An empty title shows the message alone. */
    public void showDialog(String title, String msg) {
        fill(title, msg, null, getContext().getString(R.string.base_ok));
        show();
    }
}
