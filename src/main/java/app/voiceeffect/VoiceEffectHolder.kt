/*
 * Each lazy delegate runs its VoiceEffectLoader once, so every later access returns the same
 * LiveData for the view model's whole life.
 */
package app.voiceeffect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Recording-screen state: pause the player, show the slider, start or pause the recorder. Each
 * LiveData is made on first access.
 */
class VoiceEffectHolder : ViewModel() {
    val pausePlayerMedia by lazy(VoiceEffectLoader(0))
    val showSliderView by lazy(VoiceEffectLoader(1))
    val startOrPause by lazy(VoiceEffectLoader(2))
}
