/*
 * Shows a list of plain strings, one per row, by setting each row's tvContent to its string.
 */
package ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LinearTextBinding
import app.ui.base.BaseListAdapter

class UpgradeVersionAdapter : BaseListAdapter<String, LinearTextBinding>() {
    override fun bindItem(
        binding: LinearTextBinding,
        data: String,
        position: Int,
        context: Context
    ) {
        binding.tvContent.apply {
            text = data
        }
    }

    override fun createBinding(parent: ViewGroup): LinearTextBinding {
        // The row is inflated against parent for its layout params but not attached, leaving the
        // attaching to the list.
        return LinearTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
