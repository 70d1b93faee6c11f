/*
 * One option cell of the noise-removal picker: it shows a level's icon and label, and marks
 * selection through the root's selected state.
 */
package app.bravevel.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.LayoutErrorBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R

class RemoveNoiseItemView(context: Context) : FrameLayout(context, null) {
    /**
     * Inflated without a parent, so its root layout params are ignored; init then adds it.
     */
    val binding = LayoutErrorBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_remove_noise, null, false)
    )

    init {
        addView(binding.root)
    }

    fun set(removeNoise: NoiseRemoveState) {
        binding.ivIcon.setImageResource(removeNoise.iconRes)
        binding.tvName.text = removeNoise.label
    }

    fun setItemSelected(selected: Boolean) {
        binding.root.isSelected = selected
    }
}
