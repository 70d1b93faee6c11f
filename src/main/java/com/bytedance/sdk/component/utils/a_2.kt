package com.bytedance.sdk.component.utils

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The app's own notification-channel helpers that the shrinker merged into this package (not the
 * ad SDK): the services call B() before building their channel and p(channel) after it.
 */
object a_2 {
    // Whether channels exist on this device; the callers already checked, so the result is not read.
    @JvmStatic
    fun B(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    // The channel's notifications stay off the lock screen's public view.
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun p(channel: NotificationChannel) {
        channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PRIVATE
    }
}
