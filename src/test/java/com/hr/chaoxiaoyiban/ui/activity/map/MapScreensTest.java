/*
 * Drives the leave-school home and personal-info screens with user 20190001 logged in, and checks
 * the coordinates and city each puts on the map intents it starts. Each test then builds the map
 * screen from the very intent the caller sent, so the map screen is checked against real caller
 * output rather than a hand-made intent. It ends by checking that the map screen's back control
 * finishes it.
 */
package com.hr.chaoxiaoyiban.ui.activity.map;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.started;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.leaveschool.LeaveSchoolHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.leaveschool.LeaveSchoolPersonalInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The route summary of a boarder's way home, enlarged, and the search for an address of the home area. */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    /**
     * The rule logs in as 20190001 before each test, so both screens load with that user's
     * leave-school data.
     */
    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    @Test
    public void routeSummaryEnlargesWithItsPointsAndBackCloses() throws Exception {
        LeaveSchoolHomeActivity home = Robolectric.buildActivity(LeaveSchoolHomeActivity.class).setup().get();
        // The view is read only once waitFor sees it in the layout; a click before that would hit
        // a null view.
        waitFor(() -> home.findViewById(R.id.tv_map_two_point_tolarge) != null);
        assertEquals("12 Harbour Road", ((TextView) home.findViewById(R.id.tv_leave_school_address)).getText().toString());
        home.findViewById(R.id.tv_map_two_point_tolarge).performClick();
        // started hands back the intent the click launched for MapThreePointActivity, and that
        // intent is reused below to build the map screen.
        Intent large = started(home, MapThreePointActivity.class);
        // The 1e-9 tolerance compares doubles exactly enough, and the default of 0 makes a missing
        // extra fail: 0 against 30.52 is off by 30.52.
        assertEquals(30.52, large.getDoubleExtra("latitude_start", 0), 1e-9);
        assertEquals(114.21, large.getDoubleExtra("longitude_end", 0), 1e-9);

        MapThreePointActivity map = Robolectric.buildActivity(MapThreePointActivity.class, large).setup().get();
        // The title is compared with the string resource, not a literal, so a translated build
        // still passes.
        assertEquals(map.getString(R.string.map), ((TextView) map.findViewById(R.id.toolbarTitle)).getText().toString());
        map.findViewById(R.id.toolbarBack).performClick();
        // isFinishing turns true only after finish() has been called, so this proves the back view
        // closes the screen.
        assertTrue(map.isFinishing());
    }

    @Test
    public void addressSearchGetsTheHomeAreaAndItsBackCloses() throws Exception {
        LeaveSchoolPersonalInfoActivity info = Robolectric.buildActivity(LeaveSchoolPersonalInfoActivity.class).setup().get();
        waitFor(() -> info.findViewById(R.id.tv_map_two_point_tolarge) != null);
        // The search launch is taken from the queue before the enlarge click, so each started call
        // finds its own intent.
        info.findViewById(R.id.tv_leave_school_search_address).performClick();
        Intent search = started(info, MapSearchAddressActivity.class);
        assertEquals("Riverside", search.getStringExtra("city"));
        info.findViewById(R.id.tv_map_two_point_tolarge).performClick();
        assertEquals(30.61, started(info, MapThreePointActivity.class).getDoubleExtra("latitude_end", 0), 1e-9);

        MapSearchAddressActivity screen = Robolectric.buildActivity(MapSearchAddressActivity.class, search).setup().get();
        // The search field is expected to hold the area name followed by the R.string.area suffix,
        // e.g. "Harbour" plus that suffix.
        assertEquals("Harbour" + screen.getString(R.string.area), screen.edtSearch.getText().toString());
        screen.findViewById(R.id.map_search_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
