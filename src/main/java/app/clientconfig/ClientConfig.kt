/*
 * Turns the injected preset list into the flat row list of a three-column effect grid, filtered by
 * tab. The only mutable state is selectedId, which getEffects reads on every call, so a changed
 * selection shows from the next rebuild on.
 */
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

    // Id of the preset last picked on the screen; the screen starts on normal.
    var selectedId = effectPresets.normal.id

    /**
     * The rows of the three-column effect grid for one tab: each run of three presets is followed
     * by their three panels, so the panel of a tapped preset opens right under its row.
     */
    fun getEffects(category: EffectCategory): List<DataHolder> {
        // With ALL every preset passes; any other tab keeps only presets of that category, in
        // preset order.
        val shown = presets.effects.filter { category == EffectCategory.ALL || it.category == category }
        val rows = ArrayList<DataHolder>()
        // The last chunk may be short: seven shown presets give 3+3, 3+3 and 1+1, fourteen holders
        // in all.
        for (chunk in shown.chunked(3)) {
            // The shown preset comes marked, so the list opens with it selected and its panel bound.
            chunk.forEach { rows.add(DataHolder(it).apply { enabled = it.id == selectedId }) }
            chunk.forEach { rows.add(DataHolder(it.controlPanel)) }
        }
        return rows
    }
}
