/*
 * Serves one HTML page from a local HttpServer on a free port and opens WebViewActivity on its
 * URL. What the activity loads, and how its chrome client, web client and "txj_jsNative" bridge
 * respond, is then read through ShadowWebView. Robolectric's WebView renders nothing, so titleOf
 * fetches the page over HTTP and the tests pass its title to onReceivedTitle themselves. Screens
 * started by the bridge are answered with receiveResult. serve and stop start and close a fresh
 * server around every test.
 */
package com.hr.chaoxiaoyiban.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;


import com.a1anwang.okble.beacon.OKBLEBeacon;
import com.a1anwang.okble.beacon.OKBLEBeaconManager;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.permission.HelpActivity;
import com.hr.chaoxiaoyiban.ui.activity.my.QrCodeScanActivity;
import com.sun.net.httpserver.HttpServer;
import com.unionpay.uppay.PayActivity;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** An H5 page served on this machine in the web container, with its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private HttpServer server;
    private String url;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same page, so "/pay.html" and "/pay.html?page=2" both answer.
        server.createContext("/", exchange -> {
            byte[] page = "<html><head><title>校园缴费</title></head><body>pay</body></html>".getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, not the character count; each Chinese
            // character in the title takes three bytes.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay.html";
    }

    @After
    public void stop() {
        // stop(0) closes at once without waiting for open exchanges; idling then runs callbacks
        // the activity left posted.
        server.stop(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the browser engine does with a loaded page: it reads the page and reports its title. */
    private static String titleOf(String pageUrl) throws Exception {
        try (InputStream in = new URL(pageUrl).openStream()) {
            // The "\\A" delimiter matches only the start of input, so next() returns the whole
            // body as one token.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Adding 7 skips the seven characters of "<title>", so this returns the text between
            // the tags, here "校园缴费".
            return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        }
    }

    @Test
    public void pageLoadsAndTheBridgeReachesTheApp() throws Exception {
        // Set before the screen opens, so the bridge's getToken returns it.
        Constants.TOKEN = "token-7";
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the page loads during setup; the next test
        // shows the path when they are missing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", url)).setup().get();
        WebView web = activity.findViewById(R.id.kyWebView);
        ShadowWebView shadowWeb = shadowOf(web);
        // The last loaded URL equals the "url" extra, so the page was loaded directly from the
        // intent.
        assertEquals(url, shadowWeb.getLastLoadedUrl());

        shadowWeb.getWebChromeClient().onReceivedTitle(web, titleOf(url));
        assertEquals("校园缴费", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());

        WebViewActivity.AndroidJS js = (WebViewActivity.AndroidJS) shadowWeb.getJavascriptInterface("txj_jsNative");
        assertEquals("token-7", js.getToken());
        js.navbarHidden(false);
        // Visibility is read only after idling the main looper, where the bridge's change to the
        // title bar takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlBaseTitle).getVisibility());
        js.navbarHidden(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.rlBaseTitle).getVisibility());

        // scan opens QrCodeScanActivity with "iscran" true. The "scanResult" extra it returns is
        // passed to the named callback through a javascript: URL, and the apostrophe in "it's"
        // arrives escaped as \' so the JS string literal stays closed.
        js.scan("onScan");
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(QrCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("iscran", false));
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scanResult", "it's"));
        assertEquals("javascript:onScan('it\\'s')", shadowWeb.getLastLoadedUrl());

        js.pay("unionpay", "tn-1001", "onPay");
        Intent pay = shadowOf(activity).getNextStartedActivity();
        // The pay plugin is only created, never given a result, and its default result is what the
        // page receives: onPay is called with 'fail'.
        PayActivity plugin = Robolectric.buildActivity(PayActivity.class, pay).create().get();
        shadowOf(activity).receiveResult(pay, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals("javascript:onPay('fail')", shadowWeb.getLastLoadedUrl());

        js.startSearchBeacons();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The first beacon has rssi -80 and the second -50; the list from onSearchBeacons must put
        // the second (stronger) one before the first.
        OKBLEBeaconManager.beaconInRange(new OKBLEBeacon(adapter.getRemoteDevice("00:11:22:33:44:01"), "U", 1, 1, -80));
        OKBLEBeaconManager.beaconInRange(new OKBLEBeacon(adapter.getRemoteDevice("00:11:22:33:44:02"), "U", 1, 2, -50));
        String beacons = js.onSearchBeacons();
        assertTrue(beacons, beacons.indexOf("00:11:22:33:44:02") < beacons.indexOf("00:11:22:33:44:01"));
        js.stopSearchBeacons();

        // Two history entries let the WebView go back, so the first back press is consumed by one
        // goBack and returns true, and the second finishes the activity.
        shadowWeb.pushEntryToHistory(url);
        shadowWeb.pushEntryToHistory(url + "?page=2");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPermissionsThePageWaitsForTheGrant() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", url)).setup().get();
        WebView web = activity.findViewById(R.id.kyWebView);
        // Without the permissions, nothing is loaded and a dialog is shown instead.
        assertNull(shadowOf(web).getLastLoadedUrl());

        ShadowDialog.getLatestDialog().findViewById(R.id.tvBaseDialogOk).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // Even a result code of 0 with no intent from the help screen leads to the page being
        // loaded.
        shadowOf(activity).receiveResult(help, 0, null);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    private WebViewActivity openGranted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        return Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", url)).setup().get();
    }

    /** What a page of origin is granted when it asks for the camera (none: an empty array). */
    private static String[] cameraFor(WebChromeClient chrome, String origin) {
        // A one-element array lets the anonymous request record its outcome; if neither grant nor
        // deny were called the result would stay null.
        String[][] granted = {null};
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = resources; }
            public void deny() { granted[0] = new String[0]; }
        });
        return granted[0];
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheTokenAndTheDevices() {
        Constants.TOKEN = "token-7";
        WebView web = openGranted().findViewById(R.id.kyWebView);
        // Pages opened from file URLs may not read other origins.
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        WebViewActivity.AndroidJS js = (WebViewActivity.AndroidJS) shadowOf(web).getJavascriptInterface("txj_jsNative");
        String own = url.substring(0, url.indexOf("/pay.html") + 1);
        boolean[] located = new boolean[1];
        assertEquals("token-7", js.getToken());
        assertEquals(1, cameraFor(chrome, own).length);
        // The lambda is the geolocation callback; it records whether the origin was allowed.
        chrome.onGeolocationPermissionsShowPrompt(own, (origin, allow, retain) -> located[0] = allow);
        assertTrue(located[0]);

        String other = "https://pages.example.org/";
        // Once a page from another origin starts, the bridge hands out an empty token, and camera
        // and location are refused for that origin.
        shadowOf(web).getWebViewClient().onPageStarted(web, other + "next.html", null); // a link leads away
        assertEquals("", js.getToken());
        assertEquals(0, cameraFor(chrome, other).length);
        chrome.onGeolocationPermissionsShowPrompt(other, (origin, allow, retain) -> located[0] = allow);
        assertFalse(located[0]);
    }

    @Test
    public void cameraReturningNoPictureEndsTheUpload() {
        WebViewActivity activity = openGranted();
        WebView web = activity.findViewById(R.id.kyWebView);
        // Starts as a non-null value, so the null asserted at the end shows the callback ran with
        // null rather than never ran.
        Uri[][] chosen = {{Uri.EMPTY}};
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // The camera option in the popup opened by onShowFileChooser starts ACTION_IMAGE_CAPTURE.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvBasePhotoCamera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // RESULT_OK with an empty intent carries no picture, so the chooser callback gets null and
        // the upload ends instead of hanging.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent()); // no thumbnail
        assertNull(chosen[0]);
    }
}
