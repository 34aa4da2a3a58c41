/*
 * Walks the address book one level per screen, then reads the personal QR code off the screen.
 * Each level's click starts MyMailListActivity for a result carrying the chosen Hierarchy, and
 * that intent builds the next level, down to people, whose rows open nothing. The QR part reads
 * the bitmap in the ImageView with ZXing. It advances the main looper by 10 s and checks that a
 * different code is drawn.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import static android.os.Looper.getMainLooper;
import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.Hierarchy;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The address book rows, one level a screen, and my QR code, renewed every 10 s. */
@RunWith(RobolectricTestRunner.class)
public class MailListQrMineTest {

    /**
     * The session for 20190001 supplies the address book levels and the QR code data.
     */
    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    /**
     * Reads the title of the i-th attached child, so i must be below getChildCount().
     */
    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_hierarchy_item_title)).getText().toString();
    }

    @Test
    public void rowsOpenTheLevelBelowExceptPeople() throws Exception {
        MyMailListActivity top = Robolectric.buildActivity(MyMailListActivity.class).setup().get();
        RecyclerView list = top.findViewById(R.id.rv_my_mail_list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("School of Science", row(list, 0));

        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(top).getNextStartedActivityForResult();
        // 100 is the request code each level uses when it opens the level below.
        assertEquals(100, sent.requestCode);
        assertEquals("School of Science", ((Hierarchy) sent.intent.getSerializableExtra("hierarchy")).getName());

        MyMailListActivity school = Robolectric.buildActivity(MyMailListActivity.class, sent.intent).setup().get();
        RecyclerView classes = school.findViewById(R.id.rv_my_mail_list);
        waitFor(() -> classes.getChildCount() == 2);
        classes.getChildAt(0).performClick();
        // The class level is built from the school screen's own started intent, exactly as its
        // click sent it.
        MyMailListActivity physics = Robolectric.buildActivity(MyMailListActivity.class,
                shadowOf(school).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView people = physics.findViewById(R.id.rv_my_mail_list);
        waitFor(() -> people.getChildCount() == 2);
        assertEquals("Han Meimei", row(people, 1));
        while (shadowOf(physics).getNextStartedActivity() != null) ;
        people.getChildAt(1).performClick();
        // Null here means a tap on a person starts no screen.
        assertNull(shadowOf(physics).getNextStartedActivity());
    }

    private static String decode(ImageView pic) throws Exception {
        // The cast holds only once a BitmapDrawable is set; waitForCode checks for that before
        // calling.
        Bitmap b = ((BitmapDrawable) pic.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies every pixel row by row, with the stride equal to the width, as RGBLuminanceSource
        // expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Binarizes the pixels and tries each supported format; it throws when no code is found.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Waits until the picture holds a readable code other than notThis, and returns it. */
    public static String waitForCode(ImageView pic, String notThis) throws Exception {
        // A one-slot array holds the result, because the lambda cannot assign a local variable.
        String[] code = new String[1];
        waitFor(() -> {
            try {
                // A decode that fails, or a drawable that is not a bitmap yet, gives null, so
                // waiting goes on and no exception ends the test.
                code[0] = pic.getDrawable() instanceof BitmapDrawable ? decode(pic) : null;
            } catch (Exception notYet) {
                code[0] = null;
            }
            // Passing the previous code as notThis makes the wait last until the picture changes;
            // null accepts the first readable code.
            return code[0] != null && !code[0].equals(notThis);
        });
        return code[0];
    }

    @Test
    public void myCodeShowsTheServersCodeAndIsRenewed() throws Exception {
        // TO_QRCODE_VALUE 2 shows up as the "Lv2" label checked below.
        ActivityController<QrCodeMineActivity> c = Robolectric.buildActivity(QrCodeMineActivity.class,
                new android.content.Intent().putExtra("TO_QRCODE_VALUE", 2)).setup();
        QrCodeMineActivity mine = c.get();
        assertEquals("Lv2", mine.tv_level_show.getText().toString());
        assertEquals("Lei", mine.tv_nickname.getText().toString());
        String first = waitForCode(mine.ivPic, null); // the picture shows a placeholder until the code is drawn
        assertTrue(first, first.startsWith("supercampus://u"));

        // Moves the looper clock forward 10 s, so work the screen scheduled for then runs without
        // real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The second wait refuses the first code, so it returns only once a new code is drawn.
        assertNotEquals(first, waitForCode(mine.ivPic, first));
        // Ending the lifecycle stops the screen inside the test instead of leaving it running into
        // the next one.
        c.pause().stop().destroy();
    }

    @Test
    public void withoutAnImIdTheCodeScreenStopsLoading() throws Exception {
        // APAY_ID is emptied before the screen is built, so setup runs with no id.
        Constants.APAY_ID = "";
        QrCodeMineActivity mine = Robolectric.buildActivity(QrCodeMineActivity.class).setup().get();
        // The test passes once the picture is on screen, which marks that loading has ended.
        waitFor(mine.ivPic::isShown);
    }
}
