/*
 * Walks the campus-notice screens logged in through LoggedInServer and follows each tap by hand.
 * started() catches the intent a screen sent, and the next activity is built from it. openNotice
 * checks the label and waits for the notice title, names reads the people grid, and tearDown idles
 * the looper before stopping the server. The tests cover the publisher's unconfirmed list, a
 * reader's visit counting as confirmed, and retrying a failed refresh or load more.
 */
package com.hr.chaoxiaoyiban.ui.activity.schoolpass;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.settle;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.pull;
import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.started;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.MainActivity;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.my.DynamicStateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import standin.server.StandInServer;

/** The publisher of a notice (from the home list) sees who has not confirmed it and opens one of them. */
@RunWith(RobolectricTestRunner.class)
public class SchoolPassTest {

    @After
    public void tearDown() {
        // Idles first so work still posted to the main looper runs before the server stops.
        shadowOf(getMainLooper()).idle();
        StandInServer.stop();
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void publisherOpensAnUnconfirmedReader() throws Exception {
        LoggedInServer.login("T0001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.xRecyclerView_home);
        waitFor(() -> home.getChildCount() > 4);
        // 1 + 3 = 4 is the adapter position of the notice row in the home list.
        SchoolPassDetailActivity detail = openNotice(main, home.findViewHolderForAdapterPosition(1 + 3).itemView); // the home list's notice row
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_school_pass_detail_readers).getVisibility());
        TextView unconfirmed = detail.findViewById(R.id.tv_school_pass_detail_unconfirmed);
        // The detail screen counts two unconfirmed readers of notice 1.
        assertEquals("未确认(2)", unconfirmed.getText().toString());
        unconfirmed.performClick();
        Intent sent = started(detail, UnConfirmedActivity.class);
        assertEquals(1, sent.getIntExtra("notice_id", 0));

        UnConfirmedActivity list = Robolectric.buildActivity(UnConfirmedActivity.class, sent).setup().get();
        assertEquals("未确认(2)", ((TextView) list.findViewById(R.id.toolbarTitle)).getText().toString());
        RecyclerView people = list.findViewById(R.id.xRecyclerView_unconfirmed);
        waitFor(() -> people.getChildCount() > 2);
        // A TreeSet sorts the names, so the check does not depend on grid order.
        assertEquals("[Han Meimei, Zhao Qiang]", new TreeSet<>(names(people)).toString());
        // names reads children by index, so its index of a name is that child's index in the grid.
        people.getChildAt(names(people).indexOf("Zhao Qiang")).findViewById(R.id.ll_unconfirm).performClick();
        Intent person = started(list, DynamicStateActivity.class);
        assertEquals("1003", person.getStringExtra("TO_SEEPEOPLE_ID"));
        // The person page gets the reader's id and an identity of "0".
        assertEquals("0", person.getStringExtra("TO_SEEPEOPLE_IDENTITY"));
    }

    @Test
    public void readingANoticeConfirmsItForItsReader() throws Exception {
        LoggedInServer.login("20230001");
        SchoolPassDetailActivity read = fromNoticeList();
        // The reader does not see the readers block; only the publisher's view shows it.
        assertEquals(View.GONE, read.findViewById(R.id.ll_school_pass_detail_readers).getVisibility());

        // Switching to the publisher after the reader has opened the notice shows 2 confirmed.
        LoggedInServer.loginAs("T0001");
        SchoolPassDetailActivity detail = fromNoticeList();
        TextView confirmed = detail.findViewById(R.id.tv_school_pass_detail_confirmed);
        assertEquals("已确认(2)", confirmed.getText().toString());
        confirmed.performClick();
        UnConfirmedActivity list = Robolectric.buildActivity(UnConfirmedActivity.class, started(detail, UnConfirmedActivity.class)).setup().get();
        RecyclerView people = list.findViewById(R.id.xRecyclerView_unconfirmed);
        waitFor(() -> people.getChildCount() > 2);
        assertEquals("[Li Lei, Zhao Qiang]", new TreeSet<>(names(people)).toString());
    }

    @Test
    public void failedRefreshAndLoadMoreCanBeTriedAgain() throws Exception {
        LoggedInServer.login("T0001");
        // The extras match what the detail screen sends: notice 1, a count of 2 and the "未确认"
        // label.
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), UnConfirmedActivity.class)
                .putExtra("notice_id", 1).putExtra("Num", 2).putExtra("confirmOrRead", "未确认");
        UnConfirmedActivity list = Robolectric.buildActivity(UnConfirmedActivity.class, sent).setup().get();
        XRecyclerView people = list.findViewById(R.id.xRecyclerView_unconfirmed);
        waitFor(() -> people.getChildCount() > 2);
        // The last child is the footer, which names skips as well.
        TextView footer = (TextView) people.getChildAt(people.getChildCount() - 1);

        // A refresh fails while offline; back online, scrolling to the end loads more, finds
        // nothing, and the footer shows "没有更多了".
        LoggedInServer.offline();
        pull(people);
        settle();
        LoggedInServer.online();
        people.onScrolled(0, 1); // to the end: loads more, here nothing more
        settle();
        assertEquals("没有更多了", footer.getText().toString());

        // Second round: the refresh succeeds, a load more fails offline and is asked again online,
        // ending at the same footer text.
        pull(people);
        settle();
        LoggedInServer.offline();
        people.onScrolled(0, 1);
        settle();
        LoggedInServer.online();
        people.onScrolled(0, 1);
        settle();
        assertEquals("没有更多了", footer.getText().toString());
    }

    /** Opens notice 1 from the campus notices list (label 100). */
    private static SchoolPassDetailActivity fromNoticeList() throws Exception {
        // Opens the notice list and taps its first row, which is notice 1.
        SchoolPassActivity notices = Robolectric.buildActivity(SchoolPassActivity.class).setup().get();
        RecyclerView rows = notices.findViewById(R.id.xRecyclerView_campuspass);
        waitFor(() -> rows.getChildCount() > 1);
        return openNotice(notices, rows.getChildAt(0));
    }

    /** Taps row of screen, notice 1, and waits for the notice. */
    private static SchoolPassDetailActivity openNotice(Activity screen, View row) throws Exception {
        row.performClick();
        Intent sent = started(screen, SchoolPassDetailActivity.class);
        // Both routes into the detail screen carry the label "School notice".
        assertEquals("School notice", sent.getStringExtra("LABELNAME"));
        SchoolPassDetailActivity detail = Robolectric.buildActivity(SchoolPassDetailActivity.class, sent).setup().get();
        TextView title = detail.findViewById(R.id.tv_school_pass_detail_title);
        waitFor(() -> "Dormitory safety check".contentEquals(title.getText()));
        return detail;
    }

    /** The names shown, in grid order. */
    private static List<String> names(RecyclerView people) {
        List<String> names = new ArrayList<>();
        // Stops one short of the last child, which is the footer rather than a person.
        for (int i = 0; i < people.getChildCount() - 1; i++) {
            names.add(((TextView) people.getChildAt(i).findViewById(R.id.tv_unconfirmed_peopleName)).getText().toString());
        }
        return names;
    }
}
