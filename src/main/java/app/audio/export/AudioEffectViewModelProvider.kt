package app.audio.export

import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity

// Supplies the factory, store and creation extras for the activity's view model.
class AudioEffectViewModelProvider(
    private val activity: AudioEffectActivity,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            // Kind 0 returns the factory, 1 the store, any other value the creation extras.
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
