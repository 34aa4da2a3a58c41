/*
 * Sets a gesture pattern by dispatching touch events to the centres of GestureLockLayout dots.
 * After each draw it checks the hint text, the dot selection, Constants.GESTURE_ENABLE_ANSWER and
 * the stored value. The saved pattern then unlocks GestureUnlockActivity, and a wrong pattern does
 * not.
 */
package com.hr.chaoxiaoyiban.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview.GestureLockLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Set a gesture pattern by drawing it twice, then unlock with it. */
@RunWith(RobolectricTestRunner.class)
public class GestureSettingActivityTest {

    /** Drags a finger over the given dots of the 3x3 pad and lifts it. */
    private static void draw(Activity activity, int padId, int... dots) {
        GestureLockLayout pad = activity.findViewById(padId);
        // One cell width is used for both axes, so the pad is assumed square.
        float cell = pad.getWidth() / 3f;
        for (int i = 0; i < dots.length; i++) {
            // Dot index to column and row: dot 5 gives column 2 and row 1, i.e. (2.5 × cell, 1.5 ×
            // cell).
            float x = (dots[i] % 3 + 0.5f) * cell, y = (dots[i] / 3 + 0.5f) * cell;
            long t = SystemClock.uptimeMillis();
            // The first dot gets DOWN, the rest MOVE, and the last one also gets UP at the same
            // point.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == dots.length - 1) pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Advancing the clock by 300 ms runs the delayed work the pad posts after a release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String hint(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void patternDrawnTwiceIsSavedAndThenUnlocks() {
        // An empty saved answer makes the screen start in set-a-new-pattern mode.
        Constants.GESTURE_ENABLE_ANSWER = "";
        GestureSettingActivity setting = Robolectric.buildActivity(GestureSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Two dots are too few: the hint asks for at least three and the selection is cleared.
        draw(setting, R.id.l_gesture_view, 0, 1);
        assertEquals("最少连接3个点", hint(setting, R.id.tv_setting_hint));
        assertFalse(((GestureLockLayout) setting.findViewById(R.id.l_gesture_view)).getChildAt(0).isSelected());

        draw(setting, R.id.l_gesture_view, 0, 4, 8);
        assertEquals("确认解锁图案", hint(setting, R.id.tv_setting_hint));

        // A different second pattern saves nothing, leaves the screen open and clears the
        // selection.
        draw(setting, R.id.l_gesture_view, 2, 4, 6);
        assertFalse(setting.isFinishing());
        assertFalse(((GestureLockLayout) setting.findViewById(R.id.l_gesture_view)).getChildAt(4).isSelected());
        assertEquals("", Constants.GESTURE_ENABLE_ANSWER);

        // Repeating the first pattern saves "[0, 4, 8]" to Constants and to GetData, then
        // finishes.
        draw(setting, R.id.l_gesture_view, 0, 4, 8);
        assertTrue(setting.isFinishing());
        assertEquals("[0, 4, 8]", Constants.GESTURE_ENABLE_ANSWER);
        assertEquals("[0, 4, 8]", GetData.get(setting, Constants.GESTURE_ENABLE_ANSWER_KEY, ""));

        GestureUnlockActivity unlock = Robolectric.buildActivity(GestureUnlockActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong pattern shows the error hint and keeps the screen open; the saved one finishes
        // it with RESULT_OK.
        draw(unlock, R.id.l_lock_view, 2, 4, 6);
        assertFalse(unlock.isFinishing());
        assertEquals(unlock.getString(R.string.gesture_unlock_error), hint(unlock, R.id.tv_hint));
        draw(unlock, R.id.l_lock_view, 0, 4, 8);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }
}
