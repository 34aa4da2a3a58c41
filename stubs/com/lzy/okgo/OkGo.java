// Stand-in for OkGo (com.lzy.net:okgo; not on Maven Central): the holder of the app's shared OkHttp client
// (OkHttp 3.14.9, served), set up once from the Application.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
