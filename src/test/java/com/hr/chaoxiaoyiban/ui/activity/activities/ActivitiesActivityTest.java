/*
 * Checks the activity list screen. Once the server's items are bound, clicking item 0 starts the
 * vote screen with id 601, and clicking item 1 starts the web screen on the act-602 page under
 * Constants.HOST. Each started intent is read from the activity's shadow, which removes it from
 * the queue.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity list of points items 18 and 19: an item opens the screen its flags name (FromTypeToActivity). */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesActivityTest {

    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    @Test
    public void itemOpensTheScreenItsFlagsName() throws Exception {
        ActivitiesActivity act = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        final RecyclerView list = act.findViewById(R.id.recyclerView_activity_list);
        // The count is written as three items plus one; the answer is bound once it is reached.
        waitFor(() -> list.getAdapter().getItemCount() == 3 + 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent vote = shadowOf(act).getNextStartedActivity();
        assertEquals(ActivitiesVote1Activity.class.getName(), vote.getComponent().getClassName());
        assertEquals("601", vote.getStringExtra("id"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The URL is built on Constants.HOST, which the rule set from the port the server picked.
        assertEquals(Constants.HOST + "pages/act-602.html", shadowOf(act).getNextStartedActivity().getStringExtra("url"));
    }
}
