/*
 * Drives the MyWishGoldActivity tabs under Robolectric against the server that the LoggedInServer
 * rule runs. Each test builds the host in open() and switches tabs with tab(). It waits with
 * waitFor until a fragment's adapter holds the expected rows, then taps a row with tapRow. It
 * builds the started detail screen from the captured intent and hands that screen's result back to
 * the host with receiveResult, which is what makes the fragment reload. Robolectric never launches
 * started activities itself, so every follow-on screen is built by hand from its intent.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.scrollOn;
import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.my.DynamicStateActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.MyFleaMarketInfoActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.MyWishGoldActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.hr.chaoxiaoyiban.ui.activity.washgold.FleaMarketDetailActivity;
import com.hr.chaoxiaoyiban.ui.activity.washgold.PanAppDetailPersonActivity;
import com.hr.chaoxiaoyiban.ui.activity.washgold.PartTimeJobDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The tabs of 我的淘金 (logged in as user 1001), opening an entry, removing it, and the comment rows. */
@RunWith(RobolectricTestRunner.class)
public class MyWishGoldTest {

    /**
     * Rebuilt before every test by open(); the failed-load-more test replaces it after switching
     * user.
     */
    private MyWishGoldActivity host;

    /**
     * Runs around every test and logs in with "20190001"; waitFor and scrollOn are its static
     * helpers.
     */
    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    @Before
    public void open() throws Exception {
        // setup() takes the activity through create, start and resume, so the ViewPager and its
        // fragments exist before tab() is called.
        host = Robolectric.buildActivity(MyWishGoldActivity.class).setup().get();
    }

    /**
     * Selects page index, idles the main looper so the pager's fragment transactions commit, then
     * returns the first attached fragment of the asked class, or throws AssertionError if none is
     * attached.
     */
    private <T extends Fragment> T tab(int index, Class<T> type) {
        ((ViewPager) host.findViewById(R.id.vp_my_wish_gold)).setCurrentItem(index);
        shadowOf(getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Two CommentsGoldFragment instances are attached and differ only in their "type"
            // argument: index 4 wants type 5 and every other index wants type 1, so tab(5, ...)
            // returns the one whose type is 1.
            if (type.isInstance(f) && (!(f instanceof CommentsGoldFragment) || f.getArguments().getInt("type") == (index == 4 ? 5 : 1))) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null until the row is laid out, so callers wait for
        // the row or for the adapter count first; idling afterwards runs the work the click posts.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The opened screen's remove button; returns the result it finishes with. */
    private static ShadowActivity remove(android.app.Activity screen) throws InterruptedException {
        // Taps the toolbar's right button and waits until the screen has called finish, so the
        // returned shadow already holds the result code and intent.
        screen.findViewById(R.id.tvToolbarRight).performClick();
        waitFor(screen::isFinishing);
        return shadowOf(screen);
    }

    @Test
    public void appTestRemovedInItsScreenReloadsTheList() throws Exception {
        final AppTestFragment f = tab(1, AppTestFragment.class);
        // The app-test tab starts with two entries.
        waitFor(() -> f.adapter.getItemCount() == 2);

        tapRow(f.xRecyclerView, 0);
        // This gives the request code along with the intent; passing the same intent to
        // receiveResult later lets Robolectric route the result back under that request code.
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PanAppDetailPersonActivity.class.getName(), open.intent.getComponent().getClassName());
        PanAppDetailPersonActivity detail = Robolectric.buildActivity(PanAppDetailPersonActivity.class, open.intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_gold_detail_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Test our timetable app", title.getText().toString());
        ShadowActivity done = remove(detail);
        // Handing the result to the host reaches the fragment, which reloads; the list drops from
        // 2 rows to 1 and the other entry moves to the top.
        shadowOf(host).receiveResult(open.intent, done.getResultCode(), done.getResultIntent());
        waitFor(() -> f.adapter.getItemCount() == 1);
        assertEquals("Rate the new library app", f.adapter.getDataSource().get(0).getTitle());
    }

    @Test
    public void fleaMarketPagesAndRemovedEntryLeavesTheList() throws Exception {
        final FleaMarketFragment f = tab(2, FleaMarketFragment.class);
        // The first page holds 10 rows; onLoadMore fetches page 2, which adds exactly one row,
        // giving 11.
        waitFor(() -> f.adapter.getItemCount() == 10);
        f.onLoadMore();
        waitFor(() -> f.adapter.getItemCount() == 11);

        tapRow(f.xRecyclerView, 0);
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        // Row 0 of this list is the entry with id "82".
        assertEquals("82", open.intent.getStringExtra("id"));
        MyFleaMarketInfoActivity info = Robolectric.buildActivity(MyFleaMarketInfoActivity.class, open.intent).setup().get();
        RecyclerView words = info.findViewById(R.id.rv_gold_detail_words);
        waitFor(() -> words.getAdapter() != null);
        assertEquals(1, words.getAdapter().getItemCount());
        ShadowActivity done = remove(info);
        // The info screen finishes with 111 after a removal; the reload-from-the-end test passes
        // the same 111 to onActivityResult.
        assertEquals(111, done.getResultCode());
        shadowOf(host).receiveResult(open.intent, done.getResultCode(), done.getResultIntent());
        // After the reload only the first page is shown: 10 rows, with the removed entry gone and
        // "Calculus textbook" first.
        shadowOf(getMainLooper()).idle();
        assertEquals(10, f.adapter.getItemCount());
        assertEquals("Calculus textbook", f.adapter.getDataSource().get(0).getTitle());
    }

    @Test
    public void orderServiceIsEmptyAndLoadMoreStopsAtFiftyFour() throws Exception {
        OrderServiceFragment f = tab(3, OrderServiceFragment.class);
        // This tab has no entries, so the empty view is shown.
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.llBaseEmpty).getVisibility());
        // Eight load-more calls with no waiting in between must leave exactly 54 items, so calls
        // past the last page add nothing.
        for (int i = 0; i < 8; i++) {
            f.onLoadMore();
        }
        assertEquals(54, f.adapter.getItemCount());
    }

