/*
 * Computes the next reminder time from the current clock and gives it to AlarmManager as a single
 * wake-up alarm for AlarmReceiver. Every call uses the same request code and intent with
 * FLAG_UPDATE_CURRENT. So each call replaces the alarm set by the previous one instead of adding
 * another.
 */
package com.torvozo.videovoicechanger.valsavia.ui.notifydaily

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import kotlin.random.Random

/**
 * Sets the next reminder alarm for AlarmReceiver: the next 9:00 or 20:00 slot, the same windows as
 * the daily worker. With randomTime the alarm falls anywhere in that slot's first hour.
 */
class AlarmScheduler(private val context: Context) {
    fun schedule(randomTime: Boolean) {
        val now = Calendar.getInstance()
        val next = Calendar.getInstance().apply {
            set(Calendar.MINUTE, if (randomTime) Random.nextInt(60) else 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.HOUR_OF_DAY, if (now.get(Calendar.HOUR_OF_DAY) < 9) 9 else 20)
            // Example: at 21:30 the hour test picks 20:xx today, which is not after now, so the
            // alarm moves to 9:xx tomorrow. At 8:10 it stays 9:xx today. With randomTime at 20:40
            // and a drawn minute of 15, 20:15 has already passed, so the alarm also goes to
            // tomorrow.
            if (!after(now)) {
                // Both of today's slots have passed: tomorrow morning.
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 9)
            }
        }
        val intent = Intent(context, AlarmReceiver::class.java).setAction(AlarmReceiver.remindAction)
        val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // This uses set rather than an exact alarm, so the system may deliver the alarm somewhat
        // after the computed time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, next.timeInMillis, pending)
    }
}
