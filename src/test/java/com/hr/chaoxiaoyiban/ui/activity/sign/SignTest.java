/*
 * Robolectric tests for the sign-in screens, run against a local HTTP server started by
 * StandInServer, with Constants.HOST pointed at its port and a user logged in through
 * LoggedInServer. The sign-in windows are times of day, so localHour moves the default time zone
 * to put the current local hour inside or outside a window. stop restores the saved zone and
 * empties the shared Constants.geofenceLogList so later tests start clean. Network answers arrive
 * off the main thread, so the tests poll with waitFor and count RecyclerView children before
 * reading rows. Results passed between screens are replayed by hand with receiveResult, using the
 * codes the screens set: 102 after signing, 103 after publishing.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.settle;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.pull;
import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.loginAs;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.started;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.SignApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.dialog.SignSuccessDialog;
import com.hr.chaoxiaoyiban.dialog.TipsDialog;
import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.http.ApiRequest;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.service.GeoFenceService;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.lzy.okgo.OkGo;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Sign-ins against the stand-in server (signs.json), logged in as its users. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default zone, captured at construction so stop can undo localHour and the fixed GMT+08:00
     * zones some tests set.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void start() throws Exception {
        // StandInServer.start(0) is expected to bind a free port and return it. The token is
        // cleared so each test logs in itself.
        Constants.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        Constants.TOKEN = "";
        // Location is switched on in the shadow LocationManager, so screens that check for enabled
        // GPS before signing go ahead.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stop() {
        // Runs queued main-looper work before the server stops, so pending callbacks finish within
        // this test.
        shadowOf(getMainLooper()).idle();
        StandInServer.stop();
        TimeZone.setDefault(zone);
        Constants.geofenceLogList.clear();
    }

    /** Shifts the time zone so that it is now hour:xx locally (the sign-in windows are times of day). */
    private static void localHour(int hour) {
        // The offset is the wanted hour minus the current UTC hour. For example, wanting 22 at 03
        // UTC gives 19.
        int off = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Folds the offset into the span GMT-12 to GMT+14. For example, 19 becomes -5, so 03 UTC
        // is 22 local in GMT-05:00, and -15 becomes 9. Minutes are untouched, so the hour holds
        // only until the UTC hour rolls over.
        off = off < -12 ? off + 24 : off > 14 ? off - 24 : off;
        // %+03d gives a signed two-digit hour, such as GMT-05:00 or GMT+09:00, a form
        // TimeZone.getTimeZone accepts.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", off)));
    }

    /** Sends request as the screens do and returns the answer (body or failure message). */
    private String send(ApiRequest request) throws InterruptedException {
        // A one-element array lets the anonymous listener hand back the answer. Both success and
        // fail write it, so a failure message is returned just like a body.
        String[] got = new String[1];
        HttpPost.getStringData(app, request, new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String s) {
                got[0] = s;
            }

            @Override
            public void fail(String s) {
                got[0] = s;
            }
        });
        // The answer comes on another thread, so this polls until either callback has stored a
        // non-null string.
        waitFor(() -> got[0] != null);
        return got[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Waits until the list has exactly count laid-out children, which on lists that load more
     * includes the footer, not just adapter items.
     */
    private static RecyclerView rows(Activity a, int id, int count) throws InterruptedException {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getChildCount() == count);
        return rv;
    }

    /**
     * Reads the message view of the most recently shown dialog.
     */
    private static String dialogMsg() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.tvBaseDialogMsg), R.id.tvBaseDialogMsg);
    }

    @Test
    public void courseInsideItsWindowIsSignedOnceAndTheRowTurnsSigned() throws Exception {
        // At noon, row 0's course is inside its window and row 2's has not opened yet.
        localHour(12);
        loginAs("20190001");
        SignListOneActivity list = Robolectric.buildActivity(SignListOneActivity.class).setup().get();
        RecyclerView rv = rows(list, R.id.xRecyclerView_people_list, 3);
        assertEquals(list.getString(R.string.go_to_sign), text(rv.getChildAt(0), R.id.tv_item_sign_list_in_sign));
        rv.getChildAt(0).performClick();
        Intent request = started(list, SignCourseActivity.class);
        SignCourseActivity course = Robolectric.buildActivity(SignCourseActivity.class, request).setup().get();
        assertEquals("Advanced Mathematics", text(course, R.id.tv_course_sign_course));

        course.findViewById(R.id.tv_course_sign_sign).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);
        // 102 is the result code the course screen sets after a successful sign-in. The second
        // click must be turned down with a toast rather than signing again.
        assertEquals(102, shadowOf(course).getResultCode());
        course.findViewById(R.id.tv_course_sign_sign).performClick();
        waitFor(() -> "You have already signed in".equals(ShadowToast.getTextOfLatestToast()));

        // Replays the course screen's result into the list so it can mark row 0. Idling lets the
        // adapter redraw before the row text is read.
        shadowOf(list).receiveResult(request, 102, shadowOf(course).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertTrue(text(rv.getChildAt(0), R.id.tv_item_sign_list_in_sign).startsWith(list.getString(R.string.had_sign)));
    }

    @Test
    public void courseBeforeItsWindowTellsWhy() throws Exception {
        localHour(12);
        loginAs("20190001");
        SignListOneActivity list = Robolectric.buildActivity(SignListOneActivity.class).setup().get();
        // Row 2's window has not opened by noon. The refusal is checked at once as a TipsDialog,
        // with no wait on the network, and the result stays cancelled.
        rows(list, R.id.xRecyclerView_people_list, 3).getChildAt(2).performClick();
        SignCourseActivity course = Robolectric.buildActivity(SignCourseActivity.class, started(list, SignCourseActivity.class)).setup().get();
        assertEquals("Physical Education", text(course, R.id.tv_course_sign_course));
        course.findViewById(R.id.tv_course_sign_sign).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
        assertEquals(course.getString(R.string.sign_in_time_not_to), dialogMsg());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(course).getResultCode());
    }

    @Test
    public void dormitoryIsRefusedByTheServerOutsideItsWindowAndSignedInside() throws Exception {
        localHour(12);
        loginAs("20190001");
        SignListOneActivity list = Robolectric.buildActivity(SignListOneActivity.class).setup().get();
        rows(list, R.id.xRecyclerView_people_list, 3).getChildAt(1).performClick();
        SignDormitoryActivity dorm = Robolectric.buildActivity(SignDormitoryActivity.class, started(list, SignDormitoryActivity.class)).setup().get();
        dorm.findViewById(R.id.tv_dormitory_sign_sign).performClick();
        // At noon the request is sent and the server's refusal is shown as a toast.
        waitFor(() -> "Not within the sign-in time".equals(ShadowToast.getTextOfLatestToast()));

        // Moving the zone to 22 local puts the same click inside the window. The result then
        // carries row position 1 and the entity with its sign-in date filled in.
        localHour(22);
        dorm.findViewById(R.id.tv_dormitory_sign_sign).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);
        assertEquals(102, shadowOf(dorm).getResultCode());
        assertEquals(1, shadowOf(dorm).getResultIntent().getIntExtra("position", -1));
        assertFalse(((SignEntity) shadowOf(dorm).getResultIntent().getSerializableExtra("signEntity")).getSign_in_date().isEmpty());
    }

    @Test
    public void peopleListShowsWhoSigned() throws Exception {
        localHour(12);
        loginAs("20190001");
        SignEntity maths = new SignEntity();
        maths.setId("501");
        // Signs course 501 directly through the API so the people list has a signed row. The
        // answer must contain a sign_in_date field.
        assertTrue(send(SignApiPresent.addSignInData(maths)).contains("sign_in_date"));

        Intent intent = new Intent(app, SignPeopleListActivity.class).putExtra("signEntity", maths);
        SignPeopleListActivity people = Robolectric.buildActivity(SignPeopleListActivity.class, intent).setup().get();
        // Three children: two student rows and the footer.
        RecyclerView rv = rows(people, R.id.xRecyclerView_people_list, 3); // and the load-more footer
        assertEquals("Li Lei", text(rv.getChildAt(0), R.id.tv_item_sign_in_student));
        assertTrue(text(rv.getChildAt(0), R.id.tv_item_sign_list_in_sign).startsWith(people.getString(R.string.had_sign)));
        assertEquals("Han Meimei", text(rv.getChildAt(1), R.id.tv_item_sign_in_student));
        assertEquals(people.getString(R.string.go_to_sign), text(rv.getChildAt(1), R.id.tv_item_sign_list_in_sign));

        rv.getChildAt(0).performClick();
        SignCourseShowActivity show = Robolectric.buildActivity(SignCourseShowActivity.class, started(people, SignCourseShowActivity.class)).setup().get();
        assertEquals("Advanced Mathematics", text(show, R.id.tv_course_sign_course));
        // Opened from the people list, the course screen only displays the course, so its sign
        // button is gone.
        assertEquals(View.GONE, show.findViewById(R.id.tv_course_sign_sign).getVisibility());
    }

    @Test
    public void teacherPublishesAFaceToFaceSignInThatTheListThenHolds() throws Exception {
        loginAs("T0001");
        SignListOneActivity list = Robolectric.buildActivity(SignListOneActivity.class).setup().get();
        // A teacher's rows show a signed count instead of a sign button, and the toolbar's right
        // action opens face-to-face publishing.
        assertEquals("0 signed in", text(rows(list, R.id.xRecyclerView_people_list, 3).getChildAt(0), R.id.tv_item_sign_list_in_sign));
        list.findViewById(R.id.tvToolbarRight).performClick();
        Intent sent = started(list, SignPublishFaceActivity.class);
        SignPublishFaceActivity publish = Robolectric.buildActivity(SignPublishFaceActivity.class, sent).setup().get();

        publish.findViewById(R.id.tvToolbarRight).performClick();
        // Without location permission, Release first opens the permission helper. Returning from
        // it with code 0 still runs the form check, which asks for a title.
        Intent ask = started(publish, com.hr.chaoxiaoyiban.permission.HelpActivity.class);
        shadowOf(publish).receiveResult(ask, 0, null);
        assertEquals(publish.getString(R.string.input_activity_theme), ShadowToast.getTextOfLatestToast());

        // once granted, Release publishes at once
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Cleared so the next assertion reads a toast raised by this click and not the earlier
        // one.
        ShadowToast.reset();
        ((EditText) publish.findViewById(R.id.et_sign_publish_title)).setText("Class meeting");
        publish.findViewById(R.id.tvToolbarRight).performClick();
        assertEquals(publish.getString(R.string.select_address_or_location), ShadowToast.getTextOfLatestToast());

        publish.findViewById(R.id.tv_sign_publish_address).performClick();
        // The address picker's result must use SignPublishFaceActivity.RESULT_CODE for the form to
        // take the coordinates and the address.
        shadowOf(publish).receiveResult(started(publish, SignCheckAddressActivity.class), SignPublishFaceActivity.RESULT_CODE,
                new Intent().putExtra("latitude", 30.5425).putExtra("longitude", 114.3611).putExtra("address", "Teaching Building B 201"));
        publish.findViewById(R.id.tvToolbarRight).performClick();
        waitFor(publish::isFinishing);
        // The success toast uses a custom view, so its text is read from that view rather than
        // with getTextOfLatestToast.
        assertEquals(publish.getString(R.string.publish_success), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(103, shadowOf(publish).getResultCode());
        // Result 103 from publishing makes the list reload, and the new sign-in appears as a
        // fourth row.
        shadowOf(list).receiveResult(sent, 103, null);
        RecyclerView rv = rows(list, R.id.xRecyclerView_people_list, 4);
        assertEquals("Class meeting", text(rv.getChildAt(3), R.id.tv_item_sign_in_title));
    }

    @Test
    public void addressSearchGetsTheCityAndReturnsNothing() {
        SignCheckAddressActivity pick = Robolectric.buildActivity(SignCheckAddressActivity.class).setup().get();
        pick.findViewById(R.id.search_linear).performClick();
        MapSearchActivity search = Robolectric.buildActivity(MapSearchActivity.class, started(pick, MapSearchActivity.class)).setup().get();
        // The search field's hint is the city the picker resolved. Backing out finishes with
        // RESULT_CANCELED and no data.
        assertEquals("Tianjin", ((EditText) search.findViewById(R.id.edt_search)).getHint().toString());
        search.findViewById(R.id.map_search_back).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
    }

    @Test
    public void punchRecordsOfThePickedDates() throws Exception {
        // A fixed GMT+08:00 zone keeps the picked dates and the shown punch times the same
        // whatever the host zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        loginAs("20190001");
        PunchRecordActivity punch = Robolectric.buildActivity(PunchRecordActivity.class).setup().get();
        assertEquals(View.GONE, punch.findViewById(R.id.et_punch_people).getVisibility());
        // Sets both the start and end fields to 1 March 2024 through their date pickers. Idling
        // lets each date reach its field before the next click.
        for (int id : new int[]{R.id.tv_punch_start, R.id.tv_punch_end}) {
            punch.findViewById(id).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2024, Calendar.MARCH, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
        }
        punch.findViewById(R.id.tv_punch_query).performClick();
        Intent query = started(punch, QueryPunchRecordListActivity.class);
        // The end date is passed on as a yyyy-MM-dd string.
        assertEquals("2024-03-01", query.getStringExtra("end_time"));
        QueryPunchRecordListActivity records = Robolectric.buildActivity(QueryPunchRecordListActivity.class, query).setup().get();
        RecyclerView rv = rows(records, R.id.xRecyclerView_punchRecord, 3); // and the load-more footer
        assertEquals("2024-03-01 07:58", text(rv.getChildAt(0), R.id.tv_punchrecord_time));
        assertEquals("2024-03-01 20:00", text(rv.getChildAt(1), R.id.tv_punchrecord_time));
    }

    @Test
    public void failedRefreshAndLoadMoreOfThePunchRecordsCanBeTriedAgain() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        loginAs("20190001");
        Intent query = new Intent(app, QueryPunchRecordListActivity.class).putExtra("start_time", "2024-03-01").putExtra("end_time", "2024-03-01");
        QueryPunchRecordListActivity records = Robolectric.buildActivity(QueryPunchRecordListActivity.class, query).setup().get();
        XRecyclerView rv = (XRecyclerView) rows(records, R.id.xRecyclerView_punchRecord, 3);
        TextView footer = (TextView) rv.getChildAt(2);

        // The first refresh fails while offline. With the server back, scrolling to the end must
        // still load more and reach the footer's no-more text, showing the failed refresh left the
        // list able to load.
        LoggedInServer.offline();
        pull(rv);
        settle();
        LoggedInServer.online();
        rv.onScrolled(0, 1); // to the end: loads more, here nothing more
        settle();
        assertEquals("没有更多了", footer.getText().toString());

        // Second round: a refresh succeeds, then a load-more fails offline. A further load-more
        // back online must again reach the no-more footer.
        pull(rv);
        settle();
        LoggedInServer.offline();
        rv.onScrolled(0, 1);
        settle();
        LoggedInServer.online();
        rv.onScrolled(0, 1);
        settle();
        assertEquals("没有更多了", footer.getText().toString());
    }

    @Test
    public void geofenceLogIsUploadedOnTheAlarmAndReArmedAfterEachTry() throws Exception {
        loginAs("20190001");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        SignListOneActivity list = Robolectric.buildActivity(SignListOneActivity.class).setup().get();
        rows(list, R.id.xRecyclerView_people_list, 3);
        // Opening the sign list is expected to start GeoFenceService with a 300-second upload
        // interval.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(300, started.getIntExtra("sendlog_time", 0));

        // Starts the service with that intent. It must arm an alarm about 300000 ms ahead, checked
        // with 5 s of slack for elapsed time.
        Robolectric.buildService(GeoFenceService.class, started).create().startCommand(0, 1);
        long armed = System.currentTimeMillis();
        assertTrue(Math.abs(alarms.getNextScheduledAlarm().getTriggerAtMs() - armed - 300000) < 5000);
        // A queued entry is uploaded when the alarm broadcast arrives. Success empties the shared
        // list, and a new alarm is armed.
        Constants.geofenceLogList.add(Collections.singletonMap("fence", "Dormitory 3"));
        app.sendBroadcast(new Intent("com.hr.chaoxiaoyiban.MyAlarm"));
        waitFor(() -> Constants.geofenceLogList.isEmpty() && alarms.peekNextScheduledAlarm() != null);

        // getNextScheduledAlarm removes the armed alarm, so the later peek only sees one armed
        // after the failed try.
        alarms.getNextScheduledAlarm();
        // With the token cleared the upload is refused. The entry stays queued, and an alarm is
        // still armed for the next try.
        Constants.TOKEN = "";
        Constants.geofenceLogList.add(Collections.singletonMap("fence", "Library"));
        app.sendBroadcast(new Intent("com.hr.chaoxiaoyiban.MyAlarm"));
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0); // sent and refused
        shadowOf(getMainLooper()).idle();
        assertEquals(1, Constants.geofenceLogList.size());
        assertNotNull(alarms.peekNextScheduledAlarm());
    }
}
