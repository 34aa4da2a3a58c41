/*
 * Robolectric tests of the two-class screens against the local server, with
 * Constants.TWO_CLASS_HOST pointed at its twoclass/ path after each login. Each test builds a
 * screen from an intent through start, follows the intent it launches with next, and uses waitFor
 * for answers that arrive off the main thread. Lists are counted by children that have a title
 * view, so rows without one are ignored. Device-bound parts such as the map, map search and camera
 * are not driven; their results go straight to receiveResult or to the scanner callback. The
 * sign-in, scan, code and history checks run on ClassDetailsActivity, whose content fragment sits
 * in fl_class_details.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.my.MailListQrMineTest;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.ClassDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.DeclareSupplyActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.ExaminationActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.HistoryMuseumActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.SignFixedPointFragment;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.SignScanFragment;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.StudentSignHistoryActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.TrimMapActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.TrimMapSearchActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.TwoClassHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.TwoClassVoiceAndVideoActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher.TeacherHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy.TjtdxyHomeActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy.TjtdxyOrientationActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx.TLabelSelectActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx.TMapPointActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx.TMapSearchActivity;
import com.hr.chaoxiaoyiban.ui.baichuan.ImUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;

/** The two-class screens against the stand-in's two-class server, as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class TwoClassTest {

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server on a free port and logs in as student 20190001. Tests that
        // need another user log in again.
        Constants.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        login("20190001");
    }

    @After
    public void stopServer() {
        // Drains queued main-looper work before the server is stopped.
        shadowOf(getMainLooper()).idle();
        StandInServer.stop();
    }

    /** Logs in at the stand-in as the app does, on its two-class server whatever the school. */
    private static void login(String account) throws Exception {
        LoggedInServer.loginAs(account);
        // Derived from HOST, so two-class requests reach the same local server under its twoclass/
        // path.
        Constants.TWO_CLASS_HOST = Constants.HOST + "twoclass/";
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Points the intent at cls in the test application before building. This way, intents with no
     * component, or ones taken from another screen, start the wanted class.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** Starts the screen the activity asked for last, with its extras. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the most recently started intent, so each call checks a different launch, and
        // fails if it targets another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Clicks the row of a list whose title view shows title. */
    private static void clickRow(RecyclerView list, String title) {
        // Scans only laid-out children, so the row must already be on screen. Throws
        // AssertionError when no title matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_two_class_item_title);
            if (t != null && title.equals(t.getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Counts children that have the item title view, leaving out rows that lack it.
     */
    private static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            n += list.getChildAt(i).findViewById(R.id.tv_two_class_item_title) != null ? 1 : 0;
        }
        return n;
    }

    /**
     * Unchecked cast to whatever type the caller assigns. A wrong type fails with
     * ClassCastException at the assignment.
     */
    private static <T> T fragment(FragmentActivity a) {
        @SuppressWarnings("unchecked")
        T f = (T) a.getSupportFragmentManager().findFragmentById(R.id.fl_class_details);
        return f;
    }

    @Test
    public void museumShowsTheServersTabsAndTheFirstTabsItems() throws Exception {
        HistoryMuseumActivity a = start(HistoryMuseumActivity.class, new Intent());
        // The tab strip is the first child of the title bar, and its tabs are added after the
        // server answers.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.td_history_museum_title_bar)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 2);
        assertEquals("Founding years", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Today", ((TextView) tabs.getChildAt(1)).getText().toString());
        // findViewById on the pager returns the first matching list among its views, expected to
        // be the first tab's.
        RecyclerView first = a.findViewById(R.id.vp_history_museum_viewPager).findViewById(R.id.xRecyclerView_two_class_label);
        waitFor(() -> rows(first) == 1);
        clickRow(first, "The first campus, 1952");
        assertEquals("811", next(a, ClassDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void fixedPointSignInsideTheRadiusSucceedsAndTheHistoryShowsItsTime() throws Exception {
        ClassDetailsActivity a = start(ClassDetailsActivity.class, new Intent().putExtra("id", "801"));
        waitFor(() -> text(a, R.id.tv_sign_fixed_point_sign_address).equals("Main square"));
        a.findViewById(R.id.tv_sign_fixed_point_trim).performClick();
        // The trim screen is started for a result, so its request is read with
        // getNextStartedActivityForResult to replay the answer.
        ShadowActivity.IntentForResult trim = shadowOf(a).getNextStartedActivityForResult();
        // the map (a device) hands back a position 15 m from the sign-in point
        shadowOf(a).receiveResult(trim.intent, SignFixedPointFragment.RESULT_CODE,
                new Intent().putExtra("latitude", 30.5432).putExtra("longitude", 114.3606).putExtra("address", "By the fountain"));
        assertEquals("By the fountain", text(a, R.id.tv_sign_fixed_point_address));
        // Signing with the picked position, inside the point's radius, succeeds and sets
        // RESULT_OK.
        a.findViewById(R.id.rsv_sign_fixed_point_sign).performClick();
        waitFor(() -> text(a, R.id.tv_sign_fixed_point_hint).equals("签到成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        a.findViewById(R.id.tv_class_details_history).performClick();
        StudentSignHistoryActivity history = next(a, StudentSignHistoryActivity.class);
        waitFor(() -> !text(history, R.id.tv_student_sign_history_time).isEmpty()); // empty until answered
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_student_sign_history).getVisibility());
        // The sign time is shown as yyyy/MM/dd HH:mm.
        assertTrue(text(history, R.id.tv_student_sign_history_time).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void fixedPointSignOutsideTheRadiusFails() throws Exception {
        ClassDetailsActivity a = start(ClassDetailsActivity.class, new Intent().putExtra("id", "803"));
        waitFor(() -> text(a, R.id.tv_sign_fixed_point_sign_address).equals("North gate"));
        // no position picked: 0, 0 is far outside
        a.findViewById(R.id.rsv_sign_fixed_point_sign).performClick();
        waitFor(() -> text(a, R.id.tv_sign_fixed_point_hint).equals("签到失败"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void trimPositionOpensTheMapWithTheRadiusAndItsSearch() throws Exception {
        ClassDetailsActivity a = start(ClassDetailsActivity.class, new Intent().putExtra("id", "801"));
        waitFor(() -> text(a, R.id.tv_sign_fixed_point_sign_address).equals("Main square"));
        a.findViewById(R.id.tv_sign_fixed_point_trim).performClick();
        TrimMapActivity map = next(a, TrimMapActivity.class);
        // Point 801's radius of 200 is passed to the map and on to its search.
        assertEquals(200, map.getIntent().getIntExtra("size", 0));
        map.findViewById(R.id.ll_trim_map_search).performClick();
        assertEquals(200, next(map, TrimMapSearchActivity.class).getIntent().getIntExtra("size", 0));
        // the map's own "complete" is empty: no result, the screen stays
        map.findViewById(R.id.tv_trim_map_complete).performClick();
        assertFalse(map.isFinishing());
    }

    @Test
    public void scannedTaCodeSignsInAndAWrongCodeFails() throws Exception {
        ClassDetailsActivity a = start(ClassDetailsActivity.class, new Intent().putExtra("id", "801"));
        a.findViewById(R.id.tv_class_details_scan).performClick();
        shadowOf(getMainLooper()).idle();
        // The scan click puts the scan fragment into fl_class_details, and idling runs that
        // transaction before it is looked up.
        SignScanFragment scan = fragment(a);
        // the camera is a device: the test hands the decoded text to the scanner's callback
        scan.onScanQRCodeSuccess("TAWRONG1");
        // A wrong code leaves the screen open with a failure toast. The right code then finishes
        // it with RESULT_OK.
        waitFor(() -> "签到失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        scan.onScanQRCodeSuccess("TAK7Q2M9");
        waitFor(a::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void myStudentCodeShowsTheCodeAndMyName() throws Exception {
        ClassDetailsActivity a = start(ClassDetailsActivity.class, new Intent().putExtra("id", "801"));
        a.findViewById(R.id.tv_class_details_code).performClick();
        shadowOf(getMainLooper()).idle();
        ImageView code = a.findViewById(R.id.iv_qr_code_mine_pic);
        // The code image is read back by MailListQrMineTest.waitForCode and its text by
        // ImUtils.decodeImAdd. The nickname shown is the logged-in user's.
        assertEquals("aP,im1001", ImUtils.decodeImAdd(MailListQrMineTest.waitForCode(code, null)));
        assertEquals("Lei", text(a, R.id.tv_qr_code_nickname));
    }

    @Test
    public void theScannerStopsWhenTheScreenIsLeftAndStartsAgainOnReturn() throws Exception {
        ActivityController<ClassDetailsActivity> c = Robolectric.buildActivity(ClassDetailsActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ClassDetailsActivity.class).putExtra("id", "801")).setup();
        c.get().findViewById(R.id.tv_class_details_scan).performClick();
        shadowOf(getMainLooper()).idle();
        View scanRect = ((ZXingView) c.get().findViewById(R.id.zv_sign_scan_view)).getScanBoxView();
        assertEquals(View.VISIBLE, scanRect.getVisibility());
        // Leaving the screen must hide the scan box, and returning must show it again.
        c.pause().stop();
        assertEquals(View.GONE, scanRect.getVisibility());
        c.start().resume();
        assertEquals(View.VISIBLE, scanRect.getVisibility());
    }

    @Test
    public void leavingMyStudentCodeBeforeItIsDrawnCrashesNothing() throws Exception {
        // Collects uncaught exceptions from any thread. The previous default handler is put back
        // in finally so later tests are unaffected.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            ActivityController<ClassDetailsActivity> c = Robolectric.buildActivity(ClassDetailsActivity.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ClassDetailsActivity.class).putExtra("id", "801")).setup();
            // Threads alive before the click, so the ones started for drawing the code can be told
            // apart.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            c.get().findViewById(R.id.tv_class_details_code).performClick();
            c.pause().stop().destroy(); // left at once: the code is drawn meanwhile
            // Waits up to 10 s for each new thread named with the Thread- prefix that unnamed
            // threads get by default, so a late crash is caught before the check.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                    t.join(10000);
                }
            }
            shadowOf(getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // An empty list prints as []; comparing strings puts any crash in the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void historyWithoutASignInSaysSo() throws Exception {
        // Point 803 has no sign-in for this user, so the history text says so and the record block
        // is invisible.
        StudentSignHistoryActivity a = start(StudentSignHistoryActivity.class, new Intent().putExtra("id", "803"));
        waitFor(() -> text(a, R.id.tv_student_sign_history_time).equals("还没有签到历史"));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_student_sign_history).getVisibility());
    }

    @Test
    public void orientationListsTheLabelsCoursesAndOpensThem() throws Exception {
        TjtdxyOrientationActivity a = start(TjtdxyOrientationActivity.class, new Intent().putExtra("id", "11").putExtra("type", "0"));
        RecyclerView list = a.findViewById(R.id.xRecyclerView_two_class_label);
        // Two label rows: the video course opens the voice-and-video screen, and the other opens
        // class details.
        waitFor(() -> rows(list) == 2);
        clickRow(list, "Alumni talk (video)");
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(TwoClassVoiceAndVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("802", video.getStringExtra("id"));
        clickRow(list, "History of the university");
        assertEquals("801", next(a, ClassDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aDeclarationTakesALeafLabelPickedFromTheTree() throws Exception {
        DeclareSupplyActivity declare = start(DeclareSupplyActivity.class, new Intent());
        declare.findViewById(R.id.tv_declare_supply_label).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(declare).getNextStartedActivityForResult();
        TLabelSelectActivity labels = start(TLabelSelectActivity.class, pick.intent);
        ListView list = labels.findViewById(R.id.lv_declare_option_list);
        // The root level of the label tree has two entries.
        waitFor(() -> list.getCount() == 2);
        list.performItemClick(null, 0, 0); // "Ideals and beliefs" has children
        waitFor(() -> list.getCount() == 2 && list.getAdapter().getItem(0) != null
                && "Lectures".equals(((com.hr.chaoxiaoyiban.entity.StyleItemLabelEntity) list.getAdapter().getItem(0)).getName()));
        TextView ok = labels.findViewById(R.id.tvTwoClassRight);
        // Confirm stays hidden until a leaf is chosen. Lectures has no children, so clicking it
        // shows the button.
        assertEquals(View.GONE, ok.getVisibility());
        list.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        assertTrue(labels.isFinishing());
        // 902 is the result code the declaration screen takes, and the chosen label's id is 11.
        assertEquals(902, shadowOf(labels).getResultCode());
        Intent result = shadowOf(labels).getResultIntent();
        assertEquals("11", result.getStringExtra("id"));

        // Replaying the result fills in the label. With a title and content set, submit must
        // finish the screen once the server accepts.
        shadowOf(declare).receiveResult(pick.intent, 902, result);
        assertEquals("Lectures", text(declare, R.id.tv_declare_supply_label));
        ((EditText) declare.findViewById(R.id.edt_declare_supply_title)).setText("Reading club");
        ((EditText) declare.findViewById(R.id.edt_declare_supply_content)).setText("Weekly reading of classics");
        declare.findViewById(R.id.tv_declare_supply_submit).performClick();
        waitFor(declare::isFinishing);
    }

    /**
     * Opens the date-time popup of field and sets year 2024, month index 2 (March, since Calendar
     * months start at 0), the given day and hour, and minute 0, then confirms.
     */
    private static void pick(Activity a, int field, int day, int hour) {
        a.findViewById(field).performClick();
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) popup.findViewById(R.id.dpBaseDateSelect)).updateDate(2024, 2, day);
        ((TimePicker) popup.findViewById(R.id.tpBaseDateSelect)).setCurrentHour(hour);
        ((TimePicker) popup.findViewById(R.id.tpBaseDateSelect)).setCurrentMinute(0);
        popup.findViewById(R.id.tvBaseDateSelectOk).performClick();
    }

    @Test
    public void teacherSetsTheSignInPlaceAndAStartAfterTheEndIsRefused() throws Exception {
        // Logs in with the teacher account the teacher home screen needs.
        login("T0001");
        TeacherHomeActivity home = start(TeacherHomeActivity.class, new Intent().putExtra("name", "二课"));
        home.findViewById(R.id.tv_teacher_home_sign_place).performClick();
        ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
        TMapPointActivity map = start(TMapPointActivity.class, open.intent);
        // The end, 1 March 10:00, is set first. A start of 2 March 09:00 falls after it and must
        // be refused with a toast, leaving the start empty; 1 March 08:00 is then accepted.
        pick(map, R.id.tv_t_map_point_end_time, 1, 10);
        pick(map, R.id.tv_t_map_point_star_time, 2, 9);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(map, R.id.tv_t_map_point_star_time));
        pick(map, R.id.tv_t_map_point_star_time, 1, 8);
        // Confirming without a radius is refused with a toast. With 150, the screen sets result
        // 115, and replaying it shows the radius and the time span on the home screen.
        map.findViewById(R.id.tvTwoClassRight).performClick();
        assertEquals("请填写半径", ShadowToast.getTextOfLatestToast());
        ((EditText) map.findViewById(R.id.et_t_map_point_radius)).setText("150");
        map.findViewById(R.id.tvTwoClassRight).performClick();
        assertEquals(115, shadowOf(map).getResultCode());
        shadowOf(home).receiveResult(open.intent, 115, shadowOf(map).getResultIntent());
        assertTrue(text(home, R.id.tv_teacher_home_sign_place).contains("150"));
        assertTrue(text(home, R.id.tv_teacher_home_sign_place).contains("2024-03-01 08:00 -- 2024-03-01 10:00"));
    }

    @Test
    public void theAddressPickedOnTheSearchScreenIsReturned() throws Exception {
        // Built with an empty intent. The search screen's answer, using
        // TMapPointActivity.RESULT_CODE, sets the address, which the confirm then passes back.
        TMapPointActivity map = start(TMapPointActivity.class, new Intent());
        map.findViewById(R.id.tv_t_map_point_address).performClick();
        ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(TMapSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // the search (a map service) hands back the place picked
        shadowOf(map).receiveResult(search.intent, TMapPointActivity.RESULT_CODE,
                new Intent().putExtra("latitude", 30.5432).putExtra("longitude", 114.3606).putExtra("address", "Main square"));
        assertEquals("Main square", text(map, R.id.tv_t_map_point_address));
        pick(map, R.id.tv_t_map_point_star_time, 1, 8);
        pick(map, R.id.tv_t_map_point_end_time, 1, 10);
        ((EditText) map.findViewById(R.id.et_t_map_point_radius)).setText("150");
        map.findViewById(R.id.tvTwoClassRight).performClick();
        assertEquals("Main square", shadowOf(map).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void homeListsTheActivitiesAndOpensTheExamList() throws Exception {
        TwoClassHomeActivity home = start(TwoClassHomeActivity.class, new Intent());
        RecyclerView list = home.findViewById(R.id.xRecyclerView_two_class_label);
        waitFor(() -> rows(list) > 0);
        // This home screen hides the ranking entry, and its exam entry opens the exam list under
        // its title.
        assertEquals(View.GONE, home.findViewById(R.id.tv_two_class_home_ranking).getVisibility());
        home.findViewById(R.id.tv_two_class_home_exam).performClick();
        ExaminationActivity exam = next(home, ExaminationActivity.class);
        assertEquals("考试", text(exam, R.id.tvTwoClassTitle));
    }

    @Test
    public void tjtdxyHomeShowsMyRanking() throws Exception {
        // Account 20230001 opens the tjtdxy home, whose ranking entry loads the user's ranking
        // into the same screen. The wait checks that the ranking view exists before reading it.
        login("20230001");
        TjtdxyHomeActivity home = start(TjtdxyHomeActivity.class, new Intent());
        home.findViewById(R.id.tv_two_class_home_ranking).performClick();
        waitFor(() -> home.findViewById(R.id.tv_tjcjdx_my_ranking_ranking) != null
                && text(home, R.id.tv_tjcjdx_my_ranking_ranking).equals("第1名"));
        assertEquals("Zhao Qiang", text(home, R.id.tv_tjcjdx_my_ranking_name));
        assertEquals("120分", text(home, R.id.tv_tjcjdx_my_ranking_integral));
    }
}
