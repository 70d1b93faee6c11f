/*
 * Base fragment for an effect picker grid. Subclasses supply the adapter and the tab view model,
 * and initViews(), setupListeners() and observeData() wire them to EffectCallbacks instances by
 * kind. Tab clicks only update the view model; the button state and the item list come back
 * through the observed LiveData. showUnlockDialog() stores a locked effect's id under
 * key_save_request_unlock_effect, and unlockPendingEffect() later reads that id, selects the
 * effect and resets the key to -1. clearListeners() detaches the static and adapter callbacks set
 * in initViews().
 */
package evnorio

import app.ui.items.EffectsAdapter
import app.reward.RewardedAdState as RewardedAdPreloader
import androidx.lifecycle.Observer
import binding.FragmentVoiceChangerEffectBinding
import category.EffectCategory
import com.google.android.gms.ads.rewarded.RewardedAd
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.customview.layoutmanager.CustomGridLayoutManager
import com.torvozo.videovoicechanger.valsavia.ui.effects.base.BaseEffectActivity2
import dialogs.UnlockDialogs
import app.voice.VoiceEffectViewModel as EditorViewModel
import app.voice.EffectState
import holder.EffectSettingHolder
import app.navigation.NavigationHelper
import app.ui.RewardUnlockListener
import app.prefs.AppPreferences as SharePref
import audio.preset.PresetSettings
import app.transport.BaseCall

abstract class EffectFragment : ViewBindingFragment<FragmentVoiceChangerEffectBinding>(),
    RewardUnlockListener {

    /**
     * Assigned in initViews() from createAdapter(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var effectAdapter2: EffectsAdapter

    lateinit var layoutManager: CustomGridLayoutManager

    /**
     * Filled by inject() in the Hilt base classes during onAttach.
     */
    lateinit var sharePref: SharePref

    /**
     * Resolved once, on first access; the host must be a BaseEffectActivity2 or the cast throws.
     */
    val editorViewModel: EditorViewModel by lazy {
        (requireActivity() as BaseEffectActivity2<*>).getEffectViewModel()
    }

    fun unlockPendingEffect() {

        val prefs = editorViewModel.voiceEffectRepository.sharePref
        if (prefs.isNeedAds()) {
            val effectId = prefs.prefs.getInt("key_save_request_unlock_effect", -1)
            // -1 means no unlock is pending, so the method stops here.
            if (effectId == -1) return

            val effect = effectAdapter2.effects.find {
                (it.data as? PresetSettings)?.id == effectId
            }

            // If no adapter item carries that id, nothing is selected, but the export or message
            // below and the key reset still run.
            effect?.let { effectAdapter2.selectEffect(it) }

            val activity = requireActivity() as BaseEffectActivity2<*>
            if (activity.playing)
                activity.tryExport()
            else
                showMessage(R.string.msg_congratulations_effect)
            // Resetting to -1 stops a later reward event from unlocking the same effect again.
            editorViewModel.voiceEffectRepository.sharePref.setInt("key_save_request_unlock_effect", -1)
        }

    }

    override fun showRewardedAd() {
        val rewardAdManager = editorViewModel.voiceEffectRepository.rewardUnlockEffect
        // A cached ad is used first. Otherwise the preloaded ad is moved into the cache and
        // cleared from the preloader, so it is not handed out twice. If neither exists, nothing is
        // shown.
        var reward = rewardAdManager.cachedAd as RewardedAd?
        if (reward == null) {
            // Take the preloaded ad and keep it as the cached one
            val preloader = rewardAdManager.preloader as RewardedAdPreloader
            reward = preloader.rewardedAd
            preloader.rewardedAd = null
            rewardAdManager.cachedAd = reward
        }
        reward?.let {
            editorViewModel.unlockEffect(requireActivity())

            editorViewModel.voiceEffectRepository.rewardUnlockEffect.showAd(
                requireActivity(),
                RewardAdCallback(rewardAdManager)
            )
        }
    }


    override fun inflateBinding(): FragmentVoiceChangerEffectBinding {
        return FragmentVoiceChangerEffectBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        effectAdapter2 = createAdapter().apply {
            onCollapse = ActivityActionHandler(this@EffectFragment, 1)
            onExpandChanged = EffectCallbacks(2, this@EffectFragment)
            onSettingChanged = EffectCallbacks(3, this@EffectFragment)
            onItemClick = EffectCallbacks(4, this@EffectFragment)
        }
        EffectSettingHolder.onScrollLockChanged = EffectCallbacks(5, this)

        binding.rcvEffect.adapter = effectAdapter2

        layoutManager = CustomGridLayoutManager(requireContext(), 3).apply {
            isScrollEnabled = true
        }

        layoutManager.spanSizeLookup = AmbientSpanSizeLookup(this@EffectFragment, 1)
        binding.rcvEffect.layoutManager = layoutManager

        // Khôi phục trạng thái ban đầu
        val initialPosition = effectAdapter2.selected?.let {
            effectAdapter2.effects.indexOf(it)
        } ?: 0
        // With no selection, the list scrolls to position 0.
        binding.rcvEffect.smoothScrollToPosition(initialPosition)

        // Kind 6 has no branch of its own, so events from the activity reach the unlock-dialog
        // else branch.
        BaseEffectActivity2.effectListener = EffectCallbacks(6, this)


    }

    override fun setupListeners() {
        binding.btnTabAll.setOnClickListener { effectViewModel().updateTabSelection(EffectCategory.ALL) }
        binding.btnMusic.setOnClickListener { effectViewModel().updateTabSelection(EffectCategory.MUSIC) }
        binding.btnTabFunny.setOnClickListener { effectViewModel().updateTabSelection(EffectCategory.FUNNY) }
    }


    override fun observeData() {
        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed.
        effectViewModel().categoryLiveData.observe(viewLifecycleOwner, Observer(EffectCallbacks(0, this)))
        effectViewModel().effectsLiveData.observe(viewLifecycleOwner, Observer(EffectCallbacks(1, this)))
    }

    override fun clearListeners() {
        // Also clears the static slots, which would otherwise keep pointing at this fragment after
        // its view is gone.
        BaseEffectActivity2.effectListener = null
        effectAdapter2.onCollapse = null
        effectAdapter2.onSettingChanged = null
        effectAdapter2.onItemClick = null
        effectAdapter2.onExpandChanged = null
        EffectSettingHolder.onScrollLockChanged = null
    }

    fun showUnlockDialog(effectSetting: PresetSettings) {
        if (app.ads.AdRules.rewardedUnlockEnabled) {
            // Xem quảng cáo
            val activity = requireActivity() as BaseEffectActivity2<*>
            activity.stopPlayback()
            editorViewModel.voiceEffectRepository.sharePref.editor()
                .putInt("key_save_request_unlock_effect", effectSetting.id).apply()
            editorViewModel.unlockEffect(requireActivity())

            val state = editorViewModel.selectedEffectLiveData.value as EffectState?
            val currentSetting =
                if (state != null && state.isEdited) editorViewModel.selectedEffectLiveData.value as EffectState? else null
            val dialog = UnlockDialogs.newUnlockExportDialog(
                currentSetting,
                effectSetting,
                unlockConfig = sharePref.getUnlockConfig()
            )
            dialog.show(childFragmentManager, "UnlockExportDialog")
        } else {
            startActivity(NavigationHelper.vipIntent(requireContext()))
        }
    }

    abstract fun createAdapter(): EffectsAdapter

    abstract fun effectViewModel(): BaseCall
}
