package com.hr.chaoxiaoyiban.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J52: the about and agreement screens show their titled bar and close on back. */
@RunWith(RobolectricTestRunner.class)
public class AboutAgreementTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void check(Activity screen, int title) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlBaseTitle).getVisibility());
        assertEquals(screen.getString(title), ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString());
        screen.findViewById(R.id.toolbarBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutAndAgreementShowTheirTitles() {
        check(Robolectric.buildActivity(AboutUsActivity.class).setup().get(), R.string.setting_about);
        check(Robolectric.buildActivity(AgreementActivity.class).setup().get(), R.string.setting_agreement);
    }
}
