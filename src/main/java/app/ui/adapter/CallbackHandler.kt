/*
 * Routes values from rows of EffectSelectAdapter by type. Type 0 hands a PathName to the
 * FilesCallback held in selectedEffect, 1 swaps which row binding shows its animation, and any
 * other type hands a path string to the FilesCallback in selectedAmbient.
 */
package app.ui.adapter

import app.audio.pages.FilesCallback
import app.binding.AudioItemBinding
import app.model2.PathName
import app.util.CommonUtils

class CallbackHandler(
    val holder: EffectSelectAdapter,
    val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val audio = value as PathName
                val f = holder.selectedEffect as FilesCallback?
                f?.invoke(audio)
            }
            1 -> {
                val binding = value as AudioItemBinding?
                (holder.context as AudioItemBinding?)?.animationView?.let { CommonUtils.setGone(it) }
                holder.context = binding
                binding?.animationView?.let { CommonUtils.setVisible(it) }
            }
            else -> {
                val path = value as String
                (holder.selectedAmbient as FilesCallback?)?.invoke(path)
            }
        }
    }
}
