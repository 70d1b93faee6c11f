/*
 * Calls AlarmReceiver.onReceive directly, first with an unknown action and then with the
 * companion's remind action. The shadowed notification and alarm managers are used to observe the
 * effects. The first call must leave both untouched. The second must post notification 123 and
 * schedule an alarm whose pending intent carries the remind action back to this receiver, so the
 * reminder repeats.
 */
package com.torvozo.videovoicechanger.valsavia.ui.notifydaily;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// The REMIND broadcast posts a reminder and sets the next alarm; any other action does nothing.
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    @Test
    public void theRemindActionPostsAReminderAndSetsTheNextAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        // The notification permission is granted before anything is received.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // The unknown action is sent first, so any notification or alarm seen later can only come
        // from the remind call.
        new AlarmReceiver().onReceive(app, new Intent("other"));
        assertNull(shadowOf(notifications).getNotification(123));
        assertNull(alarms.getNextScheduledAlarm());

        new AlarmReceiver().onReceive(app, new Intent(AlarmReceiver.Companion.getRemindAction()));
        assertNotNull(shadowOf(notifications).getNotification(123));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertNotNull(next);
        // The saved intent of the scheduled PendingIntent shows what the alarm will deliver.
        Intent remind = shadowOf(next.operation).getSavedIntent();
        assertEquals(AlarmReceiver.Companion.getRemindAction(), remind.getAction());
        assertEquals(AlarmReceiver.class.getName(), remind.getComponent().getClassName());
    }
}
