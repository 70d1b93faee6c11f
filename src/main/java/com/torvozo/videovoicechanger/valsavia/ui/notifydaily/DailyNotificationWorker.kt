/*
 * Runs as a WorkManager worker that, once started, polls the clock once a minute and posts a
 * reminder notification during two fixed hour windows. The hour of the last post is kept in
 * SharedPreferences, so a qualifying hour gets at most one notification, even if the worker is
 * started again. Each post picks one of three title and text pairs at random, creates the channel
 * on API 26 and above, and opens MainActivity with its parent back stack when tapped. The fixed
 * notification id means a new post replaces one still shown.
 */
package com.torvozo.videovoicechanger.valsavia.ui.notifydaily

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import java.util.Calendar

class DailyNotificationWorker(ctx: Context, params: WorkerParameters) :
    Worker(ctx, params) {
    /**
     * Mode 0 is Context.MODE_PRIVATE; the file holds the day and hour of the last post.
     */
    val prefs: SharedPreferences =
        ctx.getSharedPreferences("daily_notification_prefs", 0)

    /**
     * Never returns normally: every pass sleeps a minute and checks again, without adding a stack
     * frame.
     */
    override tailrec fun doWork(): Result {
        val hourNow: Int
        prefs.getInt("last_day_notification", 0)
        // The default of -1 never equals a real hour, so on a first run the first pass inside a
        // window posts. Example: stored 9 and now 9 skips, but at 10 the hours differ and it posts
        // again, so each window can post twice.
        val hours = prefs.getInt("last_hour_notification", -1)

        val calendar2 = Calendar.getInstance()
        calendar2.get(Calendar.DAY_OF_YEAR)

        // HOUR_OF_DAY runs 0 to 23 in the device's local time zone.
        hourNow = calendar2.get(Calendar.HOUR_OF_DAY)
        // At most once per hour, only in the morning (9-10) and evening (20-21) windows
        if (hours != hourNow) {
            // Without the notification permission nothing is recorded, so a later pass can still
            // post in the same hour.
            if ((hourNow in 9..10 || hourNow in 20..21) && ContextCompat.checkSelfPermission(applicationContext,
                    android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            ) {
                val now = Calendar.getInstance()
                val day: Int = now.get(Calendar.DAY_OF_YEAR)
                prefs.edit().apply {
                    putInt("last_day_notification", day)
                    apply()
                }
                // This stored hour is what the check above compares against on every later pass.
                val hour: Int = now.get(Calendar.HOUR_OF_DAY)
                prefs.edit().apply {
                    putInt("last_hour_notification", hour)
                    apply()
                }

                val context: Context = applicationContext
                // Destructuring takes the pair picked at random, so the title and the text always
                // come from the same pair.
                val (title3, bigText3) = listOf(
                    context.getString(R.string.daily_notification_titlte_1) to context.getString(R.string.daily_notification_content_1),
                    context.getString(R.string.daily_notification_titlte_2) to context.getString(R.string.daily_notification_content_2),
                    context.getString(R.string.daily_notification_titlte_3) to context.getString(R.string.daily_notification_content_3),
                ).random()
                // Channels only exist from API 26. Creating a channel whose id already exists
                // keeps the existing channel rather than adding a second one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                        NotificationChannel("daily_notification_channel", context.getString(R.string.notification), NotificationManager.IMPORTANCE_DEFAULT)
                    )
                }
                // The small icon is the raw resource id the app shipped with. The back stack is
                // MainActivity's parents then MainActivity, on a fresh task.
                val notif = NotificationCompat.Builder(context, "daily_notification_channel")
                    .setSmallIcon(2131231823)
                    .setContentTitle(title3).setContentText(bigText3)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                    .setStyle(NotificationCompat.BigTextStyle().bigText(bigText3))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(TaskStackBuilder.create(context).addNextIntentWithParentStack(Intent(context, MainActivity::class.java))
                        .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true)
                    .build()
                // Id 123 is fixed, so each post replaces the previous one instead of stacking.
                NotificationManagerCompat.from(context).notify(123, notif)
            }
        }
        // Check again in a minute
        Thread.sleep(60 * 1000L)
        // An interrupt during the sleep throws InterruptedException out of doWork.
        return doWork()
    }
}
