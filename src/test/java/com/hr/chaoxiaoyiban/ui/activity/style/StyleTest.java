/*
 * Robolectric tests of the style screens, run as a logged-in user. The first test follows a
 * category from StyleActivity to StyleLabelActivity, whose pager gets one page per sub-label once
 * the server answers. It checks that the all-titles popup switches pages and is closed by back
 * before the screen is, then opens an item's detail screen. The second test loads a detail screen
 * with its comments and praises a comment, after which the praise count appears.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The style categories, a category's sub-label tabs and its "all titles" popup, an item with its comments. */
@RunWith(RobolectricTestRunner.class)
public class StyleTest {

    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    @Test
    public void categoryShowsSubLabelTabsAndItsItems() throws Exception {
        StyleActivity style = Robolectric.buildActivity(StyleActivity.class).setup().get();
        final ViewGroup categories = style.findViewById(R.id.flowTagLayout);
        // The category tags are added once the server answers. Two are expected, and the first
        // carries TITLEID 41.
        waitFor(() -> categories.getChildCount() == 2);
        categories.getChildAt(0).performClick();
        Intent open = shadowOf(style).getNextStartedActivity();
        assertEquals("41", open.getStringExtra("TITLEID"));

        StyleLabelActivity label = Robolectric.buildActivity(StyleLabelActivity.class, open).setup().get();
        final ViewPager pager = label.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Music", pager.getAdapter().getPageTitle(0));
        assertEquals("Sports", pager.getAdapter().getPageTitle(1));

        label.findViewById(R.id.iv_allTitle).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView().findViewById(R.id.flowTagLayout)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(popup.isShowing());
        // Reopens the popup so back can be checked: back must close the popup and leave the screen
        // open.
        label.findViewById(R.id.iv_allTitle).performClick();
        label.onBackPressed();
        assertFalse(popup.isShowing());
        assertFalse(label.isFinishing());

        pager.setCurrentItem(0);
        final View music = label.getSupportFragmentManager().getFragments().get(0).getView();
        final RecyclerView items = music.findViewById(R.id.recyclerView_fragment_list);
        // One item plus one more adapter row. Idling then lets the item be laid out so its view
        // holder exists.
        waitFor(() -> items.getAdapter().getItemCount() == 1 + 1);
        shadowOf(getMainLooper()).idle();
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_home_item).performClick();
        Intent item = shadowOf(label).getNextStartedActivity();
        assertEquals(StyleDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("901", item.getStringExtra("mien_id"));
    }

    @Test
    public void itemShowsCommentsWithWriterAndPraise() throws Exception {
        Intent open = new Intent().putExtra("mien_id", "901").putExtra("from_in", "home");
        StyleDetailActivity detail = Robolectric.buildActivity(StyleDetailActivity.class, open).setup().get();
        final RecyclerView list = detail.findViewById(R.id.xRecyclerView_style_detail);
        // A header row plus two comments, so the first comment is at adapter position 1.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2);
        assertEquals("Choir wins the city cup", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Han Meimei", ((TextView) first.findViewById(R.id.tv_commentlist_name)).getText().toString());
        // The praise count is hidden while a comment has no praise. Tapping the head portrait
        // opens that writer's page with their id.
        assertEquals(View.GONE, first.findViewById(R.id.tv_adapter_browseNum).getVisibility());
        first.findViewById(R.id.iv_commentlist_headportrait).performClick();
        assertEquals("1002", shadowOf(detail).getNextStartedActivity().getStringExtra("TO_SEEPEOPLE_ID"));

        // Praising redraws the row, so the view holder is looked up again rather than reusing
        // first.
        first.findViewById(R.id.iv_style_detail_adapter_praise).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_adapter_browseNum).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_adapter_browseNum)).getText().toString());
    }
}
