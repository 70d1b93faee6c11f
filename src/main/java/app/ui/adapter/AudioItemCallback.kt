/*
 * Acts as a one-argument callback whose type picks the action: 0 forwards an Audio to the
 * adapter's onItemClick, and any other type moves the playing animation from the previous row's
 * binding to the given one.
 */
package app.ui.adapter

import app.binding.AudioItemBinding
import app.util.CommonUtils
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

class AudioItemCallback(
    val holder: AudioAdapter,
    val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val audio = value as Audio
                holder.onItemClick?.invoke(audio)
            }
            else -> {
                // A null value hides the current animation and leaves no row marked.
                val binding = value as AudioItemBinding?
                holder.playingBinding?.animationView?.let { CommonUtils.setGone(it) }
                holder.playingBinding = binding
                binding?.animationView?.let { CommonUtils.setVisible(it) }
            }
        }
    }
}
