/*
 * Holds the voice editor's state in LiveData: the open tab, the selected effect and the effect
 * lists, plus the preset and volume used for playback. The preset starts as the provider's normal
 * one, and volume is refreshed from the global current effect each time getCurrentEffect is read.
 */
package app.voice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.prefs.AppPreferences
import app.ui.base.LiveDataHolder
import audio.preset.PresetSettings
import config.AppConstants
import voice.VoiceEffects

open class VoiceEffectViewModel(
    val voiceEffectRepository: VoiceEffectRepository
) : LiveDataHolder() {
    // The view-model factory builds the plain editor with the preferences, which it does not keep
    constructor(voiceEffectRepository: VoiceEffectRepository, sharePref: AppPreferences) : this(voiceEffectRepository)

    val tabEffectLiveData = MutableLiveData(EffectTab.TAB_EFFECT)
    val selectedEffectLiveData = MutableLiveData<EffectState>()
    val effectListLiveData = MutableLiveData<Any>()
    val effectsLiveData = MutableLiveData<Any>()
    var volume = 1.0f
    @JvmField // a field, so getCurrentEffect() below can take the getter's name
    var currentEffect: PresetSettings = voiceEffectRepository.effectsProvider.normal
    val sampleRate = 44100
    val bufferSize = 1024

    init {
        val groupsLiveData = MutableLiveData<Any>()
        val list = VoiceEffects.allEffects
        // Because of list[0], allEffects must not be empty, or construction throws.
        selectedEffectLiveData.value = list[0]
        groupsLiveData.value = list
    }

    fun getCurrentEffect(): PresetSettings {
        // Reading the effect updates volume as a side effect: an effectVolume of 75 gives 0.75.
        volume = AppConstants.currentEffect.effectVolume / 100.0f
        return currentEffect
    }

    fun unlockEffect(activity: FragmentActivity) {
        voiceEffectRepository.rewardUnlockEffect.unlock(activity)
    }
}
