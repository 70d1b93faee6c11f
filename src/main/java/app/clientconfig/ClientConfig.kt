package app.clientconfig

import app.data.DataHolder
import app.effects.EffectPresets
import app.prefs.AppPreferences
import category.EffectCategory

/**
 * The effect list behind one effect screen; the app builds one per screen (kind 0 and 1), and
 * both list the same presets.
 */
class ClientConfig(effectPresets: EffectPresets, val appPreferences: AppPreferences, val kind: Int) {

    val presets = effectPresets

    /**
     * The rows of the three-column effect grid for one tab: each run of three presets is followed
     * by their three panels, so the panel of a tapped preset opens right under its row.
     */
    fun getEffects(category: EffectCategory): List<DataHolder> {
        val shown = presets.effects.filter { category == EffectCategory.ALL || it.category == category }
        val rows = ArrayList<DataHolder>()
        for (chunk in shown.chunked(3)) {
            chunk.forEach { rows.add(DataHolder(it)) }
            chunk.forEach { rows.add(DataHolder(it.controlPanel)) }
        }
        return rows
    }
}
