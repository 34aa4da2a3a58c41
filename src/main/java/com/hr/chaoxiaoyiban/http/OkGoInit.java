package com.hr.chaoxiaoyiban.http;

import android.app.Application;

import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Sets up OkGo with the app's OkHttp client, used by HttpPost and by Picasso's ImageDownLoader. */
public class OkGoInit {

    public static void initOkGo(Application app) {
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build());
    }
}
