/*
 * Sets up process-wide state when the application starts: it keeps a static context, initialises
 * shared preferences, and runs the remaining library setup only when the privacy-policy flag is
 * already set. That setup builds the Picasso singleton on OkGo's HTTP client, so OkGo is
 * initialised first, and it ends by probing for the fingerprint API and saving the result.
 */
package com.hr.chaoxiaoyiban;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.http.ImageDownLoader;
import com.hr.chaoxiaoyiban.http.OkGoInit;
import com.hr.chaoxiaoyiban.im.AppService;
import com.lzy.okgo.OkGo;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends Application {

    /**
     * Assigned in onCreate, so getContext returns null before the application has been created.
     */
    private static Context context;


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        //SharedPreferences初始化
        GetData.initShp(this);
        // When the flag is false, no HTTP, image, IM or crash-report setup happens here.
        if (Constants.PRIVACY_POLICY_OK) {
            initOnPrivacyOk();
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public void initOnPrivacyOk() {
        //封装获取数据工具类初始化
        GetData.init(this);
        //初始化okgo
        OkGoInit.initOkGo(this);
        //图片加载封装
        initPicasso();
        //IM服务初始化
        AppService.Instance().init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        //指纹功能的可用状态
        haveFingerClass();
    }

    private void initPicasso() {
        Picasso picasso = new Picasso.Builder(this).downloader(new ImageDownLoader(OkGo.getInstance().getOkHttpClient()))
                .loggingEnabled(true).build();
        Picasso.setSingletonInstance(picasso);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so the extra dex files are loaded before any later setup.
        MultiDex.install(this);
    }


    public static Context getContext() {
        return context;
    }


    private void haveFingerClass() {
        try {
            // A lookup by name instead of a direct reference means a platform without the class
            // reaches the catch rather than failing to load.
            Class.forName("android.hardware.fingerprint.FingerprintManager");
            Constants.HAS_FINGERPRINT_API = true;
        } catch (ClassNotFoundException e) {
            Constants.HAS_FINGERPRINT_API = false;
            e.printStackTrace();
        }
        GetData.save(getApplicationContext(), Constants.HAS_FINGERPRINT_API_KEY, Constants.HAS_FINGERPRINT_API);
    }

}
