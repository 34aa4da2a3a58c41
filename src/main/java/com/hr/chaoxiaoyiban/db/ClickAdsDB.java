package com.hr.chaoxiaoyiban.db;

import android.content.Context;

/** Ad clicks: who clicked which ad and when (Unix seconds). */
public class ClickAdsDB extends AdsDB {

    private static ClickAdsDB instance;

    private ClickAdsDB(Context context) {
        super(context, "click_ads", "user_id", "identity", "ad_id", "click_time");
    }

    public static synchronized ClickAdsDB getClickAdsDB(Context context) {
        // A new application (as in each test) gets a new helper.
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new ClickAdsDB(context);
        }
        return instance;
    }

    public void addClickAdData(String userId, String identity, String adId, String clickTime) {
        add(userId, identity, adId, clickTime);
    }
}
