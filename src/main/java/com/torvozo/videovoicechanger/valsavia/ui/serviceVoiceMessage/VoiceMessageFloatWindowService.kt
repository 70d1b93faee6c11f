/*
 * Shows floating overlay windows through a lazily built FloatWindowController and refreshes their
 * track list whenever an effect edit, a ConfigValue post or a song deletion arrives on the
 * EventBus. onCreate registers for events first, then either initialises the windows when overlay
 * permission is granted or stops the service. onDestroy releases the player, unregisters both the
 * service and the controller, and removes any window that is still visible. A stop action sent
 * through onStartCommand clears the shared playingSongId, stops playback and redraws the track
 * list.
 */
package com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import android.provider.Settings
import android.view.View
import app.config.ConfigValue
import events.EffectEditedEvent
import events.SongDeletedEvent
import app.voicemessage.ui.FloatWindowController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceMessageFloatWindowService : Service() {
    var mediaPlayer: MediaPlayer? = null
    /**
     * Built on first access, so if onCreate stopped the service without calling init, the reads in
     * onDestroy are what create the controller.
     */
    val windowHelper by lazy {
        FloatWindowController(this)
    }
    override fun onBind(intent: Intent): IBinder? {
        return null

    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)

        // The floating views can only be shown with the overlay permission
        if(Settings.canDrawOverlays(this)) {
            windowHelper.init()
        }else{
            // stopSelf still leads to onDestroy, where the EventBus registration made above is
            // undone.
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        mediaPlayer?.release()
        mediaPlayer = null
        EventBus.getDefault().unregister(this)
        windowHelper.apply {
            val mView = expandedView
            // A window is removed only when it exists and is VISIBLE; null or hidden views are
            // skipped.
            if (mView != null && mView.visibility == View.VISIBLE) {
                windowManager.removeView(expandedView)
            }
            val mCloseView = closeView
            if (mCloseView != null && mCloseView.visibility == View.VISIBLE) {
                windowManager.removeView(closeView)
            }
            EventBus.getDefault().unregister(windowHelper)
            trackAdapter?.onDestroy()
        }
    }
    /**
     * All three handlers run on the main thread because refreshing the tracks touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewEffectEdited(event: EffectEditedEvent) {
        windowHelper.startRefreshingTracks()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewRecord(event: ConfigValue) {
        windowHelper.startRefreshingTracks()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongDeleted(event: SongDeletedEvent) {
        windowHelper.startRefreshingTracks()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if  (intent?.action == "com.supereffect.studio.voicechanger.voicemessagestop") {
            stopForeground(true)

            // -1L is the companion's starting value, so this returns the shared id to its no-song
            // state before the adapter redraws its rows.
            playingSongId = -1L

            mediaPlayer?.stop()
            windowHelper.trackAdapter?.notifyDataSetChanged()
        }
        return super.onStartCommand(intent, flags, startId)
    }
    companion object {
        var playingSongId = -1L

    }
}
