/*
 * Robolectric tests for the home screen of MainActivity after an account has logged in through
 * LoggedInServer. They tap list rows, label cells, function pages, the QR and bell buttons, the
 * announcement ticker and the school application grid, then check which activity each tap starts
 * and with which extras. Almost every test calls open first. open builds MainActivity, takes its
 * first fragment as HomeFragment and waits until the home list holds more than its leading item.
 * tearDown drains the main looper and then stops StandInServer. The tall screen qualifier on the
 * class lets the rows and grid cells that the tests reach by position exist as laid-out views.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.started;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hr.chaoxiaoyiban.MainActivity;
import com.hr.chaoxiaoyiban.NewStuMainActivity;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.ui.activity.Announcement.AnnouncementListActivity;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.bell.BellListActivity;
import com.hr.chaoxiaoyiban.ui.activity.guidetrain.TrainHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.leaveschool.LeaveSchoolHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.microtopic.MicroTopicActivity;
import com.hr.chaoxiaoyiban.ui.activity.my.QrCodeScanActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.SchoolApplicationActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.schoolpass.SchoolPassActivity;
import com.hr.chaoxiaoyiban.ui.activity.schoolpass.SchoolPassDetailActivity;
import com.hr.chaoxiaoyiban.ui.activity.sign.SignListOneActivity;
import com.hr.chaoxiaoyiban.ui.activity.style.StyleAllActivity;
import com.hr.chaoxiaoyiban.ui.activity.style.StyleDetailActivity;
import com.hr.chaoxiaoyiban.utils.FromLabelToActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The home page after logging in: list rows, labels, function pages, ticker and application grids. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeTest {

    /**
     * Set again on each open, so a second open in the same test replaces both the activity and the
     * fragment.
     */
    private MainActivity main;
    private HomeFragment home;

    /**
     * Logs the account in before the activity is built, so the home requests run as that user. The
     * cast assumes the home fragment sits at index 0 of the fragment manager.
     */
    private void open(String account) throws Exception {
        LoggedInServer.login(account);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The count includes one leading item before the data rows, so a count above 1 means at
        // least one row from the server has arrived.
        waitFor(() -> home.xRecyclerViewHome.getAdapter().getItemCount() > 1);
    }

    @After
    public void tearDown() {
        // Runs whatever is still posted on the main looper while the server is up, before
        // StandInServer.stop.
        shadowOf(getMainLooper()).idle();
        StandInServer.stop();
    }

    /**
     * Adapter position 0 is the leading item, so data row 0 is at position 1. For a row that has
     * not been laid out the holder is null and the click throws.
     */
    private void tapRow(int row) {
        home.xRecyclerViewHome.findViewHolderForAdapterPosition(row + 1).itemView.performClick();
    }

    @Test
    public void listRowsRouteByAdType() throws Exception {
        open("20190001");
        // One leading item plus seven rows from the answer for this account.
        assertEquals(1 + 7, home.xRecyclerViewHome.getAdapter().getItemCount());
        tapRow(0);
        assertTrue(started(main, WebH5ViewActivity.class).getStringExtra("url").endsWith("pages/welcome.html"));
        tapRow(1);
        assertEquals("Campus radio", started(main, WebViewActivity.class).getStringExtra("title"));
        tapRow(2);
        // Row 2 is checked only by its ACTION_VIEW action, not by a target class.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        tapRow(3);
        // The pass detail screen gets its notice id and publisher flag as the strings "1" and "0",
        // not as numbers.
        Intent pass = started(main, SchoolPassDetailActivity.class);
        assertEquals("1", pass.getStringExtra("NOTICEID"));
        assertEquals("0", pass.getStringExtra("ISPUBLISHER"));
        tapRow(4);
        assertEquals("901", started(main, StyleDetailActivity.class).getStringExtra("mien_id"));
        tapRow(5);
        started(main, SignListOneActivity.class);
        tapRow(6);
        started(main, MicroTopicActivity.class);
        // The QR and bell controls are fields of the fragment, outside the list rows.
        home.ll_qrcode.performClick();
        started(main, QrCodeScanActivity.class);
        home.rlHomeRight.performClick();
        started(main, BellListActivity.class);
    }

    @Test
    public void labelsOpenTheirScreensOrSayNotOpen() throws Exception {
        open("20190001");
        GridView labels = home.xRecyclerViewHome.findViewById(R.id.gv_home_label);
        // Four labels plus one more cell at index 4, which opens StyleAllActivity.
        assertEquals(4 + 1, labels.getCount());
        labels.getChildAt(4).performClick();
        started(main, StyleAllActivity.class);
        labels.getChildAt(3).performClick();   // 100, school pass
        started(main, SchoolPassActivity.class);
        labels.getChildAt(0).performClick();
        // Builds the application screen from the intent the label click started, so it gets that
        // intent's extras.
        SchoolApplicationActivity apps = Robolectric.buildActivity(SchoolApplicationActivity.class,
                started(main, SchoolApplicationActivity.class)).setup().get();
        GridView grid = apps.findViewById(R.id.gv_school_application);
        grid.performItemClick(null, 6, 0);     // 20, training: the school has it
        // The training start is not there straight after the click, so the test polls until an
        // intent is queued before started reads it.
        waitFor(() -> shadowOf(apps).peekNextStartedActivity() != null);
        started(apps, TrainHomeActivity.class);
        grid.performItemClick(null, 7, 0);     // 21, leave school: a registered boarder
        waitFor(() -> shadowOf(apps).peekNextStartedActivity() != null);
        started(apps, LeaveSchoolHomeActivity.class);
    }

    /** The red dot of label position on the home page: shown or gone. */
    private int dot(int position) {
        // Returns View.VISIBLE or View.GONE for the red dot inside the label cell at that
        // position.
        return ((GridView) home.xRecyclerViewHome.findViewById(R.id.gv_home_label)).getChildAt(position).findViewById(R.id.iv_havRed).getVisibility();
    }

    @Test
    public void labelDotsShowWhatIsLeftToDo() throws Exception {
        open("20190001");   // three sign-ins today, none signed; notice read
        // SIGN_NUM is static, so it holds the count from the last home load, here three.
        assertEquals(3, Constants.SIGN_NUM);
        assertEquals(View.VISIBLE, dot(0));
        assertEquals(View.GONE, dot(3));
        // Opens a second account in the same test, which replaces main and home. The server keeps
        // running until tearDown.
        open("20230001");   // no sign-in, no leave school; notice unread
        assertEquals(View.GONE, dot(0));
        assertEquals(View.VISIBLE, dot(3));
    }

    @Test
    public void checksRefuseAUserWithoutThePasses() throws Exception {
        open("20230001");
        ((GridView) home.xRecyclerViewHome.findViewById(R.id.gv_home_label)).getChildAt(0).performClick();
        SchoolApplicationActivity apps = Robolectric.buildActivity(SchoolApplicationActivity.class,
                started(main, SchoolApplicationActivity.class)).setup().get();
        GridView grid = apps.findViewById(R.id.gv_school_application);
        grid.performItemClick(null, 6, 0);     // 20, training: not at this school
        // The training refusal toast is read right after the click, with no wait.
        assertEquals(apps.getString(R.string.no_open), ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 7, 0);     // 21, leave school: no right
        // The leave-school refusal arrives later, so the test waits for that exact toast text.
        waitFor(() -> "您暂无权限".equals(ShadowToast.getTextOfLatestToast()));
        // Also proves that neither refusal queued a start.
        assertNull(shadowOf(apps).getNextStartedActivity());
    }

    @Test
    public void newStudentTabsShowTheirHomePageAndMyPage() throws Exception {
        LoggedInServer.login("20230001");
        // The new-student home URL must be saved before NewStuMainActivity is built, because its
        // first tab loads that URL.
        GetData.save(RuntimeEnvironment.getApplication(), Constants.NEWSTU_HOMEURL, Constants.HOST + "pages/new.html");
        NewStuMainActivity stu = Robolectric.buildActivity(NewStuMainActivity.class).setup().get();
        List<Fragment> tabs = stu.getSupportFragmentManager().getFragments();
        assertEquals(Constants.HOST + "pages/new.html", shadowOf((WebView) tabs.get(0).getView()).getLastLoadedUrl());
        stu.findViewById(R.id.tv_main_my).performClick();
        // Runs the posted fragment transaction that swaps the tabs.
        shadowOf(getMainLooper()).idle();
        // Uses the same fragment objects listed before the click: the first is now hidden and the
        // second shown.
        assertTrue(tabs.get(0).isHidden() && !tabs.get(1).isHidden());
    }

    @Test
    public void pointsItemsOpenRegisteredScreens() throws Exception {
        open("20190001");
        // Points labels "1" to "19". Each one must start an intent that resolves to a registered
        // activity. resolveActivity returns null for one that is not declared.
        for (int label = 1; label <= 19; label++) {
            FromLabelToActivity.goToIntegralActivity(String.valueOf(label), main);
            // getNextStartedActivity removes the intent it returns, so each turn reads only its
            // own start.
            assertNotNull(main.getPackageManager().resolveActivity(shadowOf(main).getNextStartedActivity(), 0));
        }
    }

    @Test
    public void functionPagesOpenBeaconPages() throws Exception {
        open("20190001");
        // Two dot views go with two function pages. The first page has eight cells.
        assertEquals(2, ((android.view.ViewGroup) home.xRecyclerViewHome.findViewById(R.id.ll_home_function_dots)).getChildCount());
        GridView page = home.xRecyclerViewHome.findViewById(R.id.gridView_home_head_function);
        assertEquals(8, page.getCount());
        page.getChildAt(0).performClick();
        Intent web = started(main, WebViewActivity.class);
        // The beacon page URL carries useIbeacon=true, studentId 1001 and identity 0 as query
        // parameters.
        assertTrue(web.getStringExtra("url").endsWith("pages/library.html?useIbeacon=true&studentId=1001&identity=0"));
        assertTrue(web.getBooleanExtra("isBeacon", false));
    }

    @Test
    public void tickerAndApplicationGridsShowTheHomeAnswer() throws Exception {
        open("20230001");
        ScrollTextView ticker = home.xRecyclerViewHome.findViewById(R.id.stv_home_announcement);
        // The ticker first shows the first announcement from this account's home answer.
        assertEquals("Exam week timetable", ((TextView) ticker.getCurrentView()).getText().toString());
        ticker.getCurrentView().performClick();
        started(main, AnnouncementListActivity.class);
        ((GridView) home.xRecyclerViewHome.findViewById(R.id.gv_home_label)).getChildAt(0).performClick();
        SchoolApplicationActivity apps = Robolectric.buildActivity(SchoolApplicationActivity.class,
                started(main, SchoolApplicationActivity.class)).setup().get();
        // Runs the posted work that fills the top and main application grids.
        shadowOf(getMainLooper()).idle();
        GridView top = apps.findViewById(R.id.gv_school_application_top);
        assertEquals(3, top.getCount());
        // getCreatedFromResId gives the resource the icon drawable was made from. Here the second
        // top cell must show icon_qiandao.
        assertEquals(R.mipmap.icon_qiandao, shadowOf(((android.widget.ImageView) top.getChildAt(1)
                .findViewById(R.id.iv_school_application_icon)).getDrawable()).getCreatedFromResId());
        GridView grid = apps.findViewById(R.id.gv_school_application);
        assertEquals(R.mipmap.icon_card, shadowOf(((android.widget.ImageView) grid.getChildAt(0)
                .findViewById(R.id.iv_school_application_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tickerStaysWhenItsListIsEmptied() throws Exception {
        open("20230001");
        ScrollTextView ticker = home.xRecyclerViewHome.findViewById(R.id.stv_home_announcement);
        // The ticker is given an empty list, then five seconds of main looper time pass. The text
        // it shows must still be the old announcement.
        ticker.setTextList(new ArrayList<>());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Exam week timetable", ((TextView) ticker.getCurrentView()).getText().toString());
    }
}