    @Test
    public void commentOpensTheScreenItsTypeNames() throws Exception {
        final CommentsGoldFragment mine = tab(4, CommentsGoldFragment.class);
        // tab(4) picks the comments fragment whose type is 5.
        waitFor(() -> mine.xRecyclerView_list.findViewHolderForAdapterPosition(0) != null);
        tapRow(mine.xRecyclerView_list, 0);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(FleaMarketDetailActivity.class.getName(), open.getComponent().getClassName());
        // The first comment on this tab belongs to the market item "74" and opens its
        // FleaMarketDetailActivity.
        assertEquals("74", open.getStringExtra("id"));

        // tab(5) picks the type-1 comments fragment; its first row opens ReleaseServiceJobActivity
        // instead.
        final CommentsGoldFragment onMine = tab(5, CommentsGoldFragment.class);
        waitFor(() -> onMine.xRecyclerView_list.findViewHolderForAdapterPosition(0) != null);
        tapRow(onMine.xRecyclerView_list, 0);
        assertEquals(ReleaseServiceJobActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void partTimeJobRowsAndAMarketItemsFirstTwoComments() throws Exception {
        final PartTimeJobFragment jobs = tab(0, PartTimeJobFragment.class);
        final RecyclerView rows = jobs.getView().findViewById(R.id.xRecyclerView);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Canteen helper", ((TextView) row.findViewById(R.id.tv_part_time_job_item_title)).getText().toString());
        // The price label is the app's coin string followed by the amount, here "12".
        assertEquals(host.getString(R.string.coin) + "12", ((TextView) row.findViewById(R.id.tv_part_time_job_item_price)).getText().toString());
        assertEquals("/hour", ((TextView) row.findViewById(R.id.tv_part_time_job_item_unit)).getText().toString());
        tapRow(rows, 0);
        Intent job = shadowOf(host).getNextStartedActivity();
        assertEquals(PartTimeJobDetailsActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("76", job.getStringExtra("id"));

        // Built straight from an intent carrying id "74", the same item the comments tab pointed
        // to; its comment list has two rows.
        FleaMarketDetailActivity item = Robolectric.buildActivity(FleaMarketDetailActivity.class, new Intent().putExtra("id", "74")).setup().get();
        final RecyclerView words = item.findViewById(R.id.rv_gold_detail_words);
        waitFor(() -> words.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, words.getAdapter().getItemCount());
        // Tapping the avatar of the second comment opens that commenter's page with id "1002".
        words.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_words_list_item_head).performClick();
        Intent person = shadowOf(item).getNextStartedActivity();
        assertEquals(DynamicStateActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("1002", person.getStringExtra("TO_SEEPEOPLE_ID"));
    }

    @Test
    public void appTestLoadsMoreAgainAfterAReloadFromTheEnd() throws Exception {
        final AppTestFragment f = tab(1, AppTestFragment.class);
        waitFor(() -> f.adapter.getItemCount() == 2);
        // Scrolling to the end triggers load more; with only two rows, position 2 is the footer,
        // which then shows "没有更多了".
        scrollOn(f.xRecyclerView);
        TextView footer = (TextView) f.xRecyclerView.getLayoutManager().findViewByPosition(2);
        waitFor(() -> "没有更多了".equals(footer.getText().toString()));
        // Calling onActivityResult with 110/111 makes the fragment reload from its first page; the
        // next scroll must ask for a page again, and page ends at 2.
        f.onActivityResult(110, 111, null);
        scrollOn(f.xRecyclerView);
        assertEquals(2, f.page);
    }

    @Test
    public void aCommentLoadMoreThatFailedIsAskedForAgain() throws Exception {
        // This user's comments span more than one page; the host built in open() still belongs to
        // the earlier login, so it is rebuilt.
        LoggedInServer.loginAs("20230001");
        host = Robolectric.buildActivity(MyWishGoldActivity.class).setup().get();
        final XRecyclerView list = tab(4, CommentsGoldFragment.class).xRecyclerView_list;
        // 10 rows and the footer; the 11th row is on page 2.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The scroll made while offline fails; after going back online the loop keeps scrolling
        // until the 11th row arrives, giving 12 items with the footer.
        LoggedInServer.offline();
        scrollOn(list);
        LoggedInServer.online();
        waitFor(() -> {
            scrollOn(list);
            return list.getAdapter().getItemCount() == 12;
        });
    }
}
