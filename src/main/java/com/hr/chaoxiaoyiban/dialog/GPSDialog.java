package com.hr.chaoxiaoyiban.dialog;

import android.content.Context;

import com.hr.chaoxiaoyiban.R;

/** Asks to turn location on: ensure opens the settings (caller), cancel or Back leaves (caller). */
public class GPSDialog extends SimpleDialog {

    private OnClickListener listener;

    public GPSDialog(Context context) {
        super(context);
        Context c = getContext();
        fill(c.getString(R.string.base_gps_title), c.getString(R.string.base_gps_msg),
                c.getString(R.string.base_cancel), c.getString(R.string.base_gps_ensure));
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /** Callers show it on every resume while location is off: shown once at a time. */
    public void showDialog() {
        if (!isShowing()) show();
    }

    @Override
    protected void onOk() {
        if (listener != null) listener.onClickEnsure();
    }

    @Override
    protected void onCancel() {
        if (listener != null) listener.onClickCancle();
    }

    public interface OnClickListener {
        void onClickEnsure();

        void onClickCancle();
    }
}
