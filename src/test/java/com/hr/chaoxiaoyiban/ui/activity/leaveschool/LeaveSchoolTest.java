/*
 * Checks the leave-school screens against the local server; each test logs in its own account and
 * tearDown stops the server. Staff account T0001 sees the boarders with name and number, class,
 * and a finished or unfinished state. Only an unfinished row starts the dynamic-state screen, and
 * a search typed into the field narrows the list. A student who marks the leave on the home screen
 * flips that state. Staff logged in on the same server then see the row as finished, so the change
 * is held by the server. A first registration must refuse a blank address before it saves and goes
 * on to the home screen.
 */
package com.hr.chaoxiaoyiban.ui.activity.leaveschool;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.started;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.my.DynamicStateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Staff see the boarders' leave state; only an unfinished boarder opens. Leaving changes the state. */
@RunWith(RobolectricTestRunner.class)
public class LeaveSchoolTest {

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
        StandInServer.stop();
    }

    @Test
    public void staffSeeWhoHasLeftAndOpenWhoHasNot() throws Exception {
        LoggedInServer.login("T0001");
        LeaveSchoolListActivity list = Robolectric.buildActivity(LeaveSchoolListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_leave_school_list);
        // More than two children means the answer is bound; rows 0 and 1 are then the first two
        // boarders in the server's order.
        waitFor(() -> rows.getChildCount() > 2);
        assertEquals("Li Lei-20190001", text(rows.getChildAt(0), R.id.tv_leave_school_search_name));
        // The state labels compared here are the screen's unfinished and finished texts.
        assertEquals("未完成", text(rows.getChildAt(0), R.id.tv_leave_school_search_state));
        assertEquals("Class 2-Computer Science-Software-Riverside University", text(rows.getChildAt(1), R.id.tv_leave_school_search_className));
        assertEquals("已完成", text(rows.getChildAt(1), R.id.tv_leave_school_search_state));

        // Row 1 is finished, so clicking it starts nothing. Row 0 is unfinished and opens dynamic
        // state with that person's id, 1001.
        rows.getChildAt(1).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        rows.getChildAt(0).performClick();
        assertEquals("1001", started(list, DynamicStateActivity.class).getStringExtra("TO_SEEPEOPLE_ID"));

        EditText search = list.findViewById(R.id.et_leave_school_search);
        search.setText("Han");
        // Calling onEditorAction with the search action acts as pressing search on the keyboard.
        // The list is then redrawn with exactly two children, the first being Han Meimei.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Han Meimei-20190002", text(rows.getChildAt(0), R.id.tv_leave_school_search_name));
    }

    @Test
    public void aBoarderWhoLeavesIsShownAsFinished() throws Exception {
        LoggedInServer.login("20190001");
        LeaveSchoolHomeActivity home = Robolectric.buildActivity(LeaveSchoolHomeActivity.class).setup().get();
        TextView state = home.findViewById(R.id.tv_leave_school_state);
        // contentEquals compares against the CharSequence the TextView holds, so no toString is
        // needed.
        waitFor(() -> "未完成".contentEquals(state.getText()));
        home.findViewById(R.id.tv_leave_school_finish).performClick();
        waitFor(() -> "已完成".contentEquals(state.getText()));
        // Once the leave is finished, the finish button is gone.
        assertEquals(View.GONE, home.findViewById(R.id.tv_leave_school_finish).getVisibility());

        // loginAs reuses the running server, unlike login, so the student's change is still there
        // when staff load the list.
        LoggedInServer.loginAs("T0001");
        LeaveSchoolListActivity list = Robolectric.buildActivity(LeaveSchoolListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_leave_school_list);
        waitFor(() -> rows.getChildCount() > 2);
        assertEquals("已完成", text(rows.getChildAt(0), R.id.tv_leave_school_search_state));
    }

    @Test
    public void aFirstRegistrationNeedsAnAddressThenGoesHome() throws Exception {
        LoggedInServer.login("20190001");
        // A flag of true opens the screen for a first registration, which after saving goes on to
        // the home screen.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), LeaveSchoolPersonalInfoActivity.class).putExtra("flag", true);
        LeaveSchoolPersonalInfoActivity info = Robolectric.buildActivity(LeaveSchoolPersonalInfoActivity.class, first).setup().get();
        EditText address = info.findViewById(R.id.et_leave_school_address);
        // It waits for the server to fill the address before overwriting it; otherwise the late
        // answer could replace the typed text.
        waitFor(() -> address.length() > 0);
        // A single space is refused as an empty address, the same as no text.
        address.setText(" ");
        info.findViewById(R.id.tv_leave_school_submit).performClick();
        waitFor(() -> "Please enter your home address".equals(ShadowToast.getTextOfLatestToast()));

        address.setText("5 Lake Street");
        info.findViewById(R.id.tv_leave_school_submit).performClick();
        // isFinishing turns true once the save has been answered; only then is the home intent
        // read.
        waitFor(info::isFinishing);
        // The home screen is built from the intent that info started, and it must show the address
        // just saved.
        LeaveSchoolHomeActivity home = Robolectric.buildActivity(LeaveSchoolHomeActivity.class, started(info, LeaveSchoolHomeActivity.class)).setup().get();
        TextView shown = home.findViewById(R.id.tv_leave_school_address);
        waitFor(() -> "5 Lake Street".contentEquals(shown.getText()));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
