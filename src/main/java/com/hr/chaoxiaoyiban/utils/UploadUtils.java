/*
 * Reads every stored click row and show row, and posts both lists in one request built by
 * ApiPresent.uploadAdData. On success each table is deleted up to the "_id" of its last uploaded
 * row. When both lists are empty nothing is sent, and a failure leaves all rows for a later call.
 */
package com.hr.chaoxiaoyiban.utils;

import android.content.Context;

import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.db.ClickAdsDB;
import com.hr.chaoxiaoyiban.db.ShowAdsDB;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;

import java.util.List;
import java.util.Map;

/** Sends the ad clicks and shows kept on the device; they are dropped once the server has them. */
public class UploadUtils {

    public static void uploadClickAdNumData(Context context) {
        final ClickAdsDB clickDB = ClickAdsDB.getClickAdsDB(context);
        final ShowAdsDB showDB = ShowAdsDB.getShowAdsDB(context);
        final List<Map<String, String>> clicks = clickDB.getAll();
        final List<Map<String, String>> shows = showDB.getAll();
        if (clicks.isEmpty() && shows.isEmpty()) {
            return;
        }
        HttpPost.getStringData(context, ApiPresent.uploadAdData(clicks, shows), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                // Only the uploaded rows go: ones added meanwhile have higher ids.
                if (!clicks.isEmpty()) {
                    // The last row's "_id" is the bound, so getAll must list rows with the highest
                    // uploaded id last.
                    clickDB.deleteUpTo(clicks.get(clicks.size() - 1).get("_id"));
                }
                if (!shows.isEmpty()) {
                    showDB.deleteUpTo(shows.get(shows.size() - 1).get("_id"));
                }
            }

            @Override
            public void fail(String msg) {
            }
        });
    }
}
