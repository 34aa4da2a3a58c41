/*
 * Uploads the geofence log entries collected in the shared Constants.geofenceLogList on a
 * repeating alarm. onStartCommand reads the interval, registers the receiver for the ALARM_NAME
 * broadcast and schedules the first alarm. Each broadcast calls sendLog, which posts the whole
 * list when it is not empty. Every outcome of sendLog (success, failure or an empty list)
 * schedules the next alarm, so the cycle keeps going until onDestroy unregisters the receiver.
 */
package com.hr.chaoxiaoyiban.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;

public class GeoFenceService extends Service {

    /**
     * Action string shared by the IntentFilter and every scheduled Intent; the receiver fires only
     * because the two match.
     */
    private static final String ALARM_NAME = "com.hr.chaoxiaoyiban.MyAlarm";

    private AlarmManager alarmManager;
    /**
     * Seconds between uploads, set on each start and read by every reschedule, so a new start
     * command changes the interval of all later alarms.
     */
    private int sendlog_time;

    /**
     * Runs on the main thread for each alarm broadcast and hands off to sendLog.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ALARM_NAME)) {
                Log.e("aaa", "开始发送日志");
                sendLog();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Interval in seconds, 0 if the extra is absent or the intent is null (a sticky restart).
        // For example, 300 gives an alarm 300000 ms from now.
        sendlog_time = intent == null ? 0 : intent.getIntExtra("sendlog_time",0);
        Log.e("aaa", "启动GeoFenceService服务："+ sendlog_time);

        // Fetched here rather than in a constructor because the service context is only usable
        // once the service is running; sendLog's callbacks rely on this field being set.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        IntentFilter filter = new IntentFilter(ALARM_NAME);
        registerReceiver(receiver, filter);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent every time, so
        // each new alarm replaces the pending one instead of stacking another. RTC_WAKEUP with
        // setAndAllowWhileIdle lets it fire while the device sleeps or idles. The delay is int
        // arithmetic in milliseconds.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + sendlog_time*1000, PendingIntent.getBroadcast(GeoFenceService.this, 0, new Intent(ALARM_NAME), PendingIntent.FLAG_UPDATE_CURRENT));

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 发送日志
     */
    private void sendLog() {

        Log.e("aaa", "size--->"+ Constants.geofenceLogList.size());

        if (!Constants.geofenceLogList.isEmpty()) {
            // Records the newest entry before the upload, whatever its result.
            Constants.lastGeofenceLog = Constants.geofenceLogList.get(Constants.geofenceLogList.size() - 1);

            // The whole list goes in one request, and the list is emptied only in success.
            HttpPost.getStringData(this, ApiPresent.saveGeofenceLog(Constants.geofenceLogList), new SuccessLoadingListenter() {
                @Override
                public void before() {
                }

                @Override
                public void success(String object) {
                    Constants.geofenceLogList.clear();
                    Log.e("aaa", "上传日志成功");

                    // Schedules the next upload only after the response, so at most one request is
                    // in flight per cycle.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + sendlog_time*1000, PendingIntent.getBroadcast(GeoFenceService.this, 0, new Intent(ALARM_NAME), PendingIntent.FLAG_UPDATE_CURRENT));
                }

                @Override
                public void fail(String error) {
                    // The list is kept and sent again at the next interval.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + sendlog_time*1000, PendingIntent.getBroadcast(GeoFenceService.this, 0, new Intent(ALARM_NAME), PendingIntent.FLAG_UPDATE_CURRENT));
                }
            });
        } else {
            //如果列表数据为空，继续触发下次的广播
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + sendlog_time*1000, PendingIntent.getBroadcast(GeoFenceService.this, 0, new Intent(ALARM_NAME), PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

}
