/*
 * Confirms a sign-in by showing the entry's name and the sign-in time with a single OK button. It
 * reports every close through one onClickFinish callback.
 */
package com.hr.chaoxiaoyiban.dialog;

import android.app.Activity;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.entity.SignSuccessReturn;
import com.hr.chaoxiaoyiban.utils.BaseTools;

/** Confirms a sign-in (entry name and time); closing it fires onClickFinish. */
public class SignSuccessDialog extends SimpleDialog {

    private OnDissmisClickListener listener;

    public SignSuccessDialog(Activity activity) {
        super(activity);
    }

    public void setOnDissmisClickListener(OnDissmisClickListener listener) {
        this.listener = listener;
    }

    public void showDialog(SignSuccessReturn signSuccessReturn, SignEntity signEntity) {
        // Null cancel text hides that button, so only OK or a cancel such as Back can close the
        // dialog. The time is formatted by BaseTools.GetSStoHM.
        fill(getContext().getString(R.string.base_sign_success_title),
                signEntity.getName() + "\n" + BaseTools.GetSStoHM(signSuccessReturn.getSign_in_date()),
                null, getContext().getString(R.string.base_ok));
        show();
    }

    @Override
    protected void onOk() {
        if (listener != null) listener.onClickFinish();
    }

    @Override
    protected void onCancel() {
        // A cancel is treated like OK, so the listener hears of every close.
        onOk();
    }

    public interface OnDissmisClickListener {
        void onClickFinish();
    }
}
