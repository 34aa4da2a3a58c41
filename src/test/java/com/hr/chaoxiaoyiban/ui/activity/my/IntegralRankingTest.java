/*
 * Logs in without a rule, opens the points items list, and checks the first label and the row
 * count. It then taps rows and reads which screen each tap starts. tearDown lets queued
 * main-thread work run before StandInServer is stopped.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.activities.ActivitiesActivity;
import com.hr.chaoxiaoyiban.ui.activity.sign.SignListOneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The points items screen lists the items of the score answer; a tap opens its label's screen. */
@RunWith(RobolectricTestRunner.class)
public class IntegralRankingTest {

    @After
    public void tearDown() {
        // Idling runs tasks still posted to the main thread, so none of them reach the server
        // after it stops.
        shadowOf(getMainLooper()).idle();
        StandInServer.stop();
    }

    @Test
    public void itemsOpenTheirLabelsScreen() throws Exception {
        // Logging in here comes before the screen is built, since no rule handles it in this
        // class.
        LoggedInServer.login("20190001");
        IntegralRankingActivity screen = Robolectric.buildActivity(IntegralRankingActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_integral_items);
        waitFor(() -> list.getAdapter() != null);
        // The score answer gives 19 rows, numbered 0 to 18.
        assertEquals(19, list.getCount());
        assertEquals("Course sign-in  +2", list.getItemAtPosition(0));
        // Each pair maps a row position to the screen its tap should open: row 0 to sign-in, row
        // 17 to activities.
        Object[][] taps = {{0, SignListOneActivity.class}, {17, ActivitiesActivity.class}};
        for (Object[] tap : taps) {
            int position = (Integer) tap[0];
            // performItemClick needs a row view, so the adapter builds one for the position; the
            // position doubles as the row id.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            assertEquals(((Class<?>) tap[1]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
