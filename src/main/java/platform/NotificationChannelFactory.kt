/*
 * Returns a new channel object on each call, which takes effect only once it is passed to
 * NotificationManager. Its English name stays until the same id is registered again with another
 * name. It works only on API 26 and later, where NotificationChannel exists.
 */
package platform

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi

/**
 * Builds the channel the daily reminder notifications are posted on, so it exists from the first
 * start; DailyNotificationWorker later registers it again under the same id with the localized name.
 */
object NotificationChannelFactory {
    @RequiresApi(26)
    @JvmStatic
    fun buildChannel(): NotificationChannel =
        NotificationChannel("daily_notification_channel", "Notification", NotificationManager.IMPORTANCE_DEFAULT)
}
