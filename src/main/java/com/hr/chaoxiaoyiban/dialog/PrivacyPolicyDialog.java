/*
 * Shows the privacy policy with Cancel and Agree buttons. Agree records consent in memory and
 * through GetData.save before the caller's callback runs, while Cancel only closes the dialog.
 */
package com.hr.chaoxiaoyiban.dialog;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** Shows the privacy policy; Agree records the consent and then calls the listener, if any. */
public class PrivacyPolicyDialog extends SimpleDialog {

    private OnAgreeListener listener;

    public PrivacyPolicyDialog(BaseActivity activity) {
        super(activity);
    }

    public void showDialog(OnAgreeListener listener) {
        this.listener = listener;
        fill(getContext().getString(R.string.base_privacy_title), getContext().getString(R.string.base_privacy_msg),
                getContext().getString(R.string.base_cancel), getContext().getString(R.string.base_privacy_agree));
        show();
    }

    @Override
    protected void onOk() {
        // The static flag covers this process, and GetData.save keeps the consent under
        // PRIVACY_POLICY_OK_KEY.
        Constants.PRIVACY_POLICY_OK = true;
        GetData.save(getContext(), Constants.PRIVACY_POLICY_OK_KEY, true);
        // A null listener still leaves the consent recorded.
        if (listener != null) listener.onAgree();
    }

    public interface OnAgreeListener {
        void onAgree();
    }
}
