/*
 * Holds one effect row's binding and its adapter, and sends taps on the row's root view to a
 * MultiClickListener built with the adapter and this holder.
 */
package ui.effect

import androidx.recyclerview.widget.RecyclerView
import app.actions.MultiClickListener
import app.binding.MyAudioItemBinding
import app.ui.adapter.EffectSelectAdapter
import app.voice.EffectState

class EffectViewHolder(
    private val listener: EffectSelectAdapter,
    binding: MyAudioItemBinding
) : RecyclerView.ViewHolder(binding.rootView) {
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var effect: EffectState
    val binding = binding
    val adapter: EffectSelectAdapter get() = listener

    init {
        binding.rootView.setOnClickListener(
            MultiClickListener(
                13,
                listener,
                this
            )
        )
    }

}
