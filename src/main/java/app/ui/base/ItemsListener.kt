package app.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the studio list adapters: the rows they show (media items mixed with ad placeholders),
 * replaced as a whole by submitList.
 */
abstract class ItemsListener : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()

    override fun getItemCount(): Int = items.size

    fun submitList(list: List<Any?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
