package com.torvozo.videovoicechanger.valsavia.ui.notifydaily

import A1.NotificationChannelFactory
import Ha.RandomHolder
import K.BigTextStyle
import K.NotificationCompatBuilder
import K.NotificationManagerCompat
import K.NotificationSideChannelService
import K.NotificationTask
import K.ParentActivityResolver
import L.ColorResolver
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bytedance.sdk.component.utils.a_2
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import qa.AgePair
import ra.CollectionsHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.NoSuchElementException

/**
 * Worker that posts at most one daily reminder notification per clock hour inside the allowed
 * windows, then re-checks every minute for as long as the worker runs.
 */
class DailyNotificationWorker(ctx: Context, params: WorkerParameters) :
    Worker(ctx, params) {
    /**
     * Holds the last notified day and hour, so a repeated check within the same hour posts
     * nothing.
     */
    val prefs: SharedPreferences =
        ctx.getSharedPreferences("daily_notification_prefs", 0)

    /**
     * Never returns normally: every pass sleeps a minute and calls itself again, so each pass adds
     * a stack frame.
     */
    override fun doWork(): Result {
        val hourNow: Int
        prefs.getInt("last_day_notification", 0)
        // -1 means no notification has been posted yet, so the first eligible hour always passes
        // the check below.
        val hours = prefs.getInt("last_hour_notification", -1)

        val calendar2 = Calendar.getInstance()
        calendar2.get(6)

        // Calendar field 11 is HOUR_OF_DAY (0-23); field 6 is DAY_OF_YEAR.
        hourNow = calendar2.get(11)
        // At most once per hour, only in the morning (9-10) and evening (20-21) windows
        if (hours != hourNow) {
            // Result 0 is PERMISSION_GRANTED; without the notification permission nothing is
            // recorded, so a later pass can still post in the same hour.
            if ((hourNow in 9..10 || hourNow in 20..21) && ColorResolver.checkSelfPermission(applicationContext,
                    android.Manifest.permission.POST_NOTIFICATIONS) == 0
            ) {
                // Day and hour are saved before anything is built, so if building or posting
                // throws, this hour is still treated as done.
                val now = Calendar.getInstance()
                val day: Int = now.get(6)
                prefs.edit().apply {
                    putInt("last_day_notification", day)
                    apply()
                }
                val hour: Int = now.get(11)
                prefs.edit().apply {
                    putInt("last_hour_notification", hour)
                    apply()
                }

                val fragment: NotificationManagerCompat =
                    NotificationManagerCompat(applicationContext)
                val context: Context = applicationContext

                val title = context.getString(R.string.daily_notification_titlte_1)
                val bigText = context.getString(R.string.daily_notification_content_1)
                val message1 = AgePair(title, bigText)
                val title1 = context.getString(R.string.daily_notification_titlte_2)
                val bigText1 = context.getString(R.string.daily_notification_content_2)
                val message2 = AgePair(title1, bigText1)
                val title2 = context.getString(R.string.daily_notification_titlte_3)
                val bigText2 = context.getString(R.string.daily_notification_content_3)
                val messages = CollectionsHelper.arrayListOf(arrayOf(message1, message2, AgePair(title2, bigText2)))
                // The list always holds three entries, so this throw cannot happen here; it only
                // keeps random() from indexing an empty list.
                if (messages.isEmpty()) {
                    throw NoSuchElementException("Collection is empty.")
                }
                val size = messages.size
                // Picks one of the three title/content pairs uniformly at random.
                val picked = messages[RandomHolder.platform.getRandom().nextInt(size)] as AgePair
                val title3 = picked.first as CharSequence?
                val bigText3 = picked.second as CharSequence?

                val mBuilder = NotificationCompatBuilder(context, "daily_notification_channel")
                mBuilder.notification.icon = 2131231823
                // Text is passed through the builder's length limit before it is set, both here
                // and for the expanded style below.
                mBuilder.contentText = NotificationCompatBuilder.limitCharSequenceLength(bigText3)
                mBuilder.contentTitle = NotificationCompatBuilder.limitCharSequenceLength(title3)
                val bitmap = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.mipmap.ic_launcher
                )
                // decodeResource returns null when the launcher icon cannot be decoded, so the
                // notification then has no large icon.
                mBuilder.largeIcon = if (bitmap == null) {
                    null
                } else {
                    IconCompat.createWithBitmap(
                        NotificationCompat.reduceLargeIconSize(mBuilder.context, bitmap)
                    )
                }
                val style = BigTextStyle(1)
                style.bigText = NotificationCompatBuilder.limitCharSequenceLength(bigText3)
                mBuilder.setStyle(style)
                mBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
                val i = Intent(applicationContext, MainActivity::class.java)
                val stackContext: Context = applicationContext
                // Back stack: the parent activities of the target, followed by the target itself
                val intents = ArrayList<Intent>()
                // An explicit intent already names its component; otherwise the package manager
                // resolves one, and if none is found no parents are added.
                var component: ComponentName? = i.component
                if (component == null) {
                    component = i.resolveActivity(stackContext.packageManager)
                }
                if (component != null) {
                    // Every parent is inserted at the same index, so the stack ends up ordered
                    // from the outermost parent down to the target.
                    val insertAt = intents.size
                    try {
                        var parent: Intent? = ParentActivityResolver.getParentActivityIntent(stackContext, component)
                        while (parent != null) {
                            intents.add(insertAt, parent)
                            parent = ParentActivityResolver.getParentActivityIntent(stackContext, parent.component)
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                        // A component missing from the manifest while walking parents fails fast
                        // rather than building a partial stack.
                        throw IllegalArgumentException(e)
                    }
                }
                intents.add(i)
                if (intents.isEmpty()) {
                    throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
                }
                val intentArray = intents.toTypedArray()
                // Only the root intent gets these flags: it starts a fresh task, clears any
                // existing one and returns to the home screen on back.
                intentArray[0] = Intent(intentArray[0]).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                )
                // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and swaps
                // in these extras; FLAG_IMMUTABLE stops receivers from changing it.
                mBuilder.contentIntent = PendingIntent.getActivities(
                    stackContext,
                    0,
                    intentArray,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    null
                )
                mBuilder.setAutoCancel(true)
                // Channels exist only on API 26+; the channel has to be registered before posting,
                // or the notification is dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channelId = "daily_notification_channel"
                    a_2.B()
                    val channel = NotificationChannelFactory.create(
                        context.getString(R.string.notification)
                    )
                    // Register the channel with the system
                    val nm: NotificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    nm.createNotificationChannel(channel)
                    // Set the channel ID on the builder
                    mBuilder.channelId = channelId
                }
                val notif = mBuilder.build()
                // Notifications flagged for the side channel are queued there instead of being posted
                if (NotificationCompat.getExtras(notif)?.getBoolean("android.support.useSideChannel")
                    == true
                ) {
                    val task: NotificationTask = NotificationTask(
                        fragment.context.packageName,
                        notif
                    )

                    synchronized(NotificationManagerCompat.sideChannelLock) {
                        if (NotificationManagerCompat.sideChannelManager == null) {
                            NotificationManagerCompat.sideChannelManager = NotificationSideChannelService(
                                fragment.context.applicationContext
                            )
                        }
                        NotificationManagerCompat.sideChannelManager.handler.obtainMessage(0, task).sendToTarget()
                    }

                    // The fixed ID 123 means each post replaces the previous daily notification
                    // instead of stacking.
                    fragment.notificationManager.cancel(null, 123)
                } else {
                    fragment.notificationManager.notify(null, 123, notif)
                }
            }
        }
        // Check again in a minute
        Thread.sleep(60 * 1000L)
        return doWork()
    }
}
