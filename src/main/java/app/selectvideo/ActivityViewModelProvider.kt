/*
 * Supplies one of SelectVideoActivity's view-model parts on demand, chosen by index: 0 gives the
 * default factory, 1 the store, and any other value the default creation extras.
 */
package app.selectvideo

import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity

class ActivityViewModelProvider(
    @get:JvmName("getActivity") val activity: SelectVideoActivity,
    val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
