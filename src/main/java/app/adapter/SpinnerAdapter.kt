/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor used. Mode 0 lists albums
 * inside a PowerSpinnerView, showing each album's first video thumbnail, its name and its video
 * count. Mode 1 lists text labels for a PlayerControlPanel and marks the selected row. The untyped
 * host, items and itemSelectionCallback fields hold different types per mode, and each access
 * casts them to the type that mode stored, so a member works only in the mode it was written for.
 * The selection lives in selectedIndex, which the spinner reads and writes through index.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.actions.MultiClickListener
import app.binding.AlbumItemBinding
import app.model2.Album
import app.playerui.PlayerControlPanel
import app.playerui.SettingItemViewHolder
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener as ItemSelectionCallback
import com.skydoves.powerspinner.PowerSpinnerInterface as ItemSelectionListener
import com.bumptech.glide.Glide
import com.skydoves.powerspinner.PowerSpinnerView
import com.voicechanger.audioeffect.editor.funnyvoice.R

class SpinnerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, ItemSelectionListener<Any> {
    // The PowerSpinnerView in mode 0; the values array in mode 1.
    val host: Any
    /**
     * The cast holds only in mode 0, where host is the spinner; in mode 1 host is the float values
     * array.
     */
    override val spinnerView: PowerSpinnerView get() = host as PowerSpinnerView
    val items: Any
    /**
     * Mode 0 copies the spinner's current selection, and notifyItemSelected treats -1 as no
     * selection; mode 1 starts at 0.
     */
    var selectedIndex: Int
    // 0: album list of the spinner, 1: text list with a selection mark
    val viewType: Int
    var itemSelectionCallback: Any? = null

    // PowerSpinner reads and sets the selection and the listener through these two.
    override var index: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    @Suppress("UNCHECKED_CAST")
    override var onSpinnerItemSelectedListener: ItemSelectionCallback<Any>?
        get() = itemSelectionCallback as ItemSelectionCallback<Any>?
        set(value) { itemSelectionCallback = value }

    constructor(spinnerView: PowerSpinnerView) : super() {
        this.viewType = 0
        this.items = ArrayList<Album>()
        this.selectedIndex = spinnerView.selectedIndex
        this.host = spinnerView
    }

    constructor(
        itemSelectionCallback: PlayerControlPanel,
        items: Array<String>,
        values: FloatArray
    ) : super() {
        this.viewType = 1
        this.itemSelectionCallback = itemSelectionCallback
        this.items = items
        this.selectedIndex = 0
        this.host = values
    }

    /**
     * Mode 0 only. Replaces the album list in place, keeping the same list object, then redraws
     * every row.
     */
    override fun setItems(itemList: List<Any>) {
        this.items as MutableList<Album>
        items.clear()
        items.addAll(itemList as MutableList<Album>)
        notifyDataSetChanged()
    }

    /**
     * Mode 0 only. Records the new selection, tells the spinner, then reports the old and new
     * positions with their albums to the callback. For example, a first pick of 2 from no
     * selection reports (-1, null, 2, album 2).
     */
    override fun notifyItemSelected(position: Int) {
        this.items as MutableList<Album>
        val cAlbum = items[position]
        // Captured before the overwrite so the callback can still receive the previous position.
        val fromIndex = selectedIndex
        selectedIndex = position
        spinnerView as PowerSpinnerView
        spinnerView.notifyItemSelected(position, "")
        itemSelectionCallback?.let { cb ->
            (cb as ItemSelectionCallback<Any>).onItemSelected(
                fromIndex,
                if (fromIndex != -1) items[fromIndex] else null,
                position,
                cAlbum,
            )
        }
    }

    fun setItemSelectionCallback(callback: ItemSelectionCallback<Any>) {
        itemSelectionCallback = callback
    }

    /**
     * Mode 0 counts albums and mode 1 counts labels, matching what each constructor stored in
     * items.
     */
    override fun getItemCount() = when(viewType) {
        0 -> (items as MutableList<Album>).size
        else -> (items as Array<String>).size
    }

    override fun onBindViewHolder(holderV2: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = holderV2 as VideoItemHolder
                val cAlbum = (items as MutableList<Album>)[position]
                holder.binding.apply {
                    val albumVideos = cAlbum.videos
                    // An album with no videos makes the first-video index throw; the catch logs it
                    // and skips setting the name and count.
                    try {
                        Glide.with(holder.itemView.context)
                            .load(albumVideos[0].url)
                            .into(imageView as AppCompatImageView)
                        (contentView as TextView).text = cAlbum.name
                        textView.text = albumVideos.size.toString()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            else -> {
                val holder = holderV2 as SettingItemViewHolder
                (items as Array<String>).apply {
                    // Skips the text for a position past the end of the label array, so that row
                    // keeps whatever text it already had.
                    if (position < this.size) {
                        holder.textView.text = this[position]
                    }
                }
                // Only the selectedIndex row shows the check. INVISIBLE rather than GONE keeps the
                // mark's space in every row.
                if (position == selectedIndex) {
                    holder.itemView.isSelected = true
                    holder.checkView.visibility = View.VISIBLE
                } else {
                    holder.itemView.isSelected = false
                    holder.checkView.visibility = View.INVISIBLE
                }
                // Passes the position captured at bind time to the panel, which handles the
                // choice; this listener does not change selectedIndex.
                holder.itemView.setOnClickListener {
                    (itemSelectionCallback as PlayerControlPanel).onItemClick(
                        position
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        0 -> {
            val holder = VideoItemHolder(AlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            // Album rows get their click listener once at creation rather than on every bind.
            holder.binding.root.setOnClickListener(MultiClickListener(10, holder, this))
            holder
        }
        else -> {
            // Mode 1 inflates with the panel's context instead of the parent's. Passing false
            // leaves attaching the row to RecyclerView.
            val view = LayoutInflater.from((itemSelectionCallback as PlayerControlPanel).context).inflate(
                R.layout.exo_styled_sub_settings_list_item,
                parent,
                false
            )
            SettingItemViewHolder(view)
        }
    }
}
