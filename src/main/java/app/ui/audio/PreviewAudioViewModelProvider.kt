/*
 * Returns the preview activity's own factory (0), store (1) or creation extras (other ids); this
 * numbering differs from AudiosStoreProvider's, so ids don't carry over between the two.
 */
package app.ui.audio

import com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity
import kotlin.Function0

internal class PreviewAudioViewModelProvider(private val activity: PreviewAudioActivity, private val sourceId: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (sourceId) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }

            1 -> {
                activity.viewModelStore
            }

            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
