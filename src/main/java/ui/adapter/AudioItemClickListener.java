/*
 * Click listener bound to one Audio item and an action code; on click it picks one of the
 * adapter's two callbacks by that code and passes the item to it.
 */
package ui.adapter;

import android.view.View;

import app.ui.audio.AudiosCallback;

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio;

public final class AudioItemClickListener implements View.OnClickListener {
    public final Audio audio;
    public final MyAudioAdapter adapter;
    public final int action;

    public AudioItemClickListener(MyAudioAdapter myAudioAdapter, Audio audio, int action) {
        this.action = action;
        this.adapter = myAudioAdapter;
        this.audio = audio;
    }

    @Override
    public final void onClick(View view) {
        AudiosCallback audiosCallback;
        // 0 selects the item callback, any other value the action callback
        switch (this.action) {
            case 0:
                audiosCallback = this.adapter.onItemClick;
                break;
            default:
                audiosCallback = this.adapter.onMoreClick;
                break;
        }
        // The callback is read from the adapter at click time, not at construction, so one set
        // later still fires; if none is set the click does nothing.
        if (audiosCallback != null) {
            audiosCallback.invoke(this.audio);
        }
    }
}
