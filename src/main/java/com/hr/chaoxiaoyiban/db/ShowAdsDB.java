package com.hr.chaoxiaoyiban.db;

import android.content.Context;

/** Ad shows: who saw which ad, when (formatted date) and for how many seconds. */
public class ShowAdsDB extends AdsDB {

    private static ShowAdsDB instance;

    private ShowAdsDB(Context context) {
        super(context, "show_ads", "user_id", "identity", "ad_id", "show_date", "duration");
    }

    public static synchronized ShowAdsDB getShowAdsDB(Context context) {
        // A new application (as in each test) gets a new helper.
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new ShowAdsDB(context);
        }
        return instance;
    }

    public void addShowAdData(String userId, String identity, String adId, String showDate, String duration) {
        add(userId, identity, adId, showDate, duration);
    }
}
