/*
 * Shows one list that mixes three kinds of entries, chosen by the type of each item's data: preset
 * rows, expandable effect panels and native ad slots. selectEffect enables one preset and disables
 * the previous one. It refreshes both presets and the panel rows tied to them through
 * controlPanel, then reports the new settings. A panel row renders its real panel only when it is
 * the selected preset's controlPanel, and a placeholder otherwise. The callback fields are set by
 * the owner, and onSettingChanged fires on each selection.
 */
package app.ui.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionLambda
import app.binding.ExpandEffectNoneBinding
import app.binding.MyAudioItemBinding
import app.media.CallbackDispatcher
import app.media.DelegateAction
import app.util.CommonUtils
import callbacks.EffectAction
import callbacks.EffectCallback
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.ads.native_ad.BigNativeEffectTemplate
import app.ads.AdItem as WrapNative
import audio.preset.PresetSettings as ISettings
import app.effects.panel.EffectPanel as IEffectExpandView
import com.torvozo.videovoicechanger.valsavia.ui.effects.models.expand_views.ScreamingEffect
import de.hdodenhof.circleimageview.CircleImageView
import di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import app.data.DataHolder as EffectItem
import app.prefs.AppPreferences
import androidx.viewbinding.ViewBindings

/**
 * Adapter cho effect list hiển thị các preset có thể mở rộng với effects con
 * Mỗi preset có thể expand để hiện panel cho effect được chọn
 */
