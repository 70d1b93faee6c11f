/*
 * A single completion listener whose kind picks what happens when playback ends. Kind 0 restarts
 * the Christmas dialog's player so its music loops. Kind 1 deselects the remove-noise screen's
 * play button. Any other kind takes the floating voice-message service out of the foreground and
 * clears its playing track.
 */
package app.billing.sale;

import android.content.ComponentCallbacks;
import android.media.MediaPlayer;

import app.binding.VideoRemoveNoiseBinding;

import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity;
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.VoiceMessageFloatWindowService;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * Selects the switch branch; owner must be of the matching type, or the cast in onCompletion
     * throws.
     */
    public final int kind;
    public final ComponentCallbacks owner;

    public MediaCompletionListener(ComponentCallbacks owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ComponentCallbacks owner = this.owner;
        switch (kind) {
            case 0:
                MediaPlayer mediaPlayer2 = ((MerryChristmasDialog) owner).player;
                // player is null when MediaPlayer.create failed in the dialog, so there is nothing
                // to restart.
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                    break;
                }
                break;
            case 1:
                ((VideoRemoveNoiseBinding) ((VideoRemoveNoiseActivity) owner).getBinding()).btnPlay.setSelected(false);
                break;
            default:
                VoiceMessageFloatWindowService voiceMessageFloatWindowService = (VoiceMessageFloatWindowService) owner;
                voiceMessageFloatWindowService.stopForeground(true);
                androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = voiceMessageFloatWindowService.getWindowHelper().getTrackAdapter();
                // Without a track adapter nothing more happens; otherwise the playing id is reset
                // to -1 before notifyDataSetChanged, so the list rebinds with no id set.
                if (adapter != null) {
                    VoiceMessageFloatWindowService.Companion.setPlayingSongId(-1L);
                    adapter.notifyDataSetChanged();
                    break;
                }
                break;
        }
    }
}
