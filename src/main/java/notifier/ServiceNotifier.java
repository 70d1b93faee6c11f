/*
 * Rebuilds the recorder notification on each call and passes it to startForeground, which shows it
 * and keeps the service in the foreground. service must hold the running Service before the first
 * call. Once either public flag is true, every later call returns at once.
 */
package notifier;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService;
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import support.NotificationChannelFactory;

/**
 * The recorder's foreground notification (id given at construction): keeps RecordService in the
 * foreground while it records and shows whether it records or is paused. Once cancelled or
 * stopped it is not shown again.
 */
public final class ServiceNotifier {
    public final int id;
    /**
     * Typed as Object but cast to Service on each update, so anything else throws
     * ClassCastException.
     */
    public Object service;
    public Object notificationManager;
    public boolean cancelled;
    public boolean stopped;

    public ServiceNotifier(int id) {
        this.id = id;
    }

    public void updateNotification(boolean recording) {
        // Checked before anything is built, so a cancelled or stopped notifier does no work.
        if (cancelled || stopped) {
            return;
        }
        Service owner = (Service) service;
        // A tap brings the record screen back.
        PendingIntent open = PendingIntent.getActivity(owner, 0, new Intent(owner, RecordActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Read from the service's static flag when this call runs, so the text shows the state at
        // that moment; a later toggle needs another call.
        boolean paused = RecordService.paused;
        // On API 26 and later the channel must already be registered under this id for the
        // notification to show.
        Notification notification = new NotificationCompat.Builder(owner, NotificationChannelFactory.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(owner.getString(R.string.notification_name))
                .setContentText(owner.getString(paused ? R.string.pause : R.string.recording))
                .setContentIntent(open)
                .setOngoing(true)
                .build();
        // The same id every time, so each call replaces the shown notification instead of adding
        // one.
        owner.startForeground(id, notification);
    }
}
