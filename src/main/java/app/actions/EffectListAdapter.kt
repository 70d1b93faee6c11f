/*
 * Backs a list that shows either camera filters or effect presets, and the constructor's viewType
 * chooses the row layout and the binding logic. For viewType 0, selectedItems holds one
 * CameraFilter. Row clicks go to MultiClickListener mode 0, which moves the selection and redraws
 * the old and new rows. For viewType 1, selectedItems is a map from preset to Boolean, shared by
 * PresetClickListener and getSelectedItems. That map is created only in init, so it exists before
 * any preset row binds.
 */
package app.actions

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemCategoryHabitBinding
import app.binding.ItemFilterBinding
import app.model2.EffectPreset
import app.ui.base.BaseListAdapter
import app.util.setGone
import app.util.setVisible
import com.bumptech.glide.Glide
import com.voicechanger.audioeffect.editor.funnyvoice.R
import ui.adapters.PresetClickListener

/**
 * viewType 0 lists CameraFilter with a single selection; any other type lists EffectPreset
 * with multi-selection kept in a map.
 */
class EffectListAdapter(val viewType: Int) : BaseListAdapter<Any, ViewBinding>() {
    /**
     * Holds either the single selected CameraFilter (viewType 0) or a HashMap of preset to Boolean
     * (viewType 1). For filters it stays null until the first row binds.
     */
    var selectedItems: Any? = null

    /**
     * MultiClickListener casts this to a (CameraFilter) -> Unit and calls it with the newly chosen
     * filter; null means nobody is notified.
     */
    var selectionListener: Any? = null

    init {
        // Only viewType 1 gets a map. Filter mode starts with null, so the first filter row that
        // binds becomes the selection.
        when (viewType) {
            1 -> {
                selectedItems = HashMap<Any, Any>()
            }
        }
    }

    /**
     * The layout follows viewType: 0 inflates the filter row and every other value inflates the
     * category row, matching the casts in bindItem.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter, parent, false)
                ItemFilterBinding.bind(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_categories_habit, parent, false)
                ItemCategoryHabitBinding.bind(view)
            }
        }
    }

    override fun bindItem(binding: ViewBinding, item: Any, position: Int, context: Context) {
        when (viewType) {
            0 -> {
                val itemBinding = binding as ItemFilterBinding
                item as CameraFilter
                itemBinding.run {
                    tvEffectName.setText(item.name)
                    // When nothing is chosen yet, the first filter that binds is adopted as the
                    // selection, so a highlighted row exists without any click.
                    if (selectedItems == null) {
                        selectedItems = item
                    }
                    // The selected state and the activate view both follow equality with
                    // selectedItems, so a notifyItemChanged rebind moves the highlight.
                    root.isSelected = selectedItems == item
                    if (selectedItems == item) {
                        activateView.setVisible()
                    } else {
                        activateView.setGone()
                    }
                    if (position == 0) {
                        ivThumb.setGone()
                        ivThumbDefault.setVisible()
                        // The first entry shows a bundled drawable instead of an asset thumbnail
                        Glide.with(context).load(2131231683)
                            .into(ivThumbDefault)
                    } else {
                        ivThumb.setVisible()
                        ivThumbDefault.setGone()
                        Glide.with(context).load(Uri.parse("file:///android_asset/${item.thumbnail}"))
                            .into(ivThumb)
                    }
                    // MultiClickListener mode 0 handles the filter selection change for this row.
                    root.setOnClickListener(MultiClickListener(0, this@EffectListAdapter, item))
                }
            }

            else -> {
                val itemBinding: ItemCategoryHabitBinding = binding as ItemCategoryHabitBinding
                item as EffectPreset
                itemBinding.run {
                    tvEffectName.text = context.getString(item.nameHabit)
                    Glide.with(context).load(item.imageHabit).centerCrop().into(ivIcon)

                    Glide.with(context).load(item.backgroundHabit).centerCrop().into(ivBackground)

                    // The check image loads on every bind; only its visibility depends on the
                    // selection.
                    Glide.with(context).load(R.drawable.ic_effect_selected).centerCrop()
                        .into(ivCheck)
                    // A preset counts as selected only when its map entry equals true; a missing
                    // key or false hides the check.
                    if ((selectedItems as HashMap<*, *>)[item] == true) {
                        ivCheck.setVisible()
                    } else {
                        ivCheck.setGone()
                    }
                    // Clicks pass this adapter, the preset and its position to
                    // PresetClickListener.
                    root.setOnClickListener(PresetClickListener(this@EffectListAdapter, item, position))
                }
            }
        }
    }

    /**
     * Collects every key whose map value is true, in HashMap iteration order rather than list
     * order, and returns an empty list when nothing is checked. It casts selectedItems to a map,
     * so it applies to viewType 1.
     */
    fun getSelectedItems(): ArrayList<Any?> {
        return run {
            val selected = arrayListOf<Any?>()
            (selectedItems as HashMap<Any?, Boolean>).forEach {
                if (it.value) {
                    selected.add(it.key)
                }
            }
            selected
        }
    }
}
