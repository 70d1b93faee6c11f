package app.notification

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Schedules the daily notification worker (App calls it WorkerScheduler). The enqueued request's id
 * is kept in prefs under "work_request_id", which App reads to decide whether to schedule again.
 */
class DailyReminderState(@JvmField val context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = prefs

    // Set while a scheduling job is pending; the job clears it once the request is enqueued.
    @JvmField
    var scheduled = false

    fun schedule() {
        if (scheduled) return
        scheduled = true
        CoroutineScope(Dispatchers.IO).launch { DailyNotificationScheduleJob(this@DailyReminderState, null).invoke(this, null) }
    }
}
