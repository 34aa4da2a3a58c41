/*
 * Hosts a web page in KYWebView and connects it to native features: file and photo upload, QR
 * scanning, payment, Bluetooth beacons, mini-program launch and full-screen video. The page is
 * loaded only once the location and camera permissions are held, either at start-up or when the
 * permission dialog returns. Page JavaScript calls the AndroidJS bridge, which stores callback
 * names in fields; onActivityResult later answers those callbacks and the pending upload callbacks
 * by running javascript: URLs or calling onReceiveValue. The page URL recorded in onPageStarted
 * decides whether a page gets the token, device permissions and location.
 */
package com.hr.chaoxiaoyiban.ui.activity.other;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.a1anwang.okble.beacon.OKBLEBeacon;
import com.a1anwang.okble.beacon.OKBLEBeaconManager;
import com.alibaba.fastjson.JSON;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.dialog.PermissionInfoDialog;
import com.hr.chaoxiaoyiban.dialog.WebPhotoDialogWindow;
import com.hr.chaoxiaoyiban.entity.SortOKBLEBeacon;
import com.hr.chaoxiaoyiban.http.SslWebViewClient;
import com.hr.chaoxiaoyiban.pay.PayUtil;
import com.hr.chaoxiaoyiban.permission.HelpActivity;
import com.hr.chaoxiaoyiban.permission.PermissionsChecker;
import com.hr.chaoxiaoyiban.permission.PermissonsConstant;
import com.hr.chaoxiaoyiban.ui.activity.my.QrCodeScanActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.MyLinkedHashMap;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.KYWebView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each upload callback is filled by the chrome client, resolved once in onClose or
 * onActivityResult, and then set to null.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener, WebPhotoDialogWindow.OnClickListener {

    @BindView(R.id.kyWebView)
    KYWebView kyWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;

    /**
     * Its onClose(position) callback decides between camera, gallery and cancel for a pending
     * upload.
     */
    private WebPhotoDialogWindow photoDialogWindow;//相机相册选项弹窗

    private String url;
    /**
     * Pending upload callback from onShowFileChooser; it expects an array of URIs, or null when
     * the user cancels.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Pending upload callback from the older openFileChooser overloads; it takes a single URI.
     */
    private ValueCallback<Uri> uploadMessage;
    private final static int FILE_CHOOSER_RESULT_CODE = 128;
    private final static int FILE_CAMERA_RESULT_CODE = 129;//跳转拍照
    private final static int SCAN_RESULT_CODE = 130;//跳转扫码
    /**
     * When true, onResume requests the beacon permissions and switches Bluetooth on.
     */
    private boolean isBeacon;//是否去开启beacon页面
    private OKBLEBeaconManager scanManager;
    /**
     * Filled by beaconScanCallback and read by position in onSearchBeacons.
     */
    private MyLinkedHashMap<String, OKBLEBeacon> scanedResults;
    private String title;
    /**
     * Name of a page function that onActivityResult calls with 'success', 'fail' or 'cancel'.
     */
    private String payCallback;//支付平台回调通知
    /**
     * Name of a page function that onActivityResult calls with the scanned text.
     */
    private String scanCallback;//扫描回调
    private String cameraFielPath;
    private volatile String pageUrl;//the page shown now, read on the JS bridge's thread

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Extras are read before initViewsAndEvents runs; isBeacon defaults to false when the
        // extra is absent.
        url = extras.getString("url");
        title = extras.getString("title");
        isBeacon = extras.getBoolean("isBeacon", false);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the window hardware-acceleration flag (value and mask are the same) before the
        // WebView draws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // The native title bar starts hidden; the page can show it again through
        // navbarHidden(false).
        rlBaseTitle.setVisibility(View.GONE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));

        toolbarBack.setOnClickListener(this);

        photoDialogWindow = new WebPhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(this);

        // With both permissions already held, the page loads at once; otherwise it loads only when
        // onActivityResult sees request code 10001 with PERMISSIONS_GRANTED.
        if (PermissionsChecker.checkPermissions(WebViewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)) {
            initWebViewSettings();
        } else {
            try {
                new PermissionInfoDialog(WebViewActivity.this).showDialog(10001, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void loadData() {

    }

    // 返回键：网页能后退则后退，否则关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the WebView history first and closes the activity only when no history
        // is left; keys other than back return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && kyWebView.canGoBack()) {
            kyWebView.goBack();
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !kyWebView.canGoBack()) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onClick(View view) {
        // The toolbar back arrow is the only view given this listener, so the view is not checked;
        // it mirrors the back key.
        if (kyWebView.canGoBack()) {
            kyWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Hands app-scheme links to other apps and reloads payment-page links with a Referer header
     * taken from their redirect_url.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // ACTION_VIEW passes the link to whichever installed app handles the scheme; when
                // none does, startActivity throws, and returning false lets the WebView try the
                // URL itself.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            // The same URL is loaded again with a Referer header; returning true stops the
            // WebView's own load, so the page is not fetched twice.
            if (url.contains("https://wx.tenpay.com")) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("Referer", getParamByUrl(url, "redirect_url"));
                view.loadUrl(url, map);
                return true;
            }
            return false;
        }

        /**
         * 取出url中指定参数所含地址的 协议://主机，取不到时返回空串
         */
        public String getParamByUrl(String url, String parmName) {
            String parmString = parmName + "=";
            if (url.indexOf(parmString) == -1) {
                return "";
            }
            // The value runs to the next '&' or to the end of the URL; a name that also ends
            // another parameter's name (e.g. "xredirect_url=") matches too, since indexOf only
            // searches for "redirect_url=".
            String tmpUrl = url.substring(url.indexOf(parmString) + parmString.length());
            if (tmpUrl.indexOf('&') != -1) {
                tmpUrl = tmpUrl.substring(0, tmpUrl.indexOf("&"));
            }
            try {
                // A malformed or undecodable value throws; the exception is swallowed and the
                // empty string is returned.
                URL url2 = new URL(URLDecoder.decode(tmpUrl, "UTF-8"));//解码
                String host = url2.getHost();
                String protocol = url2.getProtocol();
                return protocol + "://" + host;
            } catch (Exception ex) {
            }
            return "";
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load.
            handler.cancel();
        }
    }

    private class HelloWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second show request while one custom view is up only releases the held callback
            // and returns; the new view is not attached.
            if (mCustomViewCallback != null) {//callback不为空则直接释放再return
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
                return;
            }

            // The video view is wrapped in a black, touch-absorbing holder placed over the whole
            // decor view, so the page underneath cannot receive input.
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            fullscreenContainer = new FullscreenHolder(WebViewActivity.this);
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            setStatusBarVisibility(false);
            mCustomViewCallback = callback;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Without a shown custom view there is nothing to remove, so the callback is not
            // released either.
            if (mCustomView == null) {
                return;
            }
            // Tells the WebView the custom view is gone before the holder is detached, then
            // restores the status bar and portrait orientation.
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }
            setStatusBarVisibility(true);
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.removeView(fullscreenContainer);
            fullscreenContainer = null;
            mCustomView = null;
            kyWebView.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        /**
         * These overloads are not in the public WebChromeClient API; older WebViews call them by
         * name, so their signatures must stay as written.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            openImageChooserActivity(false);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            openImageChooserActivity(false);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            openImageChooserActivity(false);
        }

        /**
         * Android 5.0 以上加载图片的
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this activity now owns the callback and must call
            // onReceiveValue exactly once, in onClose or onActivityResult.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity(fileChooserParams.isCaptureEnabled());
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Every resource the page asks for (for example camera or microphone) is granted
                // only when its origin host equals the app server host.
                if (isAppPage(request.getOrigin().toString())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        /**
         * Location is allowed only for the app's own host; the third argument (true) makes the
         * WebView remember the answer for that origin.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            //location only for the app's own pages
            callback.invoke(origin, isAppPage(origin), true);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * 加载网页的时候出现的进度条
         *
         * @param view
         * @param newProgress
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden with GONE; on lower values only an INVISIBLE bar is made
            // visible, so the visibility check does not match a GONE bar.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.INVISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A page title replaces the title passed in the extras; an empty title leaves the
            // current text.
            if (!TextUtils.isEmpty(title)) {
                toolbarTitle.setText(title);
            }
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not saved here; the URL is passed to another app through ACTION_VIEW.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void initWebViewSettings() {
        // Every setting, the bridge and both clients are set before loadUrl at the end, so the
        // first page already sees them.
        kyWebView.enablecrossdomain41();
        kyWebView.getSettings().setAllowFileAccess(true);
        kyWebView.getSettings().setJavaScriptEnabled(true);//允许JS执行
        // Page scripts reach the AndroidJS methods through the global object named txj_jsNative.
        kyWebView.addJavascriptInterface(new AndroidJS(), "txj_jsNative");
        kyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        kyWebView.getSettings().setUseWideViewPort(true);
        // The whole user agent string is replaced, so pages see only this fixed value.
        kyWebView.getSettings().setUserAgentString("cjxy");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Reflection calls setAllowUniversalAccessFromFileURLs(false); any failure is only
                // printed and the setup continues.
                Method m = kyWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (null != m) {
                    m.invoke(kyWebView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Pages are always fetched from the network instead of the HTTP cache.
        kyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
        // 开启DOM storage API 功能
        kyWebView.getSettings().setAppCacheEnabled(true);
        kyWebView.getSettings().setDomStorageEnabled(true);
        kyWebView.getSettings().setDatabaseEnabled(true);
        kyWebView.getSettings().setBuiltInZoomControls(true);
        kyWebView.setWebChromeClient(mWebChromeClient);
        // The client records each page's URL as it starts, so isAppPage checks in the bridge
        // follow navigation.
        kyWebView.setWebViewClient(new SslWebViewClient(this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });

        kyWebView.getSettings().setDatabaseEnabled(true);
        // A private app directory serves as the geolocation database path, where remembered
        // location decisions are stored.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        Log.e("地址", dir);
        kyWebView.getSettings().setGeolocationDatabasePath(dir);
        kyWebView.getSettings().setDomStorageEnabled(true);
        kyWebView.getSettings().setGeolocationEnabled(true);
        kyWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // Set before the first load so getToken has a URL to check before onPageStarted fires.
        pageUrl = url;
        kyWebView.loadUrl(url);
    }

    // Only pages of the app's own server (the host of Constants.HOST) get the token and the devices.
    private static boolean isAppPage(String pageUrl) {
        String host = Uri.parse(Constants.HOST).getHost();
        return host != null && pageUrl != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    private HelloWebChromeClient mWebChromeClient = new HelloWebChromeClient();

    // 配置全屏幕被WebView 占满的情况时, 设置状态栏的显示
    private void setStatusBarVisibility(boolean visible) {
        // The mask is always FLAG_FULLSCREEN; a value of 0 clears the flag and shows the status
        // bar, while the flag itself hides it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private View mCustomView;
    private FullscreenHolder fullscreenContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Returning true from onTouchEvent consumes touches that reach it, so they do not fall through
     * to the views beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public void onClose(int position) {
        // Positions 0 and 1 start an activity whose result onActivityResult delivers to the
        // pending callback; positions 2 and 3 answer null at once, so the page's file input is not
        // left waiting.
        if (position == 0) {                        // 拍照
            takeCamera();
        }

        if (position == 1) {                        // 相册
            takePhoto();
        }

        if (position == 2 || position == 3) {                                        // 取消
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }

            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
    }

    private void openImageChooserActivity(boolean isFront) {
        // The capture flag from the chooser parameters is passed on to the dialog; the older
        // overloads always pass false.
        photoDialogWindow.showAsDropDown(kyWebView, isFront);
    }

    private void takePhoto() {
        // The chooser result arrives with FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_RESULT_CODE);
    }

    private void takeCamera() {
        // No output file is given, so the camera app returns its picture as a small bitmap in the
        // "data" extra.
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }

    // 转义字符串，使其可安全放入 JS 单引号字符串中
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so that the backslashes added for quotes are not doubled:
        // a'b\c becomes a\'b\\c. A null value stays null.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 is the request code given to PermissionInfoDialog in initViewsAndEvents; every
        // other result falls through to the payment, permission, scan and upload checks below.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            initWebViewSettings();
        } else {
            //支付结果回调
            if (data != null && data.hasExtra("pay_result")) {
                // The result is matched ignoring case; any other value leaves the page's callback
                // uncalled.
                String pay_result = data.getExtras().getString("pay_result");
                if (!TextUtils.isEmpty(pay_result)) {
                    if (pay_result.equalsIgnoreCase("success")) {
                        Log.e("aaa", "云闪付支付成功");
                        kyWebView.loadUrl("javascript:" + payCallback + "('success')");
                    } else if (pay_result.equalsIgnoreCase("fail")) {
                        Log.e("aaa", "云闪付支付失败！");
                        kyWebView.loadUrl("javascript:" + payCallback + "('fail')");
                    } else if (pay_result.equalsIgnoreCase("cancel")) {
                        Log.e("aaa", "用户取消了云闪付支付");
                        kyWebView.loadUrl("javascript:" + payCallback + "('cancel')");
                    }
                }
            }
            // 102 is the request code used for HelpActivity in onResume; a denied beacon
            // permission closes the page.
            if (requestCode == 102) {//权限页面返回后回调
                if (resultCode == HelpActivity.PERMISSIONS_DENIED) {
                    finish();
                }
            }

            // A missing scanResult extra reaches the page as the text null inside quotes.
            if (requestCode == SCAN_RESULT_CODE && data != null) {
                String res = data.getStringExtra("scanResult");
                String escapedRes = escapeJsString(res);
                Log.e("aaa", "javascript:" + scanCallback + "('" + escapedRes + "')");
                kyWebView.loadUrl("javascript:" + scanCallback + "('" + escapedRes + "')");
            }

            // The upload handling below runs only while a file chooser callback is pending.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Any result other than RESULT_OK, including the user backing out, answers null and
            // clears both callbacks.
            if (resultCode != RESULT_OK) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }

                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                return;
            }

            if (requestCode == FILE_CAMERA_RESULT_CODE) {
                // The thumbnail bitmap is written to a cache file, and its file URI is what the
                // page receives; a missing bitmap gives a null answer.
                Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                Uri imgUri = bitmap == null ? null : bitmapToUri(this, bitmap);
                if (uploadMessageAboveL != null) {                                        // 5.0 以上软件调相机
                    uploadMessageAboveL.onReceiveValue(imgUri == null ? null : new Uri[]{imgUri});
                    uploadMessageAboveL = null;
                } else {                                                                // 5.0 以下软件调相机
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(imgUri);
                        uploadMessage = null;
                    }
                }

            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // The newer callback goes through onActivityResultAboveL, which can return several
                // URIs; the older one takes only the single data URI.
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(data);                        // 5.0 以上调相册
                } else if (uploadMessage != null) {                        // 5.0 以下调相册
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
            }
        }
    }

    public Uri bitmapToUri(Context context, Bitmap bitmap) {
        try {
            // Each capture creates a new file named "bitmap...png" in the app cache directory.
            File file = File.createTempFile("bitmap", ".png", context.getCacheDir());
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent intent) {
        // Example: three items picked with no data string give three URIs; when a data string is
        // present it replaces the list with that single URI. With no intent the page gets null.
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The caller checks that uploadMessageAboveL is not null before calling this method.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so Bluetooth is switched on again each time the user returns to a
        // beacon page.
        if (isBeacon) {
            if (PermissionsChecker.checkPermissions(this, PermissonsConstant.IBEACON_PERMISSION)) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {
                    ToastUtil.showShort(this, "手机没有蓝牙模块");
                    return;
                }
                // 把蓝牙设备的状态打开（实质上是：异步打开）
                if (!bluetoothAdapter.isEnabled()) {
                    // enable() returns only whether the request was accepted; the adapter turns on
                    // later, asynchronously.
                    if (!bluetoothAdapter.enable()) {
                        ToastUtil.showShort(this, "蓝牙打开失败");
                    }
                }
            } else {
                // The answer comes back to onActivityResult under request code 102.
                HelpActivity.startActivityForResult(this, 102, PermissonsConstant.IBEACON_PERMISSION);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scan is stopped and the results cleared so the beacon manager no longer holds this
        // activity's callback.
        if (scanManager != null) {
            scanManager.stopScan();
        }
        if (scanedResults != null) {
            scanedResults.clear();
        }
        // Clears remembered SSL decisions and detaches the client before the activity goes away.
        kyWebView.clearSslPreferences();
        kyWebView.setWebViewClient(null);
    }

    //搜索到的beacon结果回调
    OKBLEBeaconManager.OKBLEBeaconScanCallback beaconScanCallback = new OKBLEBeaconManager.OKBLEBeaconScanCallback() {
        @Override
        public void onScanBeacon(OKBLEBeacon okbleBeacon) {
            // The key joins the beacon identifier and the device MAC address, so repeated
            // sightings of one device replace its entry, while devices that share an identifier
            // get separate entries.
            scanedResults.put(okbleBeacon.getIdentifier() + "_" + okbleBeacon.getDevice().getAddress(), okbleBeacon);
        }
    };

    //AndroidJS for interaction between Javascript and Java object
    public class AndroidJS {
        /**
         * Bridge methods run on a WebView background thread, not the UI thread; the token is
         * handed out only while the current page belongs to the app host, and any other page gets
         * an empty string.
         */
        @JavascriptInterface  //sdk17版本以上加上注解
        public String getToken() {
            return isAppPage(pageUrl) ? Constants.TOKEN : "";
        }

        @JavascriptInterface
        public void navbarHidden(final boolean isHidden) {
            // View changes must happen on the UI thread, hence the post through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rlBaseTitle.setVisibility(isHidden ? View.GONE : View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void enableBluetoothAdapter(boolean isOpen) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                ToastUtil.showShort(WebViewActivity.this, "手机没有蓝牙模块");
            } else {
                // Nothing happens when the adapter is already in the requested state; both enable
                // and disable only start an asynchronous change.
                if (isOpen == bluetoothAdapter.isEnabled()) {
                    return;
                }

                // 把蓝牙设备的状态打开（实质上是：异步打开）
                if (isOpen) {
                    if (!bluetoothAdapter.enable()) {
                        ToastUtil.showShort(WebViewActivity.this, "蓝牙打开失败");
                    }
                } else {
                    if (!bluetoothAdapter.disable()) {
                        ToastUtil.showShort(WebViewActivity.this, "蓝牙关闭失败");
                    }
                }
            }
        }

        @JavascriptInterface
        public void goBackPage() {
            finish();
        }

        @JavascriptInterface
        public void startSearchBeacons() {
            // Creates the result map and manager on first use; later calls reuse them, and each
            // call clears earlier results before scanning.
            if (scanedResults == null) {
                scanedResults = new MyLinkedHashMap<>();
            }
            if (scanManager == null) {
                scanManager = new OKBLEBeaconManager(WebViewActivity.this);
                scanManager.setBeaconScanCallback(beaconScanCallback);
            }
            if (scanedResults.size() > 0) {
                scanedResults.clear();
            }
            scanManager.startScanBeacon();
        }

        @JavascriptInterface
        public String onSearchBeacons() {
            // Before any scan has started the page gets an empty JSON array.
            if (scanedResults == null) {
                return "[]";
            }
            int s = scanedResults.size();
            List<SortOKBLEBeacon> okbleBeaconList = new ArrayList<>();
            OKBLEBeacon okbleBeacon;
            for (int i = 0; i < s; i++) {
                // Entries are read by position from 0 to size-1, wrapped so they can be sorted,
                // and returned as a JSON string.
                okbleBeacon = scanedResults.get(i);
                okbleBeaconList.add(new SortOKBLEBeacon(okbleBeacon));
            }
            Collections.sort(okbleBeaconList);
            return JSON.toJSONString(okbleBeaconList);
        }

        @JavascriptInterface
        public void stopSearchBeacons() {
            // Does nothing if no scan has started; otherwise it clears the results and stops the
            // scan.
            if (scanManager == null || scanedResults == null) {
                return;
            }
            if (scanedResults.size() > 0) {
                scanedResults.clear();
            }
            scanManager.stopScan();
        }

        // 清除全部已存在的beacons信息
        @JavascriptInterface
        public void clearBeacons() {
            // Clears the results but leaves the scan running, so new sightings fill the map again.
            if (scanedResults == null) {
                return;
            }
            if (scanedResults.size() > 0) {
                scanedResults.clear();
            }
        }

        @JavascriptInterface
        public void toMiniapp(String appid, String path, int miniprogramType) {

            IWXAPI api = WXAPIFactory.createWXAPI(WebViewActivity.this, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = appid; // 小程序原始id
            req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // miniprogramType 1 opens the test build and 2 the preview build; every other value,
            // such as 0, opens the release build.
            if (miniprogramType == 1) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;// 可选打开 开发版，体验版和正式版
            } else if (miniprogramType == 2) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 可选打开 开发版，体验版和正式版
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            }
            api.sendReq(req);
        }

        @JavascriptInterface
        public void scan(String callback) {
            // Stores the page callback; the scan activity's result returns under SCAN_RESULT_CODE
            // and is passed to it in onActivityResult.
            scanCallback = callback;
            Bundle bundle = new Bundle();
            bundle.putBoolean("iscran", true);
            readyGoForResult(QrCodeScanActivity.class, SCAN_RESULT_CODE, bundle);
        }

        @JavascriptInterface
        public void pay(String payType, String payConfig, String callback) {
            Log.e("aaa", "payType = " + payType);
            Log.e("aaa", "payConfig = " + payConfig);
            Log.e("aaa", "callback = " + callback);
            // Stored so that a payment result returned to onActivityResult can call the page
            // function; PayUtil also gets the callback name and the WebView.
            payCallback = callback;
            PayUtil.getInstance(WebViewActivity.this, kyWebView).toPay(payType, payConfig, callback);
        }
    }
}
