/*
 * A base RecyclerView adapter for a mixed list of entries and ad placeholders. getItemViewType
 * gives 2 for an AdItem and 1 for anything else. onCreateViewHolder hands type 1 to the subclass
 * and builds an AdItemHolder for any other type, and onBindViewHolder routes each entry the same
 * way. Data arrives whole through replaceData, and the attached RecyclerView is held only between
 * attach and detach.
 */
package app.audio.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdItem
import app.ads.AdItemHolder
import app.binding.EmptyDataBinding

abstract class AudioAdapterBase  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recyclerView: RecyclerView? = null
    val items = java.util.ArrayList<Any>()
    var listener: ((Any?) -> Unit)? = null

    fun replaceData(data: List<Any>) {
        // Swaps the contents under a lock on items and redraws every row. The elements are copied
        // into items, so later changes to the caller's list are not seen.
        synchronized(this.items) {
            this.items.clear()
            this.items.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size
    abstract fun createItemHolder(parent: ViewGroup): RecyclerView.ViewHolder

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is AdItem) 2 else 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: Any)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because an AdItem reports view type 2, and onCreateViewHolder always
        // makes an AdItemHolder for that type.
        if (item is AdItem) {
            (holder as AdItemHolder).bind(item)
        } else {
            bindItem(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            createItemHolder(parent)
        } else {
            AdItemHolder(EmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
