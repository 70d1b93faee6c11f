/*
 * A generic click listener whose position and holder are fixed when it is made.
 */
package ui.adapters

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseListAdapter
import app.ui.base.BindingViewHolder

/**
 * Row click of a BaseListAdapter: hands the row's item, binding and position to the adapter's
 * onItemClick.
 */
class ItemClickListener<T : Any, B : ViewBinding>(
    val adapter: BaseListAdapter<T, B>,
    val position: Int,
    val holder: BindingViewHolder,
) : View.OnClickListener {

    /**
     * The item is looked up by the stored position when the click happens, so it is whatever item
     * sits at that index now.
     */
    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        adapter.onItemClick(adapter.items[position], holder.binding as B, position)
    }
}
