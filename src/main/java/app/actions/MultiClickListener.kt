/*
 * Routes clicks from many lists and screens through one View.OnClickListener, where mode picks the
 * action and the types that target and value are cast to. Most branches either forward value to a
 * callback held by target, or move a selection inside an adapter. Those that move a selection then
 * call notifyItemChanged on the old and new positions so both rows rebind. Callers must pair each
 * mode with the matching target and value types, because every branch casts with as and a mismatch
 * throws ClassCastException.
 */
package app.actions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bravevel.ui.NoiseRemoveState
import app.solnelor.AudioListAdapter
import app.main.ui.HomeTabAdapter
import app.main.ui.EffectPanel as HomeTabItem
import app.model2.BaseAlbum
import app.tts.LanguageAdapter
import app.tts.LanguageItemHolder
import app.ui.adapter.AudioAdapterFactory
import app.ui.adapter.DirectoryAdapter
import app.ui.adapter.EffectSelectAdapter
import app.ui.items.ClickableItemHolder
import app.ui.items.EffectsAdapter
import app.adapter.SpinnerAdapter
import app.adapter.VideoItemHolder
import app.adapter.VideoListAdapter
import app.voice.Effects as EffectDefaults
import app.voice.EffectState
import ui.adapter.MediaListAdapter
import ui.effect.EffectViewHolder
import app.data.ExpandEffect
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity

