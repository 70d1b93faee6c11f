/*
 * Hands the video noise-removal activity's view-model lookup pieces to whoever invokes it, with
 * kind choosing the piece: 0 gives the provider factory and 1 the store.
 */
package app.bravevel.ui

import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity

class ActivityViewModelSupplier(
    private val activity: VideoRemoveNoiseActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }

            1 -> {
                activity.viewModelStore
            }

            else -> {
                // Any kind other than 0 or 1, negatives included, returns the default creation
                // extras.
                activity.defaultViewModelCreationExtras
            }
        }
}
