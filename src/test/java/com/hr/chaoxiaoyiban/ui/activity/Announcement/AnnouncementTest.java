/*
 * Drives the announcement list and detail screens in Robolectric against the local server that the
 * LoggedInServer rule starts, with student 20190001 logged in before each test. The first test
 * waits for the first page and asks for one more page. It then taps a row and builds the detail
 * screen from the very intent the list started, so the detail loads through the same server. The
 * second test turns the network off with LoggedInServer.offline() around a load-more and a
 * pull-to-refresh, then back on, to show that a failed request leaves the list able to try again.
 * Answers arrive on another thread, so each step waits with waitFor or settle before it asserts.
 */
package com.hr.chaoxiaoyiban.ui.activity.Announcement;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.settle;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.pull;
import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The announcement list pages, and a tap shows that announcement. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    @Test
    public void listPagesAndTapShowsThatAnnouncement() throws Exception {
        AnnouncementListActivity list = Robolectric.buildActivity(AnnouncementListActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.xRecyclerView_campuspass);
        // Counts are adapter rows, written as the page's announcements plus one. waitFor idles the
        // main looper until the answer posted there has been bound.
        waitFor(() -> rows.getAdapter().getItemCount() == 10 + 1);
        // Calling onLoadMore directly asks for the next page without scrolling. The second page
        // holds one announcement, so the count rises by one.
        list.onLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 11 + 1);

        // Adapter position 1 is the announcement the server gives as ID 702. Robolectric does not
        // launch the started activity itself, so the intent is read back from the shadow.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AnnouncementDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("702", open.getStringExtra("ANNOUNCEMENT_ID"));

        // The detail is built from that intent, so it loads by the ANNOUNCEMENT_ID extra. The
        // title turning non-empty marks the answer as handled.
        AnnouncementDetailActivity detail = Robolectric.buildActivity(AnnouncementDetailActivity.class, open).setup().get();
        final TextView title = detail.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Dormitory power maintenance", title.getText().toString());
        assertEquals("Logistics", ((TextView) detail.findViewById(R.id.tv_school_name)).getText().toString());
        assertEquals("2024-03-02 14:30", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        // The body goes into the WebView through loadDataWithBaseURL, so the shadow's last such
        // call is searched for a phrase of it.
        assertTrue(shadowOf(detail.wb_style_detail_head).getLastLoadDataWithBaseURL().data.contains("Power is off"));
    }

    @Test
    public void failedLoadMoreAndRefreshCanBeTriedAgain() throws Exception {
        AnnouncementListActivity list = Robolectric.buildActivity(AnnouncementListActivity.class).setup().get();
        final XRecyclerView rows = list.findViewById(R.id.xRecyclerView_campuspass);
        waitFor(() -> rows.getAdapter().getItemCount() == 10 + 1);
        // offline() points both hosts at port 1, so this load-more fails as a network error would.
        // settle waits until the failed call has ended and its handler has run.
        LoggedInServer.offline();
        list.onLoadMore();
        settle();
        LoggedInServer.online();
        // The retry must ask for page 2 again. If the failed attempt had moved the page on, the
        // count would not land on page 2's single extra announcement.
        list.onLoadMore();
        settle();
        assertEquals(11 + 1, rows.getAdapter().getItemCount()); // page 2's announcement

        LoggedInServer.offline();
        // The failed pull leaves the list as it was. The second pull, once online, reloads page 1
        // alone, so page 2's row is dropped and the count returns to 10 + 1.
        pull(rows);
        settle();
        LoggedInServer.online();
        pull(rows);
        settle();
        assertEquals(10 + 1, rows.getAdapter().getItemCount()); // page 1 again
    }
}
