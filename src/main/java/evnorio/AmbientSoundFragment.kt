/*
 * Shows the ambient sound picker as a three-column grid in which each effect takes one cell and an
 * expand slot fills a row after each group of three. setupListeners builds the item list, the
 * layout and the adapter, and points the adapter's click hooks at AmbientActionHandler, which
 * calls back into this fragment's fields. Unlocking takes two steps: the handler stores the
 * requested id in preferences, and onRewardDone later reads that id, moves the adapter's selection
 * to it and clears the stored value. findNativeAdFor maps an effect to its row's expand slot for
 * both steps.
 */
package evnorio

import app.ui.base.BaseDialogFragment
import app.ui.adapter.EffectSelectAdapter
import app.reward.RewardedAdState as RewardedAdPreloader
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.EffectListBinding
import com.google.android.gms.ads.rewarded.RewardedAd
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.customview.layoutmanager.CustomGridLayoutManager
import com.torvozo.videovoicechanger.valsavia.ui.effects.base.BaseEffectActivity2
import app.media.DelegateAction
import events.RewardDoneEvent
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AppPreferences
import app.data.ExpandEffect
import app.ui.RewardUnlockListener
import voice.EffectStateListener as AmbientSoundListener
import voice.EffectStateListener as EffectSelectionListener
import app.voice.EffectState
import app.voice.VoiceEffectViewModel
import voice.VoiceEffects

