/*
 * Static helpers to look up, create and set up the recorder channel, all keyed by CHANNEL_ID.
 * Sound, vibration and badge settings must be applied before the channel is registered with the
 * NotificationManager.
 */
package support;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of the recorder's foreground notification (API 26+): quiet, no badge.
 */
public final class NotificationChannelFactory {
    public static final String CHANNEL_ID = "record_channel";

    private NotificationChannelFactory() {
    }

    public static NotificationChannel findChannel(NotificationManager manager) {
        // Returns null while no channel with this id is registered.
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    public static NotificationChannel createChannel(String name) {
        // IMPORTANCE_LOW shows the notification without making a sound.
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    // An ongoing recording notification is updated every toggle, so it must not make a sound.
    public static void configureChannel(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    public static void applyChannelSettings(NotificationChannel channel) {
        // The recording notification then puts no badge on the launcher icon.
        channel.setShowBadge(false);
    }
}
