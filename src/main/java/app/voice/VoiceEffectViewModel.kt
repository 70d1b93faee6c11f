package app.voice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.H_2
import app.ui.base.LiveDataHolder
import audio.preset.PresetSettings
import config.AppConstants

abstract class VoiceEffectViewModel(
    val voiceEffectRepository: VoiceEffectRepository
) : LiveDataHolder() {
    val tabEffectLiveData = H_2(EffectTab.TAB_EFFECT)
    val selectedEffectLiveData = H_2<Any>()
    val effectListLiveData = H_2<Any>()
    val effectsLiveData = H_2<Any>()
    var volume = 1.0f
    /**
     * Starts on the provider's normal preset until another effect is assigned.
     */
    var currentEffect: PresetSettings = voiceEffectRepository.effectsProvider.normal
    val sampleRate = 44100
    val bufferSize = 1024

    init {
        val groupsLiveData = H_2<Any>()
        val list = EffectGroups.items
        // Indexes the first group directly, so an empty EffectGroups.items throws during
        // construction.
        selectedEffectLiveData.f(list[0])
        groupsLiveData.f(list)
    }

    fun loadCurrentEffect(): PresetSettings {
        // Stored level is a percentage; 80 becomes a volume of 0.8f.
        volume = AppConstants.currentEffect.effectVolume / 100.0f
        return currentEffect
    }

    fun unlockEffect(activity: FragmentActivity) {
        voiceEffectRepository.rewardUnlockEffect.unlock(activity)
    }
}
