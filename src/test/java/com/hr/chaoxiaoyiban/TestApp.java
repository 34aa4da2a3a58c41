package com.hr.chaoxiaoyiban;

import com.a1anwang.okble.beacon.OKBLEBeaconManager;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.luck.picture.lib.model.PictureConfig;
import com.lzy.okgo.OkGo;
import com.squareup.picasso.Picasso;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import cn.droidlover.basic.base.BaseAppManager;
import imsdk.ChatClient;
import imsdk.VoipClient;
import okhttp3.OkHttpClient;
import standin.server.StandInServer;

/**
 * The App under every test (robolectric.properties). Statics (Constants, the stand-ins' singletons)
 * outlive a test's Application, so each test starts from what a fresh process holds, and no
 * request of one test is answered in the next.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        GetData.init(this); // the session as the (fresh) preferences hold it: none
        Constants.geofenceLogList.clear();
        Constants.lastGeofenceLog = null;
        Constants.NOTICE_NUM = Constants.Visitor_NUM = Constants.SIGN_NUM = Constants.LEAVE_NUM = Constants.TOPIC_NUM = 0;
        set(DebouncingOnClickListener.class, "enabled", null, true); // a click left pending re-enables only at idle
        renew(BaseAppManager.getAppManager()); // no activities open
        renew(ChatClient.getInstance()); // the IM server as its data files hold it
        renew(PictureConfig.getPictureConfig());
        set(VoipClient.class, "current", null, null);
        ((List<?>) get(OKBLEBeaconManager.class, "SCANNING", null)).clear();
    }

    /** Gives a stand-in singleton the state of a new one. */
    private static void renew(Object single) {
        try {
            Constructor<?> c = single.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            Object fresh = c.newInstance();
            for (Field f : single.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(single, f.get(fresh));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Waits until every request of the test has been answered or failed: their callbacks are then
     * queued on the main looper, which Robolectric clears, instead of running in the next test.
     */
    @Override
    public void afterTest(Method method) {
        StandInServer.stop();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        for (long end = System.currentTimeMillis() + 10000; client.dispatcher().runningCallsCount() > 0
                && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Picasso picasso = (Picasso) get(Picasso.class, "singleton", null);
        if (picasso != null) { // made from this test's Application: gone with it
            set(Picasso.class, "singleton", null, null);
            picasso.shutdown();
        }
    }

    private static Object get(Class<?> cls, String name, Object owner) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> cls, String name, Object owner, Object value) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
