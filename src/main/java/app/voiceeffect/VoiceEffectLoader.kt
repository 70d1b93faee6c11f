/*
 * Each invoke returns a new, empty LiveData; lazy calls it only once per field.
 */
package app.voiceeffect

import androidx.lifecycle.MutableLiveData

/** Supplies one of VoiceEffectHolder's LiveData; kind only tells the three apart. */
class VoiceEffectLoader(val kind: Int) : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> = MutableLiveData<Any?>()
}
