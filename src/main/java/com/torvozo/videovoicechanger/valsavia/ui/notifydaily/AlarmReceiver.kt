/*
 * Handles a broadcast by showing a randomly chosen reminder notification and then scheduling the
 * next alarm. On each receive it builds four title and content pairs from string resources, with
 * literal text used when the context is null. Only intents whose action equals remindAction send
 * anything. sharePref is a lateinit field that must be injected before a remind intent arrives, or
 * reading it throws.
 */
package com.torvozo.videovoicechanger.valsavia.ui.notifydaily

import android.content.Context
import android.content.Intent
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import notification.BaseReceiver
import notification.NotificationHelper
import app.prefs.AppPreferences as SharePreferences

class AlarmReceiver : BaseReceiver() {
    companion object {
        /**
         * The companion's class name with ".REMIND" appended; an intent must carry exactly this
         * action to produce a notification.
         */
        val remindAction = Companion::class.java.name + ".REMIND"
    }

    @Inject
    lateinit var sharePref: SharePreferences

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Each pair is title first and content second, matching the order passed to
        // sendNotification.
        val reminderMessages = arrayListOf(
            Pair(
                context?.getString(R.string.daily_notification_titlte_1)
                    ?: "Sing like a vocalist 🌟🌟",
                context?.getString(R.string.daily_notification_content_1)
                    ?: "by just one tap 👉👉👉"
            ),
            Pair(
                context?.getString(R.string.daily_notification_titlte_2) ?: "\uD83C\uDF99\uFE0F30+ best voichanger\uD83C\uDF99\uFE0F",
                context?.getString(R.string.daily_notification_content_2)
                    ?: "Try it now 👉 👉"
            ),
            Pair(
                context?.getString(R.string.daily_notification_titlte_3) ?: "Helium, robot, giant,... 🤖🤖",
                context?.getString(R.string.daily_notification_content_3)
                    ?: "Change your voice right now🏇"
            ),
            Pair(
                context?.getString(R.string.daily_notification_titlte_4) ?: "A 📲Simple Interface💖",
                (context?.getString(R.string.daily_notification_content_4)
                    ?: "simple and elegant reader screen which has the essential controls")
            )
        )

        if (intent?.action == remindAction) {
            // random() picks one of the four pairs; the list is never empty, so it cannot throw.
            val reminder = reminderMessages.random()
            context?.let {
                val notificationHelper = NotificationHelper(it)
                notificationHelper.sendNotification(reminder.first, reminder.second)
                // true once three days have passed since the app was first opened
                val nextRandomTime = System.currentTimeMillis() >
                    sharePref.preferences.getLong("time_first_time_open_app", 0L) + TimeUnit.DAYS.toMillis(3)
                // schedule receives that boolean: with the first open stored as T, now at T+2 days
                // gives false and T+4 days gives true; a missing key reads as 0, which gives true.
                AlarmScheduler(it).schedule(nextRandomTime)
            }
        }
    }
}
