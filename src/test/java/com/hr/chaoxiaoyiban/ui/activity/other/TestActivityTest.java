/*
 * Checks TestActivity's two buttons: button5 starts nothing, and button starts
 * SignListOneActivity.
 */
package com.hr.chaoxiaoyiban.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.sign.SignListOneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The test screen's first button opens the sign list; the second does nothing. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @After
    public void idle() {
        // Drains whatever the clicks posted to the main looper, so nothing carries over into the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonOpensSignListAndButton5DoesNothing() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.button5).performClick();
        // Idling before the check lets any start posted by button5 happen, so the null below means
        // it really started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(test).getNextStartedActivity());
        test.findViewById(R.id.button).performClick();
        assertEquals(SignListOneActivity.class.getName(),
                shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }
}
