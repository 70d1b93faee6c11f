/*
 * Records every focus change and logs it under LOG_DEBUG. It never pauses or ducks playback
 * itself.
 */
package audiofocus

import android.media.AudioManager
import android.util.Log

/**
 * Focus listener of the effect screens; the screens stop playback themselves in onPause, so the
 * listener only keeps the last focus state.
 */
class AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
    /**
     * Starts as AUDIOFOCUS_GAIN before any callback arrives, so readers assume focus is held.
     */
    var focusChange: Int = AudioManager.AUDIOFOCUS_GAIN

    override fun onAudioFocusChange(focusChange: Int) {
        this.focusChange = focusChange
        Log.d("LOG_DEBUG", "onAudioFocusChange: $focusChange")
    }
}
