package app.ui.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holder gọn cho adapter. Lưu reference binding để `onBind` truy cập
 * view qua typed property (không cần `findViewById`).
 */
open class BindingViewHolder(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /** Convenience để subclass không cần `binding.root.context`. */
    val context: Context = binding.root.context
}
