/*
 * Started service that shows a custom playback notification and turns its button presses into
 * EventBus events. On Android O and later, onCreate creates the notification channel when
 * findChannel returns null. showPlaybackNotification posts on that channel and puts the service in
 * the foreground. Both notification buttons carry PendingIntents that start this same service, so
 * a press comes back through onStartCommand, which dispatches on the intent action. The toggle and
 * stop actions post f_2 and e_2 events built with 28 to the default bus.
 */
package com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage;

import support.NotificationChannelFactory;

import org.greenrobot.eventbus.EventBus;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import app.notification.NotificationChannels;
import com.facebook.e_2;
import com.facebook.f_2;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

public class EditingService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it is driven only by start intents.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel existingChannel = NotificationChannelFactory.findChannel(notificationManager);
            // The channel is made once; later creations find it and skip the setup.
            if (existingChannel == null) {
                NotificationChannels.isSupported();
                NotificationChannel channel = NotificationChannelFactory.createChannel(getString(R.string.notification_name));
                channel.setDescription(getString(R.string.notification_description));
                NotificationChannelFactory.configureChannel(channel);
                NotificationChannelFactory.applyChannelSettings(channel);
                NotificationChannels.makePrivate(channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public final void showPlaybackNotification() {
        // Builds the notification from the notification_edit layout and promotes the service to
        // the foreground under id 2.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_edit);
        remoteViews.setImageViewResource(R.id.btn_toggle, 2131231833);

        // Posted on the channel onCreate makes.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NotificationChannelFactory.CHANNEL_ID);

        // Build notification
        builder.setSmallIcon(R.drawable.ic_record_video);
        builder.setCategory(Notification.CATEGORY_SERVICE);
        builder.setPriority(Notification.PRIORITY_MIN);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setContent(remoteViews);
        builder.setOngoing(false);
        Notification notification = builder.build();
        // FLAG_AUTO_CANCEL is added after build, so the notification is dismissed when tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        ComponentName thisService = new ComponentName(this, EditingService.class);
        // Tapping btn_toggle starts this service with the toggle_play action, which onStartCommand
        // handles without redrawing the notification.
        Intent deleteIntent = new Intent("com.supereffect.studio.voicechanger.action_toggle_play");
        deleteIntent.setComponent(thisService);
        int requestCode = 0;
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pendingIntent = PendingIntent.getService(this, requestCode, deleteIntent, flags);
        remoteViews.setOnClickPendingIntent(R.id.btn_toggle, pendingIntent);

        Intent quitIntent = new Intent("com.supereffect.studio.voicechanger.action_stop");
        quitIntent.setComponent(thisService);
        // Both PendingIntents use request code 0, but their actions differ, so they stay distinct
        // and FLAG_UPDATE_CURRENT does not make one overwrite the other.
        PendingIntent pendingIntent1 = PendingIntent.getService(this, 0, quitIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_quit, pendingIntent1);

        // Start foreground service and send notification
        startForeground(2, notification);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("voicelog2","EditingService onStartCommand");
        if (intent == null || intent.getAction() == null) {
            // With no intent or action, the notification is shown and then removed along with the
            // foreground state before the service stops.
            showPlaybackNotification();
            stopForeground(true);

            stopSelf();
        } else {
            // Check action of intent
            Log.d("voicelog2","EditingService onStartCommand"+intent.getAction());

            if (intent.getAction().equals("com.supereffect.studio.voicechanger.action_start_play")) {

                showPlaybackNotification();


            } else if (intent.getAction().equals("com.supereffect.studio.voicechanger.action_toggle_play")) {
                // Toggle only posts the event; the notification is not rebuilt here.
                EventBus.getDefault().post(new f_2(28));

            } else if (intent.getAction().equals("com.supereffect.studio.voicechanger.action_pause")) {
                showPlaybackNotification();

            } else if (intent.getAction().equals("com.supereffect.studio.voicechanger.action_stop")) {
                // Stop posts the event and leaves the foreground, removing the notification, but
                // does not call stopSelf.
                EventBus.getDefault().post(new e_2(28));

                stopForeground(true);


            }

        }

        // START_NOT_STICKY: if the process is killed, the service is not recreated until a new
        // start request arrives.
        return START_NOT_STICKY;
    }

}
