/*
 * Holds one bottom tab, and on a tap records the selection in the adapter before telling the
 * activity.
 */
package app.main.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutErrorBinding
import app.model2.HomeTab

/**
 * Holder of one bottom tab (item_bottom_main). A tap selects the tab and tells the activity.
 */
class EffectPanel(val adapter: HomeTabAdapter, val binding: LayoutErrorBinding) : RecyclerView.ViewHolder(binding.root) {
    var homeTab: HomeTab? = null

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            // NO_POSITION means the holder is no longer bound, for example during removal, so the
            // tap is ignored.
            if (position != RecyclerView.NO_POSITION) {
                // The adapter's selection is updated before the callback runs, so the callback
                // sees the new tab.
                adapter.currentTabSelected = position
                adapter.onTabSelected?.invoke(position)
            }
        }
    }
}
