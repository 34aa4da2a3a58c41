package com.hr.chaoxiaoyiban.dialog;

import android.content.Context;

import com.hr.chaoxiaoyiban.R;

/**
 * Shown while a fingerprint is read. The caller reports each result with setText; a success closes
 * the dialog and fires onClickLogin. Cancel (button or Back) fires onClickCancle.
 */
public class FingerprintLoginDialog extends SimpleDialog {

    private OnClickListener listener;

    public FingerprintLoginDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        Context c = getContext();
        fill(c.getString(R.string.base_finger_title), c.getString(R.string.base_finger_hint), c.getString(R.string.base_cancel), null);
        show();
    }

    /** 0 success, 1 not recognised, 2 error. */
    public void setText(int state) {
        if (state == 0) {
            tvMsg.setText(R.string.base_finger_success);
            dismiss();
            if (listener != null) listener.onClickLogin();
        } else {
            tvMsg.setText(state == 1 ? R.string.base_finger_failed : R.string.base_finger_error);
        }
    }

    @Override
    protected void onCancel() {
        if (listener != null) listener.onClickCancle();
    }

    public interface OnClickListener {
        void onClickLogin();

        void onClickCancle();
    }
}
