/*
 * Wires one music-style button of a MusicTypePanel to the panel's preferences, its
 * button-to-preset map and its listener.
 */
package app.effects.panel

import android.content.Context
import android.view.View
import audio.preset.PresetSettings

/**
 * Click on one music-style button: stores the style as the chosen one, moves the selection to
 * the button and passes the style's id to the panel's listener.
 */
class BannerAdHolder(
    val panel: MusicTypePanel,
    val preset: PresetSettings,
    val context: Context,
    val shouldRestrict: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        panel.sharedPref.setInt("id_music_type", preset.id)
        // Every button is compared by preset id, so the tapped style's button ends up selected and
        // all others are cleared.
        for ((button, item) in panel.viewToItem) button.isSelected = item.id == preset.id
        // With no listener set, a click only stores the id and moves the selection.
        panel.listener?.invoke(preset.id)
    }
}
