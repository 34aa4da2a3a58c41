/*
 * Shows a three-dot gesture pad and checks each finished drawing against the saved pattern. The
 * drawn dot indices become text through List.toString, so the stored answer must be kept in that
 * same bracketed form to match. A match returns RESULT_OK to the caller, and anything else leaves
 * the screen open for another try.
 */
package com.hr.chaoxiaoyiban.ui.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.GestureLockLayout;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.ILockView;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.JDLockView;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.LockViewFactory;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.List;

/**
 * Asks for the saved unlock pattern. A drawing equal to GESTURE_ENABLE_ANSWER finishes with
 * RESULT_OK; any other drawing shows an error and clears the pad.
 */
public class GestureUnlockActivity extends BaseActivity {

    @BindView(R.id.l_lock_view)
    GestureLockLayout mGestureLockLayout;

    @BindView(R.id.tv_hint)
    TextView mHintText;

    @Override
    protected void initViewsAndEvents() {
        mGestureLockLayout.setDotCount(3);
        // Each dot the layout creates is a new JDLockView made by this factory.
        mGestureLockLayout.setLockView(new LockViewFactory() {
            @Override
            public ILockView newLockView() {
                return new JDLockView(GestureUnlockActivity.this);
            }
        });
        mGestureLockLayout.setMode(1);
        mGestureLockLayout.setOnLockVerifyListener(new GestureLockLayout.OnLockVerifyListener() {
            @Override
            public void onGestureFinished(List<Integer> answerList) {
                // Example: drawing dots 0, 1 and 2 gives the text "[0, 1, 2]", which matches only
                // a saved answer with exactly that spelling and order.
                if (answerList.toString().equals(Constants.GESTURE_ENABLE_ANSWER)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    mHintText.setText(R.string.gesture_unlock_error);
                    // Clearing the pad keeps the error hint visible while the user draws again.
                    // The activity stays open, so backing out returns no OK result.
                    mGestureLockLayout.resetGesture();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_gesture_unlock;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