class AmbientSoundFragment : BaseDialogFragment<EffectListBinding>(),
    RewardUnlockListener {
    /**
     * Resolved on first access through getViewModel; the value from DelegateAction(this, 14) is
     * cast to VoiceEffectViewModel, so any other type would throw there.
     */
    val viewModelHolder: Lazy<VoiceEffectViewModel> = lazy { DelegateAction(this, 14)() as VoiceEffectViewModel }
    /**
     * Grid items built in setupListeners; this stays null until then, and onRewardDone returns
     * early while it is null.
     */
    private var items: ArrayList<Any>? = null
    lateinit var layoutManager: CustomGridLayoutManager
    lateinit var ambientSoundAdapter: EffectSelectAdapter
    var effectSelectionListener: EffectSelectionListener? = null
    lateinit var sharePref: AppPreferences
    /**
     * Both listener fields share one interface type, so onAttach fills both from a single host
     * that implements it.
     */
    var ambientSoundListener: AmbientSoundListener? = null

    private val showToolbar = true
    override fun isFullScreen(): Boolean {
        return showToolbar
    }

    /* ===== Event Handling ===== */

    @org.greenrobot.eventbus.Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Runs on the main thread for each RewardDoneEvent but does nothing unless preferences record
     * the reward as granted. The target id comes from the stored unlock request, or from the view
     * model's selected effect when none was stored (-1); an id of 0 or -1 stops here.
     */
    fun onRewardDone(event: RewardDoneEvent) {
        if (!getViewModel().voiceEffectRepository.sharePref.isRewardGranted()) {
            return
        }
        var savedEffectId: Int =
            getViewModel().voiceEffectRepository.sharePref.preferences.getInt(
                "key_save_request_unlock_ambient_sound",
                -1
            )
        if (savedEffectId == -1) {
            val currentEffect: EffectState? =
                getViewModel().selectedEffectLiveData.value as EffectState?
            savedEffectId = currentEffect?.id ?: -1
        }
        if (savedEffectId == 0) {
            return
        }
        if (savedEffectId == -1) {
            return
        }
        val currentItems: ArrayList<Any> = items ?: return
        val effectState: EffectState? =
            VoiceEffects.allEffects.find { it.id == savedEffectId }
        // An id missing from allEffects falls back to the default effect.
        val selectedEffect: EffectState =
            if (effectState != null) effectState else VoiceEffects.defaultEffect
        val nativeAd: ExpandEffect? =
            findNativeAdFor(VoiceEffects.allEffects, selectedEffect, currentItems)
        val adapter: EffectSelectAdapter = ambientSoundAdapter
        val adapter2: EffectSelectAdapter = adapter
        val previousEffect: EffectState = adapter.selectedAmbient as EffectState
        val adapterItems = adapter.items
        // The old positions are read before the selection changes, so the rows of both the old and
        // the new selection get redrawn.
        val oldSelectedIndex: Int =
            adapterItems.indexOf(previousEffect)
        val previousAd: ExpandEffect? = adapter.selectedEffect as ExpandEffect?
        val oldAdIndex: Int? = if (previousAd != null) adapterItems.indexOf(
            previousAd
        ) else null
        adapter.selectedAmbient = selectedEffect
        adapter2.selectedEffect = nativeAd
        adapter2.notifyItemChanged(oldSelectedIndex)
        oldAdIndex?.let(adapter2::notifyItemChanged)
        adapter2.notifyItemChanged(adapterItems.indexOf(selectedEffect))
        if (nativeAd != null) {
            adapter2.notifyItemChanged(adapterItems.indexOf(nativeAd))
        }
        effectSelectionListener?.onAmbientSoundSelected(selectedEffect)
        (requireActivity() as BaseEffectActivity2<*>).onVoiceChangerStarted()
        // Clears the stored request so that a later reward event does not select this sound again.
        getViewModel().voiceEffectRepository.sharePref.setInt(
            "key_save_request_unlock_ambient_sound",
            -1
        )
    }

    /* ===== View Model ===== */

    fun getViewModel(): VoiceEffectViewModel {
        return viewModelHolder.value
    }

    /* ===== Inflate Binding ===== */

    override fun inflateBinding(): EffectListBinding {
        val root: View = layoutInflater.inflate(R.layout.fragment_ambient_sound, null, false)
        // Each required child is looked up in turn, and id holds the one being checked, so the
        // thrown message names the first missing view. Only the root and the recycler view go into
        // the binding.
        var id: Int = R.id.btnMusic
        var btnMusic: AppCompatTextView? = ViewBindings.findChildViewById(root, R.id.btnMusic) as AppCompatTextView?
        if (btnMusic != null) {
            id = R.id.rcvEffect
            val rcvEffect: RecyclerView? = ViewBindings.findChildViewById(root, R.id.rcvEffect) as RecyclerView?
            if (rcvEffect != null) {
                id = R.id.viewTab
                val tabView: LinearLayout? = ViewBindings.findChildViewById(root, R.id.viewTab) as LinearLayout?
                if (tabView != null) {
                    return EffectListBinding(
                        root as LinearLayout,
                        rcvEffect
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /* ===== Setup ===== */

    override fun setupListeners() {
        var index: Int
        val effectList: ArrayList<Any> = ArrayList()
        items = effectList
        index = 0
        // For 7 effects the list becomes e0 e1 e2 X e3 e4 e5 X e6 X, where X is an ExpandEffect: a
        // slot after each full group of three, plus one after a final partial group.
        for (item in VoiceEffects.allEffects) {
            val position: Int = index++
            effectList.add(item)
            // An expand slot follows every third effect and the last one.
            if ((position + 1) % 3 == 0) {
                effectList.add(ExpandEffect())
            } else if (position == VoiceEffects.allEffects.size - 1 && (position + 1) % 3 != 0) {
                effectList.add(ExpandEffect())
            }
        }
        // Fails early when the fragment is not attached.
        requireContext()
        layoutManager = CustomGridLayoutManager(requireContext(), 3).apply {
            isScrollEnabled = true
        }
        layoutManager.spanSizeLookup = AmbientSpanSizeLookup(effectList, 0)
        // The preselected effect follows the activity's stored ambient id and falls back to the
        // default. The default gets no highlighted expand slot and triggers no listener call or
        // scroll.
        val selectedEffect: EffectState = VoiceEffects.allEffects.find {
            it.id == (requireActivity() as BaseEffectActivity2<*>).ambientSoundEffectId
        } ?: VoiceEffects.defaultEffect
        val currentNativeAd: Any? = findNativeAdFor(VoiceEffects.allEffects, selectedEffect, effectList)
        ambientSoundAdapter = EffectSelectAdapter(
            requireContext(), effectList, selectedEffect, if (selectedEffect.id == VoiceEffects.defaultEffect.id) null else currentNativeAd as ExpandEffect?
        )
        if (selectedEffect.id != VoiceEffects.defaultEffect.id) {
            effectSelectionListener?.onAmbientSoundSelected(selectedEffect)
            if (currentNativeAd != null) {
                binding.recyclerView.smoothScrollToPosition(effectList.indexOf(currentNativeAd))
            } else {
                binding.recyclerView.smoothScrollToPosition(effectList.indexOf(selectedEffect))
            }
        }

        // These hooks are set on EffectSelectAdapter itself rather than on one adapter instance,
        // so they call into whichever fragment ran setupListeners last.
        EffectSelectAdapter.onDirClick = AmbientActionHandler(this, 0)
        EffectSelectAdapter.onEffectClick = AmbientActionHandler(this, 1)
        EffectSelectAdapter.onSoundClick = AmbientActionHandler(this, 2)
        EffectSelectAdapter.onVolumeChange = AmbientActionHandler(this, 3)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(ambientSoundAdapter)
    }

    private fun findNativeAdFor(
        allEffects: ArrayList<EffectState>,
        effect: EffectState,
        items: ArrayList<Any>
    ): ExpandEffect? {
        // Effect index i sits in row i / 3, whose expand slot comes after 3 * (row + 1) effects
        // and after one earlier slot for each earlier row. Index 4 gives 2 * 3 + 1 = 7, the X
        // after e3 e4 e5. An effect absent from allEffects has index -1, which integer division
        // turns into row 0 and slot 3.
        val adIndex: Int = (allEffects.indexOf(effect) / 3 + 1) * 3 + allEffects.indexOf(effect) / 3
        // Past the end, the last item is used: with 10 effects the list has 14 items and effect 9
        // gives 15, so the trailing slot at 13 is returned. A non-ExpandEffect at the chosen
        // position yields null.
        return items[if (adIndex >= items.size) items.size - 1 else adIndex] as? ExpandEffect
    }

    override fun showRewardedAd() {
        val adCache = getViewModel().voiceEffectRepository.rewardUnlockEffect
        // Prefers the ad already in the cache; otherwise it takes the preloader's ad and clears
        // that slot, so the ad moves into the cache only once.
        var rewardedAd: RewardedAd? = adCache.cachedAd as RewardedAd?
        if (rewardedAd == null) {
            val preloader: RewardedAdPreloader = adCache.preloader as RewardedAdPreloader
            rewardedAd = preloader.ad
            preloader.ad = null
            adCache.cachedAd = rewardedAd
        }
        // With no ad at all, the call returns without unlocking or showing anything.
        if (rewardedAd == null) {
            return
        }
        getViewModel().unlockEffect(requireActivity())
        getViewModel().voiceEffectRepository.rewardUnlockEffect.showAd(
            requireActivity(),
            RewardAdCallback(adCache)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AmbientSoundListener) {
            ambientSoundListener = context
        }
        if (context is EffectSelectionListener) {
            effectSelectionListener = context
        }
    }
}
