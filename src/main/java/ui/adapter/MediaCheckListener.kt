/*
 * Flips the selection on the model object itself, so the change shows wherever that item is
 * shared.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.model.Video

/**
 * The check box of a multi-select row: kind 1 holds an Audio, 2 a Video. Flips the item's
 * selection, redraws its row and tells the screen so it can recount.
 */
class MediaCheckListener(
    private val item: Any,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: MediaListAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (item as Audio).isSelected = !item.isSelected
            else -> (item as Video).isSelected = !item.isSelected
        }
        // The position is read at click time, not bind time, so a row that moved since binding
        // redraws where it is now. NO_POSITION, given for a row being removed, skips the redraw.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) adapter.notifyItemChanged(position)
        // The screen is told even when the redraw was skipped.
        adapter.clickListener?.invoke(item)
    }
}
