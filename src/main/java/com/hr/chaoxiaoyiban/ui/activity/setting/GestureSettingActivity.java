/*
 * Records a gesture pattern in two passes. The first drawing is copied onto the small display view
 * and the hint changes. A matching second drawing is stored in Constants.GESTURE_ENABLE_ANSWER,
 * saved through GetData, and the activity closes. A drawing with too few dots, or a second drawing
 * that does not match, is cleared after a 200 ms delay so the user can draw again.
 */
package com.hr.chaoxiaoyiban.ui.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.GestureLockDisplayView;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.GestureLockLayout;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.ILockView;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.JDLockView;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.LockViewFactory;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.List;

public class GestureSettingActivity extends BaseActivity {

    @BindView(R.id.l_gesture_view)
    GestureLockLayout mGestureLockLayout;

    @BindView(R.id.l_display_view)
    GestureLockDisplayView mLockDisplayView;

    @BindView(R.id.tv_setting_hint)
    TextView mSettingHintText;

    /**
     * Created on the thread that builds the activity and used only to delay clearing the drawing.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void initViewsAndEvents() {
        initViews();
        initEvents();
    }

    private void initViews() {
        // The display view uses the same dot count as the layout, so the first pattern can be
        // mirrored on it.
        mLockDisplayView.setDotCount(3);
        mLockDisplayView.setDotSelectedColor(Color.parseColor("#01A0E5"));
        mLockDisplayView.setDotUnSelectedColor(Color.TRANSPARENT);

        mGestureLockLayout.setDotCount(3);
        // Sets the minimum number of dots a pattern must join; the hint in onConnectCountUnmatched
        // shows the minCount the layout reports.
        mGestureLockLayout.setMinCount(3);
        mGestureLockLayout.setLockView(new LockViewFactory() {
            @Override
            public ILockView newLockView() {
                return new JDLockView(GestureSettingActivity.this);
            }
        });
        mGestureLockLayout.setMode(0);
    }

    private void initEvents() {
        mGestureLockLayout.setOnLockResetListener(new GestureLockLayout.OnLockResetListener() {
            @Override
            public void onConnectCountUnmatched(int connectCount, int minCount) {
                mSettingHintText.setText("最少连接" + minCount + "个点");
                resetGesture();
            }

            @Override
            public void onFirstPasswordFinished(List<Integer> answerList) {
                mSettingHintText.setText("确认解锁图案");
                // Shows the first pattern on the display view while the user draws it again to
                // confirm.
                mLockDisplayView.setAnswer(answerList);
                resetGesture();
            }

            @Override
            public void onSetPasswordFinished(boolean isMatched, List<Integer> answerList) {
                if (isMatched) {
                    // The answer is kept in the List's toString form, such as [0, 4, 8], both in
                    // the static field and in stored data under GESTURE_ENABLE_ANSWER_KEY.
                    Constants.GESTURE_ENABLE_ANSWER = answerList.toString();
                    GetData.save(GestureSettingActivity.this, Constants.GESTURE_ENABLE_ANSWER_KEY,
                            Constants.GESTURE_ENABLE_ANSWER);
                    finish();
                } else {
                    // A mismatched second drawing is cleared and the hint text is left as it was.
                    resetGesture();
                }
            }
        });
    }

    private void resetGesture() {
        // The 200 ms delay keeps the finished drawing on screen briefly before the layout clears
        // it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGestureLockLayout.resetGesture();
            }
        }, 200);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_gesture_setting;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
