package com.hr.chaoxiaoyiban.im;

import android.app.Application;

/** The IM service, started with the app. */
public class AppService {
    private static final AppService INSTANCE = new AppService();

    public static AppService Instance() {
        return INSTANCE;
    }

    /** The IM client here runs in this process (stubs/imsdk): no server address or keys to set up. */
    public void init(Application application) {
    }
}
