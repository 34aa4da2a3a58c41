/*
 * Checks that GeoFenceService, when restarted by the system with a null intent in onStartCommand,
 * still schedules an alarm.
 */
package com.hr.chaoxiaoyiban.service;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The geofence-log service when the system restarts it (a sticky service gets a null intent). */
@RunWith(RobolectricTestRunner.class)
public class GeoFenceServiceTest {

    @Test
    public void restartWithNullIntentArmsTheAlarm() {
        GeoFenceService service = Robolectric.buildService(GeoFenceService.class).create().get();
        // A null intent, flags 0 and start id 1 mirror a sticky restart; the call must not throw.
        service.onStartCommand(null, 0, 1);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // peekNextScheduledAlarm is non-null only if the service set an alarm through
        // AlarmManager.
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
