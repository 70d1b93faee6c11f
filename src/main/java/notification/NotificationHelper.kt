/*
 * Builds and posts one reminder per call. It checks the permission first, then makes sure the
 * channel exists, then builds a tap intent that opens the main screen over its parent stack. It
 * posts under a fixed id, so each call replaces the reminder still shown.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Posts the daily reminder on the same channel, with the same look and tap target (the main
 * screen), as DailyNotificationWorker; nothing is posted without the notification permission.
 */
class NotificationHelper(private val context: Context) {
    fun sendNotification(title: String, content: String) {
        // 0 is PackageManager.PERMISSION_GRANTED, and any other answer returns before anything is
        // built or posted.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != 0) {
            return
        }
        // Channels exist only from API 26. Registering an existing id again is allowed: it updates
        // the name and keeps the settings the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel("daily_notification_channel", context.getString(R.string.notification), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls; from API
        // 31 a mutability flag such as FLAG_IMMUTABLE is required.
        val openMain = TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(Intent(context, MainActivity::class.java))
            .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // BigTextStyle lets content longer than one line expand in the shade, and auto-cancel
        // removes the reminder once it is tapped.
        val notification = NotificationCompat.Builder(context, "daily_notification_channel")
            .setSmallIcon(2131231823)
            .setContentTitle(title)
            .setContentText(content)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(openMain)
            .setAutoCancel(true)
            .build()
        // The id is fixed at 123, so a new reminder replaces the old one rather than adding
        // another.
        NotificationManagerCompat.from(context).notify(123, notification)
    }
}
