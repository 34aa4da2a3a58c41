/*
 * Checks the activities screen: a banner filled from the server, a ViewPager of three tab
 * fragments holding lists, and items that open the screen their data names. The first test walks
 * the banner, then the first tab's header list and main list, then the third tab, and reads each
 * started intent from the activity's shadow. A pause and resume must reload the header so that the
 * raised read count shows. The second test recreates the activity on the third tab and finds the
 * tab fragments by the tag the pager adapter gives them, because recreation brings back new
 * fragment instances. The LoggedInServer rule gives each test a fresh, logged-in server.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.settle;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Banner and three tabs; an item opens the screen its flags name; coming back shows the raised read count. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesActivityNewTest {

    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    /**
     * RecyclerView only has view holders for rows it has laid out, so without the scroll and idle
     * findViewHolderForAdapterPosition returns null for rows off screen. It returns the row's
     * ll_item_home_item view, which these tests click rather than the whole item view.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item_home_item);
    }

    /**
     * Each call takes one intent off the shadow's queue and checks its target class and one string
     * extra. Calls must therefore follow their clicks one for one.
     */
    private static Intent started(ActivitiesActivityNew act, Class<?> screen, String key, String value) {
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        assertEquals(value, open.getStringExtra(key));
        return open;
    }

    @Test
    public void bannerTabsAndItemsOpenTheirScreens() throws Exception {
        ActivityController<ActivitiesActivityNew> controller = Robolectric.buildActivity(ActivitiesActivityNew.class).setup();
        ActivitiesActivityNew act = controller.get();
        final Banner banner = act.findViewById(R.id.banner_activities);
        waitFor(() -> banner.getChildCount() > 0 && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0); // its pages: answered
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewPager tabs = act.findViewById(R.id.viewpager_campuspass);
        assertEquals(3, tabs.getAdapter().getCount());
        // Index 2 is the third tab, the one whose list the tests later open as superSchool.
        assertEquals("超校活动", tabs.getAdapter().getPageTitle(2));

        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The first banner page opens the web screen. Its URL is built on Constants.HOST, so it
        // follows whichever port the server was started on.
        started(act, WebH5ViewActivity.class, "url", Constants.HOST + "pages/sports.html");

        // Fragment 0 in the support manager is taken here to be the first tab, by list order. The
        // recreation test looks fragments up by tag instead.
        View hot = act.getSupportFragmentManager().getFragments().get(0).getView();
        final RecyclerView header = hot.findViewById(R.id.recyclerView_activities_headerlist_frg);
        waitFor(() -> header.getAdapter().getItemCount() == 3);
        // Clicking header row 2 must start nothing, so the shadow's queue stays empty and returns
        // null.
        row(header, 2).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
        row(header, 0).performClick();
        started(act, ActivitiesVote1Activity.class, "id", "601");
        // Pausing and resuming acts as coming back from the vote screen. The screen reloads, and
        // header row 0's read count must then show 13.
        controller.pause().resume();
        waitFor(() -> "13".equals(((TextView) header.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_home_item_read)).getText().toString()));

        final RecyclerView list = hot.findViewById(R.id.recyclerView_fragment_list);
        // The main list's count is written as the sum of its parts. The row at 1 + 2 + 1 is the
        // one whose URL ends in act-602.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2 + 3 + 1);
        row(list, 1 + 2 + 1).performClick();
        started(act, WebH5ViewActivity.class, "url", Constants.HOST + "pages/act-602.html");

        // Moving to tab 2 lets the pager attach the third fragment. Idling runs that transaction
        // before getFragments().get(2) is read.
        tabs.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        final RecyclerView superSchool = act.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerView_fragment_list);
        waitFor(() -> superSchool.getAdapter().getItemCount() == 1 + 1);
        row(superSchool, 0).performClick();
        started(act, AnswerActivity.class, "id", "603");
    }

    @Test
    public void tabsComeBackAfterRecreation() throws Exception {
        ActivityController<ActivitiesActivityNew> controller = Robolectric.buildActivity(ActivitiesActivityNew.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewpager_campuspass)).setCurrentItem(2);
        settle(); // the screen has its answers before it is turned
        // recreate destroys and rebuilds the activity from its saved state. The pager must come
        // back on tab 2, and that fragment's list must load again.
        controller.recreate();
        ActivitiesActivityNew act = controller.get();
        final RecyclerView superSchool = list(act, 2);
        waitFor(() -> superSchool.getAdapter().getItemCount() == 1 + 1);
        row(superSchool, 0).performClick();
        started(act, AnswerActivity.class, "id", "603");

        ((ViewPager) act.findViewById(R.id.viewpager_campuspass)).setCurrentItem(0);
        shadowOf(getMainLooper()).idle();
        final RecyclerView hot = list(act, 0);
        waitFor(() -> hot.getAdapter().getItemCount() == 1 + 2 + 3 + 1);
    }

    /** The list of tab's fragment (the pager adapter's tag for it). */
    private static RecyclerView list(ActivitiesActivityNew act, int tab) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>. Looking a
        // fragment up by that tag finds the restored one after recreation, whatever the order of
        // the manager's list.
        return act.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_campuspass + ":" + tab)
                .getView().findViewById(R.id.recyclerView_fragment_list);
    }
}
