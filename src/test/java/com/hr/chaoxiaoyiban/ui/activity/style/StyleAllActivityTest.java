/*
 * Robolectric test of the my-applications editor. StyleAllActivity loads eleven applications from
 * the server behind LoggedInServer, the toolbar's right button toggles edit mode, and tapping an
 * item's badge adds it to or removes it from the chosen set, which is capped at seven. Saving
 * finishes with RESULT_OK and the chosen list under MYAPPLICATIONDATA. Reopening the screen reads
 * the saved set back from the server.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My applications are edited and saved (an 8th is refused), and the saved set comes back next time. */
@RunWith(RobolectricTestRunner.class)
public class StyleAllActivityTest {

    /**
     * Rule that logs in account 20190001 on the server for each test.
     */
    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    /**
     * Waits for all eleven grid items to load before any tap, since the adapter fills
     * asynchronously.
     */
    private static GridView open() throws Exception {
        StyleAllActivity all = Robolectric.buildActivity(StyleAllActivity.class).setup().get();
        final GridView grid = all.findViewById(R.id.gridView_myApp);
        waitFor(() -> grid.getAdapter().getCount() == 11);
        return grid;
    }

    /**
     * Taps the choose badge of the grid child at position and runs the resulting main-looper work
     * so the grid shows the change.
     */
    private static void tapBadge(GridView grid, int position) {
        grid.getChildAt(position).findViewById(R.id.iv_isChoose).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void editSaveAndAnEighthIsRefused() throws Exception {
        GridView grid = open();
        final StyleAllActivity all = (StyleAllActivity) grid.getContext();
        TextView right = all.findViewById(R.id.tvToolbarRight);
        right.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(all.getString(R.string.complete), right.getText().toString());

        // 4 choices (3 defaults and the school pass); remove "Activities" (1), add four more to reach 7, then an 8th.
        tapBadge(grid, 1);
        for (int position : new int[]{3, 4, 5, 6}) {
            tapBadge(grid, position);
        }
        // The eighth tap is refused with a toast, and that item stays unchosen, with is_my_mien 0.
        tapBadge(grid, 7);
        assertEquals(all.getString(R.string.more_choose), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((StyleLabelEntity) grid.getAdapter().getItem(7)).getIs_my_mien());

        right.performClick();
        waitFor(all::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(all).getResultCode());
        List<?> chosen = (List<?>) shadowOf(all).getResultIntent().getSerializableExtra("MYAPPLICATIONDATA");
        assertEquals(7, chosen.size());
        assertEquals(all.getString(R.string.save_application_success), ShadowToast.getTextOfLatestToast());

        // Reopening loads from the server again: item 1 stays removed and item 6 stays added.
        GridView again = open();
        assertEquals(0, ((StyleLabelEntity) again.getAdapter().getItem(1)).getIs_my_mien());
        assertEquals(1, ((StyleLabelEntity) again.getAdapter().getItem(6)).getIs_my_mien());
    }
}