abstract class EffectsAdapter(val context: Context, appPreferences: AppPreferences) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * List order is the adapter order, and both positions and view types are read straight from
     * it.
     */
    val effects = ArrayList<EffectItem>()

    /**
     * This is the preset currently enabled. Panel binding casts its data to ISettings, so it must
     * be set before any panel row binds.
     */
    var selected: EffectItem? = null
    var onItemClick: EffectCallback? = null
    var onCollapse: EffectAction? = null
    var onSettingChanged: EffectCallback? = null
    var onExpandChanged: EffectCallback? = null

    /**
     * Returns the position of the panel row whose data equals the preset's controlPanel. It
     * returns null if the preset is null, is not a settings item, or has no matching row.
     */
    fun indexOfEffect(preset: EffectItem?) = (preset?.data as? ISettings)?.let { settings ->
        effects.find { it.data == settings.controlPanel }?.let { effects.indexOf(it) }
    }

    fun selectEffect(preset: EffectItem) {
        val settings = preset.data as ISettings
        val lastPreset = selected
        // The old preset is disabled before the new one is enabled, so selecting the same preset
        // again still leaves it enabled.
        val oldIndex = if (lastPreset != null) {
            lastPreset.enabled = false
            effects.indexOf(lastPreset)
        } else null

        // Taken from the old selection before it is replaced below.
        val oldExpandedIndex = indexOfEffect(selected)

        preset.enabled = true
        selected = preset

        val newIndex = effects.indexOf(preset)
        val newExpandedIndex = indexOfEffect(preset)

        // All four rows are rebound, so the old badge clears and the old panel row falls back to a
        // placeholder while the new ones render. Duplicate indices only cause a repeated refresh.
        if (oldIndex != null) notifyItemChanged(oldIndex)
        if (oldExpandedIndex != null) notifyItemChanged(oldExpandedIndex)
        notifyItemChanged(newIndex)
        if (newExpandedIndex != null) notifyItemChanged(newExpandedIndex)

        onSettingChanged?.invoke(settings)
    }

    override fun getItemCount() = effects.size
    /**
     * 0 is for presets and 1 for effect panels. 2 covers anything else, which binding treats as an
     * ad item.
     */
    override fun getItemViewType(position: Int) = when (effects[position].data) {
        is ISettings -> 0
        is IEffectExpandView -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> ClickableItemHolder(this, MyAudioItemBinding.inflateInGroup(LayoutInflater.from(parent.context), parent))
        1 -> AdapterItemHolder(this, ExpandEffectNoneBinding.inflateInGroup(LayoutInflater.from(parent.context), parent))
        else -> LabelItemHolder(this, ExpandEffectNoneBinding.inflateInGroup(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val preset = effects[position]
        when (val any = preset.data) {
            is ISettings -> {
                holder as ClickableItemHolder

                // The theme is read again on each bind, so a theme change shows once the row is
                // rebound.
                val appComponent: AppComponent = EntryPointAccessors.fromApplication(holder.adapter.context, AppComponent::class.java)
                val appPreferences : AppPreferences = appComponent.preferences() as AppPreferences
                val isChristmas = appPreferences.themeMode() == 1

                val holderBinding = holder.binding
                if (isChristmas) {
                    // Drawable for the selected state in theme mode 1
                    (holderBinding.selected as CircleImageView).setImageResource(2131231694)
                    (holderBinding.premium as CircleImageView).setImageResource(R.drawable.ic_effect_premium_chrismast)
                } else {
                    (holderBinding.selected as CircleImageView).setImageResource(R.drawable.ic_effect_selected)
                    (holderBinding.premium as CircleImageView).setImageResource(R.drawable.ic_effect_premium)
                }

                holder.itemContent = preset
                any.apply {
                    // The selected badge follows preset.enabled, which selectEffect keeps up to
                    // date.
                    if (preset.enabled) CommonUtils.setVisible(holderBinding.selected) else CommonUtils.setGone(holderBinding.selected)
                    if (isPro) CommonUtils.setVisible(holderBinding.premium) else CommonUtils.setGone(holderBinding.premium)
                    (holderBinding.effectIcon as CircleImageView).setImageResource(icon)
                    (holderBinding.background as CircleImageView).setImageResource(background)
                    (holderBinding.title as AppCompatTextView).setText(name)
                }
            }
            is IEffectExpandView -> {
                holder as AdapterItemHolder
                val adapter = holder.adapter
                val settings = adapter.selected?.data as ISettings
                // A ScreamingEffect reports through a single callback. Other panels get separate
                // state and change listeners, and the state listener is bound to the current
                // settings.
                if (any is ScreamingEffect) any.callback = CallbackDispatcher(adapter, 12) else {
                    any.setOnStateListener(ActionLambda(9, adapter, settings))
                    any.setOnChangeListener(DelegateAction(adapter, 15))
                }
                // The container is cleared before each bind because a recycled holder still holds
                // its previous child.
                holder.binding.rootLayout.apply {
                    removeAllViews()
                    if (settings.controlPanel == any) addView(any.createView(adapter.context, adapter is InterstitialItemHolder))
                    else addView(ExpandEffectNoneBinding.inflate(LayoutInflater.from(adapter.context)).rootLayout)
                }
            }
            else -> {
                holder as LabelItemHolder
                // Any data that is neither settings nor a panel must be an ad item, or this cast
                // throws.
                val adItem = any as WrapNative
                val nativeAd = adItem.ad
                val binding = holder.binding
                binding.rootLayout.removeAllViews()
                // Without a loaded ad, the slot shows the empty placeholder layout.
                if (nativeAd != null) {
                    val adView = LayoutInflater.from(binding.rootLayout.context).inflate(R.layout.item_effect_native, null, false)
                    val templateNative = ViewBindings.findChildViewById<android.view.View>(adView, R.id.templateNative)
                    if (templateNative != null) {
                        val populate = templateNative as BigNativeEffectTemplate
                        val nativeAdLayout = adView as ConstraintLayout
                        populate.populateAd(nativeAd, true)
                        // rootLayout was cleared above, so this view is its only child.
                        binding.rootLayout.addView(nativeAdLayout)
                    } else {
                        val resourceName = adView.resources.getResourceName(R.id.templateNative)
                        // Fails the same way as the adapter's other binding lookups, naming the
                        // missing view's resource.
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                    }
                } else {
                    binding.rootLayout.addView(
                        ExpandEffectNoneBinding.inflate(LayoutInflater.from(holder.adapter.context)).rootLayout
                    )
                }
            }
        }
    }
}
