/*
 * Keeps rows in a public ArrayList whose size is the item count; both setters replace it whole.
 */
package app.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list adapters that mix media rows with ad placeholders: holds the rows and swaps the
 * whole list when the screen gets new data (setItems in the pickers, submitList in the studio).
 */
abstract class ItemsListener : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()

    override fun getItemCount(): Int = items.size

    /**
     * Only an alias of submitList, so both paths behave the same.
     */
    fun setItems(list: List<Any?>) = submitList(list)

    fun submitList(list: List<Any?>) {
        // Copied first: the caller may hand in this adapter's own list.
        val newItems = ArrayList(list)
        items.clear()
        items.addAll(newItems)
        // Redraws every row, with no diffing or animation.
        notifyDataSetChanged()
    }
}
