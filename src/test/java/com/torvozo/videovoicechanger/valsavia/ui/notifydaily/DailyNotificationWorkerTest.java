/*
 * Checks the daily reminder that App.onCreate schedules and what the worker posts. Scheduling
 * stores the request id under work_request_id. The first test polls for that id and checks that
 * WorkManager knows it. It then calls onCreate again and checks that neither the id nor the count
 * of tagged work changes. The second test sets the default time zone so that it is 9 o'clock now
 * and runs doWork on its own thread. It polls for notification 123 and checks its channel and that
 * its content intent ends on MainActivity.
 */
package com.torvozo.videovoicechanger.valsavia.ui.notifydaily;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.torvozo.videovoicechanger.valsavia.ui.App;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// App.onCreate schedules DailyNotificationWorker once; the worker posts the daily reminder.
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationWorkerTest {
    /**
     * Polls the shared preferences for up to 10 s and returns null if no id appears in that time.
     */
    private static String storedRequestId(Application app) throws InterruptedException {
        String id = null;
        // The request is enqueued on Dispatchers.IO.
        for (long end = System.currentTimeMillis() + 10000; id == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            id = app.getSharedPreferences("shared_preferences_app", 0).getString("work_request_id", null);
        }
        return id;
    }

    @Test
    public void startingTwiceSchedulesTheWorkerOnce() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        String id = storedRequestId(app);
        assertNotNull(id);
        // getWorkInfoById returns a future, and get() blocks until WorkManager answers.
        assertNotNull(WorkManager.getInstance(app).getWorkInfoById(UUID.fromString(id)).get());

        // WorkManager is one per JVM, so earlier tests' apps may have enqueued theirs too: count before.
        String tag = DailyNotificationWorker.class.getName();
        int enqueued = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size();
        // A second start finds the stored request alive and leaves it.
        app.onCreate();
        shadowOf(getMainLooper()).idle();
        // The second onCreate may enqueue off the main thread, so the test waits a second before
        // comparing.
        Thread.sleep(1000);
        assertEquals(id, storedRequestId(app));
        assertEquals(enqueued, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size());
    }

    @Test
    public void theWorkerPostsTheReminderThatOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A zone where it is now 9 o'clock, inside the morning window.
        int offset = Math.floorMod(9 - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
        TimeZone zone = TimeZone.getDefault();
        // Offsets above 12 become negative: at 20 UTC floorMod gives 13, used as −11, where it is
        // also 9. The old default is kept so it can be restored.
        TimeZone.setDefault(new SimpleTimeZone((offset > 12 ? offset - 24 : offset) * 3600000, "nine"));
        // The parameters are built by hand with a random id, empty input and no tags, which is all
        // the constructor here gets.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, null, null, null, null, null);
        // doWork never returns (it sleeps a minute and checks again): run it and interrupt it.
        Thread worker = new Thread(() -> new DailyNotificationWorker(app, params).doWork());
        worker.start();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        try {
            for (long end = System.currentTimeMillis() + 10000; notification == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
                notification = shadowOf(manager).getNotification(123);
            }
        } finally {
            // Stops the worker and restores the zone even if the wait throws, so later tests run
            // on the original default.
            worker.interrupt();
            TimeZone.setDefault(zone);
        }
        assertNotNull(notification);
        assertEquals("daily_notification_channel", notification.getChannelId());
        assertEquals(2131231823, notification.getSmallIcon().getResId());
        // The content intent may hold a stack of intents or a single one, and either way the last
        // intent is the activity that opens.
        List<android.content.Intent> intents = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? Collections.singletonList(shadowOf(notification.contentIntent).getSavedIntent())
                : java.util.Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
        assertEquals(MainActivity.class.getName(), intents.get(intents.size() - 1).getComponent().getClassName());
    }
}
