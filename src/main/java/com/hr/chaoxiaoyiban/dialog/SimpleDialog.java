package com.hr.chaoxiaoyiban.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;

/**
 * The app's small dialogs: title, message, cancel and OK (layout dialog_base). OK dismisses and
 * calls onOk; the cancel button and Back cancel and call onCancel.
 */
abstract class SimpleDialog extends Dialog {

    protected final TextView tvTitle, tvMsg, tvCancel, tvOk;

    SimpleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base);
        tvTitle = findViewById(R.id.tvBaseDialogTitle);
        tvMsg = findViewById(R.id.tvBaseDialogMsg);
        tvCancel = findViewById(R.id.tvBaseDialogCancel);
        tvOk = findViewById(R.id.tvBaseDialogOk);
        tvCancel.setOnClickListener(v -> cancel());
        tvOk.setOnClickListener(v -> {
            dismiss();
            onOk();
        });
        setOnCancelListener(d -> onCancel());
    }

    /** An empty title is hidden; a null button text hides that button. */
    protected void fill(String title, String msg, String cancelText, String okText) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMsg.setText(msg);
        button(tvCancel, cancelText);
        button(tvOk, okText);
    }

    private static void button(TextView tv, String text) {
        tv.setVisibility(text == null ? View.GONE : View.VISIBLE);
        if (text != null) tv.setText(text);
    }

    protected void onOk() {
    }

    protected void onCancel() {
    }
}
