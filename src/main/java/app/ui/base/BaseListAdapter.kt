package app.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ui.adapters.ItemClickListener

/**
 * Adapter cơ bản cho danh sách item dùng ViewBinding. Subclass cung cấp
 * [createBinding] + [bindItem] để bind dữ liệu.
 */
abstract class BaseListAdapter<T : Any, B : ViewBinding> :
    RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Mutable list exposed directly; setItems replaces its whole content.
     */
    val items = mutableListOf<T>()

    /** Inflate binding cho 1 item view mới tạo. */
    abstract fun createBinding(parent: ViewGroup): B

    /** Bind data items[position] vào binding. */
    abstract fun bindItem(binding: B, item: T, position: Int, context: Context)

    /** Luôn false nên click listener của item không được gắn. */
    val clickable: Boolean = false

    /** Callback click item mặc định, không làm gì. */
    val onItemClick: (T, B, Int) -> Unit = { _, _, _ -> }

    /**
     * Copies the input before clearing, so passing this adapter's own items list does not empty
     * it.
     */
    fun setItems(dataList: List<T>) {
        val oldData = ArrayList(items)
        val newData = ArrayList(dataList)
        items.clear()
        items.addAll(newData)
        // Full refresh; no per-item change animation.
        notifyDataSetChanged()
    }

    final override fun getItemCount(): Int = items.size

    final override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        // Unchecked: the holder always comes from onCreateViewHolder with createBinding's type, so
        // the cast holds for this adapter.
        @Suppress("UNCHECKED_CAST")
        val bind = holder.binding as B
        bindItem(bind, item, position, bind.root.context)
        // clickable is always false, so this branch never runs.
        if (clickable) {
            holder.binding.root.setOnClickListener(ItemClickListener(this, position, holder))
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val bind = createBinding(parent)
        return BindingViewHolder(bind)
    }
}
