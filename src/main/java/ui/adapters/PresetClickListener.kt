/*
 * Toggles a preset's selection for multi-select.
 */
package ui.adapters

import android.view.View
import app.actions.EffectListAdapter

/**
 * Row click of the multi-select preset list (EffectListAdapter type 1): flips the preset's entry
 * in the selection map, redraws that row and tells the adapter's selection listener.
 */
class PresetClickListener(val adapter: EffectListAdapter, val item: Any, val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        val selected = adapter.selectedItems as HashMap<Any, Boolean>
        // A missing entry counts as unselected: null != true gives true, so the first tap selects
        // the preset.
        selected[item] = selected[item] != true
        // Only the tapped row is redrawn before the listener hears of the change.
        adapter.notifyItemChanged(position)
        @Suppress("UNCHECKED_CAST")
        (adapter.selectionListener as (() -> Unit)?)?.invoke()
    }
}
