/*
 * Shows each Dir of the current path as a bare TextView with its name and reports taps on it.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir

/**
 * Path bar of the folder page: one entry per selected directory, root first; a tap on an entry
 * hands its Dir to [onDirClick], which cuts the path back to it.
 */
class DirectoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()
    var onDirClick: ((Any?) -> Unit)? = null

    fun setItems(list: List<Any>) {
        // Copied before clearing, so passing items itself does not empty the list.
        val newItems = ArrayList(list)
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every row is a plain TextView built in code, so there is a single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item must be a Dir, or this cast fails.
        val dir = items[position] as Dir
        (holder.itemView as TextView).text = dir.name
        holder.itemView.setOnClickListener { onDirClick?.invoke(dir) }
    }
}
