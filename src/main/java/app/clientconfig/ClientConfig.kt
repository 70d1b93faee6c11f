package app.clientconfig

import app.data.DataHolder
import app.effects.EffectPresets
import app.prefs.AppPreferences
import audio.preset.PresetSettings
import category.EffectCategory

/**
 * The effect list behind one effect screen: kind 0 serves the audio screen, kind 1 the video
 * screen; both list the same presets.
 */
class ClientConfig(val effectPresets: EffectPresets, val appPreferences: AppPreferences, val kind: Int) {

    val presets: EffectPresets get() = effectPresets

    /**
     * The rows of the three-column effect grid for one tab: each run of three presets is followed
     * by their three panels, so the panel of a tapped preset opens right under its row.
     */
    fun getEffects(category: EffectCategory): List<DataHolder> {
        val shown = effectPresets.effects.filter { category == EffectCategory.ALL || it.category == category }
        val rows = ArrayList<DataHolder>()
        for (chunk in shown.chunked(3)) {
            chunk.forEach { rows.add(DataHolder(it)) }
            chunk.forEach { rows.add(DataHolder(it.controlPanel)) }
        }
        return rows
    }

    fun findPreset(id: Int): PresetSettings? = effectPresets.effects.firstOrNull { it.id == id }
}
