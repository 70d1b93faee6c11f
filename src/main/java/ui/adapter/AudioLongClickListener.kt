/*
 * Passes a long-pressed row's audio to the adapter's callback.
 */
package ui.adapter

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

/**
 * Long press on a studio audio row: hands the audio to the adapter's long-press callback.
 */
class AudioLongClickListener(
    private val adapter: MyAudioAdapter,
    private val audio: Audio,
    private val action: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        adapter.onItemLongClick.invoke(audio)
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
