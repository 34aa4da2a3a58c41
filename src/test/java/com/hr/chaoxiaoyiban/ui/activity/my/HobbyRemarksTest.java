/*
 * Edits the hobby by going from the personal information screen to the hobby screen and back, and
 * checks the remarks screen's handling of empty input. The hobby test passes the intent the info
 * screen started to a newly built HobbyActivity. It hands that screen's result back to the info
 * screen by hand, then builds a second info screen to see that the saved value comes back from the
 * server. The remarks test needs no network: it clears the field and checks that saving is refused
 * with a toast.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The hobby, edited from the personal information screen, and the remarks. */
@RunWith(RobolectricTestRunner.class)
public class HobbyRemarksTest {

    /**
     * The session for 20190001 supplies the starting hobby "Football".
     */
    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    @Test
    public void hobbyIsSavedAndShownBack() throws Exception {
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        TextView tvHobby = info.findViewById(R.id.tv_personal_info_hobby);
        // The hobby arrives from the server after setup, so the text is waited for, not read at
        // once.
        waitFor(() -> "Football".equals(tvHobby.getText().toString()));

        info.findViewById(R.id.ll_personal_info_hobby).performClick();
        // The click starts HobbyActivity for a result, so it is read from the for-result queue,
        // whose entry also keeps the intent needed by receiveResult.
        ShadowActivity.IntentForResult sent = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(HobbyActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals("Football", sent.intent.getStringExtra("hobby"));

        // Built from the sent intent, the hobby screen sees the "hobby" extra exactly as the info
        // screen passed it.
        HobbyActivity hobby = Robolectric.buildActivity(HobbyActivity.class, sent.intent).setup().get();
        StringBuilder tooLong = new StringBuilder();
        // 101 characters is one more than the 100 the error message names; a 100-character text
        // would not trigger it.
        for (int i = 0; i < 101; i++) tooLong.append('x');
        hobby.et_input_hobby.setText(tooLong);
        hobby.tv_keep.performClick();
        assertEquals(hobby.getString(R.string.no_more_than_100_words), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the screen open for another attempt.
        assertFalse(hobby.isFinishing());

        hobby.et_input_hobby.setText("Chess");
        hobby.tv_keep.performClick();
        // The save goes to the server first, so the finish is waited for rather than checked
        // straight away.
        waitFor(hobby::isFinishing);
        // 102 is the result code the hobby screen sets, and the info screen is given the same code
        // below.
        assertEquals(102, shadowOf(hobby).getResultCode());
        // Robolectric does not pass results between activities built separately, so the result is
        // handed to the info screen directly.
        shadowOf(info).receiveResult(sent.intent, 102, shadowOf(hobby).getResultIntent());
        assertEquals("Chess", tvHobby.getText().toString());

        // A new info screen reads the hobby from the server again, so "Chess" here proves the save
        // was stored and not just passed back.
        PersonalInformationActivity again = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        waitFor(() -> "Chess".equals(((TextView) again.findViewById(R.id.tv_personal_info_hobby)).getText().toString()));
    }

    @Test
    public void remarksRefusesEmptyAndSendsNothing() {
        Bundle extras = new Bundle();
        extras.putString("remarks", "Old friend");
        extras.putString("id", "1002");
        // The extras carry the current remark and the friend id that the screen edits.
        RemarksActivity remarks = Robolectric.buildActivity(RemarksActivity.class, new Intent().putExtras(extras)).setup().get();
        assertEquals("Old friend", remarks.et_input_remarks.getText().toString());
        // iv_clear empties the field, and the save that follows is the empty case.
        remarks.iv_clear.performClick();
        assertEquals("", remarks.et_input_remarks.getText().toString());
        remarks.findViewById(R.id.tvToolbarRight).performClick();
        assertEquals(remarks.getString(R.string.hint_remarks), ShadowToast.getTextOfLatestToast());
        // A null next start shows that the refused save opened nothing.
        assertNull(shadowOf(remarks).getNextStartedActivity());
        assertTrue(!remarks.isFinishing());
    }
}
