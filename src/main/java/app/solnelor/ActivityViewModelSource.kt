/*
 * Each invocation returns one of the activity's view-model factory, view-model store or default
 * creation extras, chosen by captureType: 0, 1, or anything else.
 */
package app.solnelor

import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity

class ActivityViewModelSource(
    private val activity: SelectAudioV2Activity,
    private val captureType: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (captureType) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
