/*
 * Supplies one of the activity's view-model objects, chosen by extrasFlag: 0 gives the factory, 1
 * the store, anything else the creation extras.
 */
package videoeffect

import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2
import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(
    private val activity: VideoEffectActivity2,
    private val extrasFlag: Int
) : Function0<Any> {

    override fun invoke(): Any = when (extrasFlag) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
