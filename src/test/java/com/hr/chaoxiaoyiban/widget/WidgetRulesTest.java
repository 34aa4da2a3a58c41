/*
 * Checks the rules that callers of TimeButton and of three dialogs rely on. For TimeButton, the
 * caller's listener decides, through can_click, whether a countdown starts; clicks are ignored
 * while it runs, and the countdown ends either when its time runs out or on setClean. For the
 * dialogs, each user action must come back through the listener. Robolectric stands in for the
 * user's clicks, and the main looper's clock stands in for time passing.
 */
package com.hr.chaoxiaoyiban.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.dialog.FingerprintLoginDialog;
import com.hr.chaoxiaoyiban.dialog.PermissionInfoDialog;
import com.hr.chaoxiaoyiban.dialog.WebPhotoDialogWindow;
import com.hr.chaoxiaoyiban.permission.HelpActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules that login and the web container rest on: TimeButton's order, and the dialogs' callbacks. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    @Test
    public void timeButtonRunsCallerFirstAndCountsDownOnlyIfStillAllowed() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TimeButton tb = new TimeButton(a, null);
        tb.setText("send");
        tb.setLenght(3000);
        boolean[] valid = {false};
        int[] clicks = {0};
        // The listener acts as a login screen does: it clears can_click and sets it again only for
        // valid input, and TimeButton reads the flag only after this listener has returned.
        tb.setOnClickListener(v -> {
            clicks[0]++;
            tb.setCan_click(false);
            if (valid[0]) tb.setCan_click(true);
        });

        tb.performClick();                 // invalid input: no countdown
        assertEquals("send", tb.getText().toString());
        assertTrue(tb.isEnabled());

        valid[0] = true;
        tb.performClick();                 // valid: countdown starts after the caller's click
        assertFalse(tb.isEnabled());
        // With a length of 3000, showLeft(3000) gives (3000 + 999) / 1000 = 3 seconds, which
        // base_time_button_count formats as "3s".
        assertEquals("3s", tb.getText().toString());
        tb.performClick();                 // ignored while counting down
        // The third click found a running timer, so onClick returned before calling the listener,
        // and the count stays at 2.
        assertEquals(2, clicks[0]);

        // Four seconds is past the 3 s countdown, so onFinish runs setClean, which brings back the
        // text saved at the start and enables the button again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("send", tb.getText().toString());
        assertTrue(tb.isEnabled());

        tb.performClick();                 // setClean stops it when the code request fails
        tb.setClean();
        assertEquals("send", tb.getText().toString());
        assertTrue(tb.isEnabled());
    }

    @Test
    public void dialogsAlwaysReportTheirOutcome() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        FingerprintLoginDialog finger = new FingerprintLoginDialog(a);
        finger.showDialog();
        // The listener is set after showDialog, so it must still receive the outcome of the
        // setText calls that follow.
        finger.setOnClickListener(new FingerprintLoginDialog.OnClickListener() {
            @Override
            public void onClickLogin() {
                calls.add("login");
            }

            @Override
            public void onClickCancle() {
                calls.add("cancel");
            }
        });
        finger.setText(1);
        finger.setText(0);
        // Between the two setText calls, the dialog reports only "login", as the final list shows,
        // and it ends up closed.
        assertFalse(finger.isShowing());

        View anchor = new FrameLayout(a);
        a.setContentView(anchor);
        WebPhotoDialogWindow photo = new WebPhotoDialogWindow(a);
        photo.setOnClickListener(p -> calls.add("photo" + p));
        photo.showAsDropDown(anchor, false);
        // The camera choice reports 0.
        photo.getContentView().findViewById(R.id.tvBasePhotoCamera).performClick();
        photo.showAsDropDown(anchor, true);
        // A second showing that closes without any choice must still report, in this case 3.
        photo.dismiss();                   // outside tap or Back
        assertEquals("[login, photo0, photo3]", calls.toString());

        PermissionInfoDialog perm = new PermissionInfoDialog(a);
        perm.showDialog(10001, android.Manifest.permission.CAMERA);
        perm.findViewById(R.id.tvBaseDialogOk).performClick();
        // OK on the permission dialog must start HelpActivity for a result, using the request code
        // that was passed to showDialog.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(HelpActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(10001, asked.requestCode);
    }
}
