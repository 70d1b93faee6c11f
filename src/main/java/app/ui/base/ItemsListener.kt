package app.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list adapters that mix media rows with ad rows: holds the rows and swaps the whole
 * list when the screen gets new data.
 */
abstract class ItemsListener : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    fun setItems(list: List<Any>) {
        val newItems = ArrayList(list)
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