// Click handler shared by several screens; [mode] selects which action runs.
class MultiClickListener(
    val mode: Int,
    val target: Any,
    val value: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 takes an EffectListAdapter and a CameraFilter; clicking the filter that is
            // already selected does nothing.
            0 -> {
                val adapter = target as EffectListAdapter
                val item = value as CameraFilter
                if (adapter.selectedItems as CameraFilter? != item) {
                    // Both positions are read before selectedItems changes, so the old row can be
                    // redrawn without its highlight.
                    val selectedItem = adapter.selectedItems as CameraFilter?
                    val oldPosition = adapter.items.indexOf<Any?>(selectedItem)
                    val newPosition = adapter.items.indexOf(item)
                    adapter.selectedItems = item
                    adapter.notifyItemChanged(oldPosition)
                    adapter.notifyItemChanged(newPosition)
                    (adapter.selectionListener as ((CameraFilter) -> Unit)?)?.invoke(item)
                }
            }

            // Mode 2 takes an AudioRemoveNoiseActivity and a NoiseRemoveState and compares them by
            // id. A different choice pauses playback, stores the state in stateLive and calls
            // postResult with the activity's path; the same id again does nothing.
            2 -> {
                with(target as AudioRemoveNoiseActivity) {
                    val current = viewModel.stateLive.value as NoiseRemoveState?
                    val noise = value as NoiseRemoveState
                    // The pause runs before stateLive changes, because the same id comparison is
                    // repeated inside viewModel.run and would then see no change.
                    if (current == null || current.id != noise.id) {
                        audioPlayer?.pause()
                    }
                    viewModel.run {
                        val filePath = this@with.path
                        val state = stateLive.value as NoiseRemoveState?
                        val hasChanged = state == null || state.id != noise.id
                        if (hasChanged) {
                            stateLive.value = noise
                            postResult(filePath, noise)
                        }
                    }
                }
            }

            // Mode 4 passes the holder's bindingAdapterPosition to an (Int) -> Unit, skipping it
            // when the holder has NO_POSITION, for example while the row is being removed.
            4 -> {
                val holder = target as RecyclerView.ViewHolder
                val listener = value as (Int) -> Unit
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener(position)
                }
            }

            // Mode 5 hands the Audio to the AudioListAdapter's long-click listener, if one is set.
            5 -> {
                val listener = (target as AudioListAdapter).onItemLongClickListener
                listener?.invoke(value as Audio)
            }

            // Modes 6, 7 and 8 run identical code: the BaseAlbum goes to the AudioAdapterFactory's
            // listener.
            6 -> {
                val listener = (target as AudioAdapterFactory).listener
                listener?.invoke(value as BaseAlbum)
            }

            7 -> {
                val listener = (target as AudioAdapterFactory).listener
                listener?.invoke(value as BaseAlbum)
            }

            8 -> {
                val listener = (target as AudioAdapterFactory).listener
                listener?.invoke(value as BaseAlbum)
            }

            // Mode 9 swaps roles, so value is the DirectoryAdapter and target the Dir. A Dir equal
            // to the last entry in items fires nothing; any other goes to onDirClick.
            9 -> {
                with(value as DirectoryAdapter) {
                    val current = items.lastOrNull()
                    val dir = target as Dir
                    if (dir != current) {
                        onDirClick?.invoke(dir)
                    }
                }
            }

            // Mode 10 gives the VideoItemHolder's adapterPosition to
            // SpinnerAdapter.notifyItemSelected, skipped on NO_POSITION.
            10 -> {
                val adapterPosition = (target as VideoItemHolder).adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    (value as SpinnerAdapter).notifyItemSelected(adapterPosition)
                }
            }

            11 -> {
                (target as VideoListAdapter).onVideoClickListener?.invoke(value as Video)
            }

            // Mode 12 resets both volumes of the selected ambient EffectState to 100 and redraws
            // the ExpandEffect row passed as value. It then reports the ambient effect to the
            // static onEffectClick.
            12 -> {
                val adapter = target as EffectSelectAdapter
                val effect = adapter.selectedAmbient as EffectState
                effect.originalVolume = 100
                effect.ambientVolume = 100
                val position = adapter.items.indexOf(value as ExpandEffect)
                adapter.notifyItemChanged(position)
                EffectSelectAdapter.onEffectClick?.invoke(adapter.selectedAmbient as EffectState)
            }

            // Mode 13 takes an EffectViewHolder and an EffectSelectAdapter. An effect with the
            // same id as selectedAmbient does nothing. Otherwise the selection moves and any open
            // ExpandEffect closes. For every effect except EffectDefaults.DEFAULT, the next
            // ExpandEffect after the chosen effect opens.
            13 -> {
                val holder = value as EffectViewHolder
                holder.effect
                with(target as EffectSelectAdapter) {
                    val effect = holder.effect
                    if (effect.id != (selectedAmbient as EffectState).id) {
                        // The old expanded index is saved before selectedEffect is cleared, so its
                        // row can be redrawn closed further down; -1 marks that none was open.
                        val expanded = selectedEffect as ExpandEffect?
                        val expandedIndex: Int
                        if (expanded != null) {
                            expandedIndex = items.indexOf(expanded)
                            selectedEffect = null
                        } else {
                            expandedIndex = -1
                        }
                        // The old selection's index is read before selectedAmbient is overwritten,
                        // so both the old and the new row get redrawn.
                        val selectedIndex = items.indexOf(selectedAmbient as EffectState)
                        selectedAmbient = holder.effect
                        notifyItemChanged(selectedIndex)
                        notifyItemChanged(items.indexOf(holder.effect))
                        // For DEFAULT, selectedEffect stays null and nothing expands.
                        if (EffectDefaults.DEFAULT.id != holder.effect.id) {
                            // Expand the first expandable entry that follows the chosen effect
                            val owner = this
                            // The scan starts at the chosen effect's own index. For example, with
                            // items [A, B, X1, C] and B chosen, it checks index 1, then index 2,
                            // and picks X1. If no ExpandEffect follows, selectedEffect becomes
                            // null.
                            var index = owner.items.indexOf(holder.effect)
                            val ownerItems = owner.items
                            val size = ownerItems.size
                            var nextExpanded: ExpandEffect? = null
                            while (index < size) {
                                if (ownerItems[index] is ExpandEffect) {
                                    nextExpanded = ownerItems[index] as ExpandEffect
                                    break
                                }
                                index++
                            }
                            selectedEffect = nextExpanded
                        }
                        // The previously expanded row is redrawn only if one existed.
                        if (expandedIndex != -1) {
                            notifyItemChanged(expandedIndex)
                        }
                        val newExpanded = selectedEffect as ExpandEffect?
                        if (newExpanded != null) {
                            val newExpandedIndex = items.indexOf(newExpanded)
                            notifyItemChanged(newExpandedIndex)
                            // Reaching the final item is reported, e.g. with 10 items an expansion
                            // at index 9 triggers onSoundClick.
                            if (newExpandedIndex == items.size - 1) {
                                EffectSelectAdapter.onSoundClick?.invoke(newExpandedIndex)
                            }
                        }
                        // Every selection change ends by reporting selectedAmbient to the static
                        // onDirClick.
                        EffectSelectAdapter.onDirClick?.invoke(selectedAmbient as EffectState)
                    }
                }
            }


            // Mode 14 passes the holder's item to EffectsAdapter.selectEffect only when its
            // enabled flag is false; enabled items ignore the click.
            14 -> {
                val item = (target as ClickableItemHolder).itemContent
                if (!item.enabled) {
                    (value as EffectsAdapter).selectEffect(item)
                }
            }

            // Mode 15 ignores the locale that is already selected. For a new one, the adapter
            // stores it and calls listener with the locale and the holder's
            // bindingAdapterPosition. It then redraws every row with notifyDataSetChanged.
            15 -> {
                val holder = target as LanguageItemHolder
                if (holder.locale != (value as LanguageAdapter).selectedLocale) {
                    val locale = holder.locale
                    value.selectedLocale = locale
                    val dialog = value.listener
                    dialog?.invoke(locale, holder.bindingAdapterPosition)
                    value.notifyDataSetChanged()
                }
            }

            // Mode 16 hands the Audio to the MediaListAdapter's clickListener.
            16 -> {
                val callback = (target as MediaListAdapter).clickListener
                callback?.invoke(value as Audio)
            }

            else -> {
                // Every other mode, including 1, 3 and values above 16, treats target as a
                // HomeTabAdapter and value as an EffectPanel; reselecting the current homeTab does
                // nothing.
                val adapter = target as HomeTabAdapter
                val oldTab = adapter.selectedTab
                if (oldTab != (value as HomeTabItem).homeTab) {
                    val newTab = value.homeTab
                    val tabs = adapter.items
                    // The old tab row is redrawn only if a tab was selected. The new row is
                    // redrawn next, and onTabSelected receives the new tab's index.
                    oldTab?.let {
                        adapter.notifyItemChanged(tabs.indexOf(it))
                    }
                    adapter.selectedTab = newTab
                    adapter.notifyItemChanged(tabs.indexOf(newTab))
                    adapter.onTabSelected?.invoke(tabs.indexOf(adapter.selectedTab))
                }
            }
        }
    }
}
