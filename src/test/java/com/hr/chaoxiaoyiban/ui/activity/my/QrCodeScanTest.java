/*
 * Feeds the scanner pictures through the album: a blank picture, one with an in-app code and one
 * with a person's code. Each pick draws a QR code to a temp PNG, points Gallery at its path, taps
 * the album entry and returns a content URI as the pick result. The remaining tests call
 * captureHelper.onResult directly with scanned text, to cover refused codes, return mode and
 * hidden IM.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import static com.hr.chaoxiaoyiban.ui.activity.LoggedInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.ui.activity.LoggedInServer;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.baichuan.ImUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Album pictures of an in-app code, a person's code and no code; the camera's return mode. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeScanTest {
    /** The gallery: answers a picked picture's file path. */
    public static class Gallery extends ContentProvider {
        /**
         * The only path Gallery answers; pick sets it before each album click.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One column, DATA, with one row, the file path: each query answers the last picked
            // file whatever its URI or selection.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is said to be a PNG, matching what pick writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Rule
    public final LoggedInServer server = new LoggedInServer("20190001");

    @Before
    public void gallery() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Reading the picked file needs this permission in the scanner's album path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks a picture holding text as a QR code (null: a blank picture) and returns the scanner. */
    private QrCodeScanActivity pick(String text) throws Exception {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // A null text gives an empty 240 by 240 matrix, so the picture is all white and holds no
        // code.
        BitMatrix m = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set modules are drawn black, 0, and unset ones white, 0xffffff.
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        // A temp file gives the scanner a real path to read.
        File file = File.createTempFile("pick", ".png");
        ImageIO.write(img, "png", file);
        Gallery.path = file.getAbsolutePath();
        QrCodeScanActivity scan = Robolectric.buildActivity(QrCodeScanActivity.class, new Intent()).setup().get();
        scan.findViewById(R.id.tvToolbarRight).performClick();
        // The album click starts the picker for a result; it is taken from the for-result queue.
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        // The same start is queued as a plain start too; removing it leaves next() seeing only
        // what the scan result starts.
        shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // RESULT_OK with a media URI acts as the user's pick, which Gallery resolves to the temp
        // file.
        shadowOf(scan).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        return scan;
    }

    private static Intent next(Activity a) throws InterruptedException {
        // peek leaves the intent queued, so the get that follows returns the same one.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void inAppCodeOpensThePageTheServerNames() throws Exception {
        // The page path comes from the server's answer for this in-app code.
        Intent web = next(pick("supercampus://ticket-1"));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/pages/ticket-1.html"));
    }

    @Test
    public void personsCodeOpensTheirPage() throws Exception {
        // The text is built by ImUtils.encodeImAdd, the same helper the test relies on for an IM
        // add code.
        Intent page = next(pick(ImUtils.encodeImAdd("aP,im1002")));
        assertEquals(DynamicStateActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("im1002", page.getStringExtra("code"));
    }

    @Test
    public void pictureWithoutCodeSaysSo() throws Exception {
        // The blank picture is decoded off the main flow, so the toast is waited for below.
        pick(null);
        String want = RuntimeEnvironment.getApplication().getString(R.string.mistake_picture_format);
        waitFor(() -> want.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void codeOfAnotherKindIsRefused() {
        QrCodeScanActivity scan = Robolectric.buildActivity(QrCodeScanActivity.class, new Intent()).setup().get();
        String refused = RuntimeEnvironment.getApplication().getString(R.string.code_not_super);
        // onResult is called directly, leaving the camera out.
        scan.captureHelper.onResult("https://example.org/page"); // not Base64
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next check see only the toast from the second call.
        ShadowToast.reset();
        scan.captureHelper.onResult("OK"); // Base64 of one character, no IM code
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // A refused code leaves the scanner open.
        assertFalse(scan.isFinishing());
    }

    @Test
    public void cameraInReturnModeHandsTheTextBack() {
        // The "iscran" extra set to true switches the scanner to handing the text back instead of
        // acting on it.
        QrCodeScanActivity scan = Robolectric.buildActivity(QrCodeScanActivity.class,
                new Intent().putExtra("iscran", true)).setup().get();
        scan.captureHelper.onResult("any text");
        // Result code 1 goes with the text under "scanResult".
        assertEquals(1, shadowOf(scan).getResultCode());
        assertEquals("any text", shadowOf(scan).getResultIntent().getStringExtra("scanResult"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void imCodesOpenNothingWhileImIsHidden() {
        // The flag is saved before the scanner is built, so it is in place when the scan is
        // handled.
        GetData.save(RuntimeEnvironment.getApplication(), Constants.IS_IM_SHOW, false);
        QrCodeScanActivity scan = Robolectric.buildActivity(QrCodeScanActivity.class, new Intent()).setup().get();
        scan.captureHelper.onResult(ImUtils.encodeImAdd("aP,im1002"));
        assertEquals(scan.getString(R.string.code_not_im), ShadowToast.getTextOfLatestToast());
        // With IM hidden, the person's code starts no page.
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
