/*
 * Binds a list of HomeTab entries to bottom-bar rows inflated from item_bottom_main, each showing
 * the tab's label and icon inside an EffectPanel holder. Selection is kept as one HomeTab
 * reference; currentTabSelected maps it to and from a list index and redraws every row when set,
 * so binding marks the matching row selected.
 */
package app.main.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.LayoutErrorBinding
import app.model2.HomeTab
import com.voicechanger.audioeffect.editor.funnyvoice.R
import androidx.viewbinding.ViewBindings

class HomeTabAdapter(val tabs: ArrayList<HomeTab>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedTab: HomeTab? = null
    var progress: Float = 0f
    var listener: ActivityValueListener? = null

    // MainActivity's names: the tabs, the page a tap asks for, and the highlighted position.
    constructor(tabs: List<HomeTab>) : this(ArrayList(tabs))
    val items: List<HomeTab> get() = tabs
    var onTabSelected: ((Int) -> Unit)? = null
    /**
     * Reads -1 when nothing is selected; writing an out-of-range index makes getOrNull clear the
     * selection instead of throwing.
     */
    var currentTabSelected: Int
        get() = tabs.indexOf(selectedTab)
        set(value) {
            selectedTab = tabs.getOrNull(value)
            notifyDataSetChanged()
        }

    override fun getItemCount() = tabs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tab = tabs[position]
        (holder as EffectPanel).apply {
            homeTab = tab
            binding.apply {
                tvItem.text = tab.label
                // tab.count is passed as a drawable resource id.
                ivItem.setImageResource(tab.count)
            }
            // Both branches set the flags because recycled holders keep the previous row's state;
            // every tab equal to selectedTab is marked.
            if (tab == adapter.selectedTab) {
                itemView.isSelected = true
                binding.tvItem.isSelected = true
            } else {
                itemView.isSelected = false
                binding.tvItem.isSelected = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_main, parent, false)
        // missingId names the first child lookup that fails: it starts as iv_item and becomes
        // tv_item once the image view is found.
        var missingId = R.id.iv_item
        val ivItem = ViewBindings.findChildViewById(view, R.id.iv_item) as AppCompatImageView?
        if (ivItem != null) {
            missingId = R.id.tv_item
            val tvItem = ViewBindings.findChildViewById(view, R.id.tv_item) as AppCompatTextView?
            if (tvItem != null) {
                val binding = LayoutErrorBinding(view as FrameLayout, ivItem, tvItem, 0)
                return EffectPanel(this, binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
