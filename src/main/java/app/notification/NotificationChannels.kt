package app.notification

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The app's own notification-channel helpers, which the shrinker had merged into an ad SDK's
 * package: the services call isSupported() before building their channel and makePrivate(channel)
 * after it.
 */
object NotificationChannels {
    // Whether channels exist on this device; the callers already checked, so the result is not read.
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    // The channel's notifications stay off the lock screen's public view.
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun makePrivate(channel: NotificationChannel) {
        channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PRIVATE
    }
}
