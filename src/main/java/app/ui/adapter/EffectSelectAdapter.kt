/*
 * Drives two different lists, chosen by which constructor built the adapter. The no-argument
 * constructor sets mode 0, a browser of DirectoryListItem rows: an item with a parent is an audio
 * row, one without is a folder row, and AdItem entries are ad rows. Audio and folder rows report
 * back through CallbackHandler. The four-argument constructor sets mode 1, a picker of EffectState
 * and ExpandEffect rows, where the row equal to selectedEffect expands into two volume sliders for
 * the chosen ambient effect. The untyped fields hold different objects in each mode, so every
 * override branches on mode before casting them.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionLambda
import app.actions.MultiClickListener
import app.ads.AdItem
import app.ads.AdItemHolder
import app.binding.AudioItemBinding
import app.binding.EmptyDataBinding
import app.binding.ExpandEffectBinding
import app.binding.ExpandEffectNoneBinding
import app.binding.FolderItemBinding
import app.binding.MyAudioItemBinding
import app.core.AppComponent2
import app.data.ExpandEffect
import di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import app.media.DelegateAction
import app.audio.AudioUtils
import app.model2.DirectoryListItem
import app.navigation.NavigationHelper
import app.prefs.AppPreferences
import app.ui.valsavia.ValsaViaClickListener
import app.util.CommonUtils
import app.voice.EffectState
import evnorio.AmbientActionHandler
import com.voicechanger.audioeffect.editor.funnyvoice.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.effect.EffectActionCallback
import ui.effect.EffectActionListener
import ui.effect.EffectSeekBarView
import ui.effect.EffectViewHolder
import ui.effect.ExpandEffectHolder

@SuppressLint("NotifyDataSetChanged")
class EffectSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor and never changed, so the view types from getItemViewType and
     * the holders made by onCreateViewHolder always follow the same branch.
     */
    val mode: Int
    /**
     * Mode 1: the chosen EffectState, compared with equals to mark the selected row and read by
     * the expanded panel. Mode 0: read by CallbackHandler type 2 as a FilesCallback for folder
     * paths.
     */
    var selectedAmbient: Any? = null
    /**
     * Mode 1: the ExpandEffect whose row is expanded. Mode 0: read by CallbackHandler type 0 as a
     * FilesCallback for picked audio.
     */
    var selectedEffect: Any? = null
    /**
     * The four-argument constructor keeps the caller's list object itself, not a copy.
     */
    val items: ArrayList<Any>
    /**
     * Mode 1: the Android Context used for inflation, strings and preferences. Mode 0: the
     * AudioItemBinding whose animation is showing, swapped by CallbackHandler type 1.
     */
    var context: Any? = null
    /**
     * Mode 0: the attached RecyclerView, or null when detached. Mode 1: a Lazy that
     * handleSoundClick reads as AppPreferences, which is why attach and detach leave it alone in
     * that mode.
     */
    var recyclerView: Any? = null

    constructor() : super() {
        mode = 0
        items = ArrayList()
    }

    constructor(context: Context, items: ArrayList<Any>, ambient: EffectState, effect: ExpandEffect?) : super() {
        mode = 1
        this.context = context
        this.items = items
        selectedEffect = effect
        selectedAmbient = ambient
        val dispatcher = EffectActionListener(this, 0)
        // EffectActionListener is the initializer, so it runs on the first read of value, and
        // Kotlin's default lazy caches that result for later reads.
        recyclerView = lazy(dispatcher)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAudioDirs(audioDirs: List<Any>) {
        // Clearing and refilling happen under the list's monitor, so other code synchronized on
        // items never sees it half replaced. The full notify redraws every row because no change
        // set is computed.
        synchronized(items) {
            items.clear()
            items.addAll(audioDirs)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> {
                items.size
            }

            else -> {
                items.size
            }
        }
    }

    /**
     * Mode 0 gives 2 for an AdItem, 0 for a DirectoryListItem with a parent and 1 for one without.
     * Mode 1 gives 0 for an EffectState and 1 for anything else. For example, mode 0 items
     * [AdItem, folder] yield 2 then 1, and onCreateViewHolder maps the same numbers back to holder
     * classes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> {
                val type: Int
                if (items[position] is AdItem) {
                    type = 2
                } else {
                    // Any entry that is neither an AdItem nor a DirectoryListItem throws
                    // ClassCastException here.
                    type = if ((items[position] as DirectoryListItem).parent != null) 0 else 1
                }
                type
            }

            else -> {
                if (items[position] is EffectState) 0 else 1
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (mode) {
            0 -> {
                super.onAttachedToRecyclerView(recyclerView)
                this.recyclerView = recyclerView
            }

            else -> {
                super.onAttachedToRecyclerView(recyclerView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val item = items[position]
                if (item is AdItem) {
                    (holder as AdItemHolder).bind(item)
                } else {
                    item as DirectoryListItem
                    val audioItem = item.parent
                    if (audioItem != null) {
                        // The holder's audio is replaced first, since the duration coroutine below
                        // reads its path.
                        val audioHolder = holder as AudioListController
                        audioHolder.audio = audioItem
                        val binding = audioHolder.binding as AudioItemBinding
                        CommonUtils.setHtmlText(binding.tvName, audioItem.name)
                        // The duration is read off the main thread and shown on it
                        CoroutineScope(Dispatchers.IO).launch {
                            val duration = AudioUtils.formatDurationHms(AudioUtils.getDurationMs(audioHolder.audio.path ?: ""))
                            withContext(Dispatchers.Main) {
                                (audioHolder.binding as AudioItemBinding).tvDuration.text = duration
                            }
                        }
                        binding.rootView.setOnTouchListener(audioHolder.selectionListener)
                    } else {
                        val dirHolder = holder as DirItemHolder
                        // A DirectoryListItem without a parent must carry a dir; a null dir throws
                        // here.
                        val dir = item.dir!!
                        dirHolder.dir = dir
                        // Each bind points the dir's two adapter callbacks at the holder now
                        // showing it, replacing any holder they held before, and does so before
                        // bind() runs.
                        dir.audioAdapterData = DelegateAction(dirHolder, 6)
                        dir.videoAdapterData = ActionLambda(5, dirHolder, dir)
                        dirHolder.bind()
                        val folderBinding = dirHolder.binding as FolderItemBinding
                        CommonUtils.setHtmlText(folderBinding.tvName, dir.name)
                        // files_count is formatted with the count as text, so an itemCount of 7
                        // passes "7".
                        folderBinding.tvDuration.text = folderBinding.rootView.context.getString(
                            R.string.files_count,
                            dir.itemCount.toString()
                        )
                    }
                }
            }
            else -> {
                if (items[position] is EffectState) {
                    val holderT = holder as EffectViewHolder
                    val effect = items[position]
                    effect as EffectState
                    val adapter = holderT.adapter
                    val context = adapter.context as Context
                    // Looks up the preferences provider through the Hilt entry point on every
                    // bind. A theme type of 1 selects the alternate selected and premium badges,
                    // and any other value selects the standard ones.
                    val isChristmas =
                        (((EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent as AppComponent2)
                            .preferencesProvider.get() as AppPreferences).getThemeType()
                            == 1)
                    val binding = holderT.binding
                    if (isChristmas) {
                        val imageResId = 2131231694
                        binding.ivSelected.setImageResource(
                            imageResId
                        )
                        binding.ivPremium.setImageResource(
                            R.drawable.ic_effect_premium_chrismast
                        )
                    } else {
                        binding.ivSelected.setImageResource(
                            R.drawable.ic_effect_selected
                        )
                        binding.ivPremium.setImageResource(
                            R.drawable.ic_effect_premium
                        )
                    }
                    holderT.effect = effect
                    // The check mark follows equals against selectedAmbient, so only rows equal to
                    // the chosen EffectState show it.
                    if (effect == adapter.selectedAmbient) {
                        CommonUtils.setVisible(binding.ivSelected)
                    } else {
                        CommonUtils.setGone(binding.ivSelected)
                    }

                    if (effect.isPremium) {
                        CommonUtils.setVisible(binding.ivPremium)
                    } else {
                        CommonUtils.setGone(binding.ivPremium)
                    }
                    binding.ivIcon.setImageResource(effect.icon)
                    binding.tvName.setText(effect.name)
                } else {
                    val holderT = holder as ExpandEffectHolder
                    val effect = items[position]
                    effect as ExpandEffect
                    val adapter = holderT.adapter
                    // Only the ExpandEffect equal to selectedEffect gets the slider panel; every
                    // other one gets the collapsed layout.
                    val isSelected = (adapter.selectedEffect == effect)
                    val context = adapter.context as Context
                    val binding = holderT.binding
                    if (isSelected) {
                        val onProgressChange =
                            EffectActionCallback(adapter, 0)
                        val effectSeekBarView1 =
                            EffectSeekBarView(
                                context,
                                onProgressChange,
                                EffectActionListener(adapter, 1)
                            )
                        // The first slider shows the ambient's original volume with a maximum of
                        // 100 and the premium flag from the holder.
                        effectSeekBarView1.bind(
                            R.string.original_sound_volume,
                            (adapter.selectedAmbient as EffectState).originalVolume,
                            100,
                            holderT.isPremium(adapter.selectedAmbient as EffectState)
                        )
                        val onProgressChange2 =
                            EffectActionCallback(adapter, 1)
                        val effectSeekBarView2 = EffectSeekBarView(
                            context,
                            onProgressChange2,
                            EffectActionListener(adapter, 2)
                        )
                        // The second slider's title is a formatted string naming the ambient, so
                        // it is set on tvTitle directly, and updateState only applies the value,
                        // the maximum of 100 and the premium flag.
                        val title = context.getString(
                            R.string.ambient_sound_volume,
                            context.getString(
                                (adapter.selectedAmbient as EffectState).name
                            )
                        )
                        val ambientVolume =
                            (adapter.selectedAmbient as EffectState).ambientVolume
                        val isPremium =
                            holderT.isPremium(adapter.selectedAmbient as EffectState)
                        effectSeekBarView2.binding.tvTitle.text = title
                        effectSeekBarView2.updateState(ambientVolume, 100, isPremium)
                        val viewGroup = LayoutInflater.from(context)
                        val ui = ExpandEffectBinding.inflate(viewGroup)
                        val defaultListener = ValsaViaClickListener(1)
                        ui.rootLayout.setOnClickListener(defaultListener)
                        (ui.tvEffectName as android.widget.TextView).setText((adapter.selectedAmbient as EffectState).name)
                        var isPremiumEffect =
                            (adapter.selectedAmbient as EffectState).isPremium
                        // Premium ambients show layoutIcon; others hide it with setInvisible
                        // rather than setGone.
                        if (isPremiumEffect) {
                            CommonUtils.setVisible(ui.layoutIcon)
                        } else {
                            CommonUtils.setInvisible(ui.layoutIcon)
                        }
                        ui.btnReset.setOnClickListener(MultiClickListener(12, adapter, effect))
                        val layoutEffect = ui.layoutEffect as ViewGroup
                        layoutEffect.addView(effectSeekBarView1)
                        layoutEffect.addView(effectSeekBarView2)
                        // Clearing first keeps a recycled holder from stacking an old panel under
                        // the new one.
                        binding.rootLayout.removeAllViews()
                        binding.rootLayout.addView(ui.rootLayout)
                    } else {
                        // The collapsed layout also replaces all children, for the same reason.
                        binding.rootLayout.removeAllViews()
                        val uiBinding = ExpandEffectNoneBinding.inflate(LayoutInflater.from(context))
                        val view = uiBinding.rootLayout
                        binding.rootLayout.addView(view)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                // Mode 0 view types: 0 makes an audio row holder, given the current RecyclerView
                // (null if not yet attached) and CallbackHandler types 0 and 1. Type 1 makes a
                // folder holder with type 2, and anything else makes an ad holder.
                if (type == 0) {
                    return AudioListController(
                        AudioItemBinding.inflate(
                            LayoutInflater.from(viewGroup.context),
                            viewGroup
                        ),
                        recyclerView as RecyclerView?,
                        CallbackHandler(this@EffectSelectAdapter, 0),
                        CallbackHandler(this@EffectSelectAdapter, 1)
                    )
                }
                return if (type == 1) {
                    return DirItemHolder(
                        FolderItemBinding.inflate(
                            LayoutInflater.from(viewGroup.context),
                            viewGroup
                        ),
                        CallbackHandler(this@EffectSelectAdapter, 2)
                    )
                } else {
                    AdItemHolder(
                        EmptyDataBinding.inflateInGroup(
                            LayoutInflater.from(viewGroup.context),
                            viewGroup
                        )
                    )
                }
            }

            else -> {
                // Mode 1: type 1 is an ExpandEffect row, and anything else is an EffectViewHolder.
                if (type == 1) {
                    return ExpandEffectHolder(
                        this@EffectSelectAdapter,
                        ExpandEffectNoneBinding.inflateInGroup(
                            LayoutInflater.from(viewGroup.context),
                            viewGroup
                        )
                    )
                }
                return EffectViewHolder(
                    this@EffectSelectAdapter,
                    MyAudioItemBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup
                    )
                )
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (mode) {
            0 -> {
                super.onDetachedFromRecyclerView(recyclerView)
                this.recyclerView = null
            }

            else -> {
                super.onDetachedFromRecyclerView(recyclerView)
            }
        }
    }

    /**
     * Shared by every adapter instance, since the companion holds them as static fields.
     */
    companion object {
        @JvmField
        var onDirClick: AmbientActionHandler? = null

        @JvmField
        var onEffectClick: AmbientActionHandler? = null

        @JvmField
        var onSoundClick: AmbientActionHandler? = null

        @JvmField
        var onVolumeChange: AmbientActionHandler? = null

        /**
         * Acts only for a premium effect when the user is neither VIP nor purchased. With rewarded
         * unlock on, it passes the effect to onVolumeChange, which does nothing if unset;
         * otherwise it starts the activity from NavigationHelper. A free effect, or a VIP or
         * paying user, returns without action.
         */
        @JvmStatic
        fun handleSoundClick(adapter: EffectSelectAdapter, effectState: EffectState) {
            if (effectState.isPremium) {
                // Valid only in mode 1, where recyclerView holds the Lazy; in mode 0 it holds a
                // RecyclerView or null, and this cast throws.
                val lazyPreferences = adapter.recyclerView as Lazy<*>
                if (!(lazyPreferences.value as AppPreferences).isVip() &&
                    !(lazyPreferences.value as AppPreferences).isPurchased()
                ) {
                    if (app.ads.AdRules.rewardedUnlockEnabled) {
                        (onVolumeChange)?.invoke(effectState)
                    } else {
                        val context = adapter.context as Context
                        context.startActivity(NavigationHelper.createIntent(context))
                    }
                }
            }
        }
    }
}
