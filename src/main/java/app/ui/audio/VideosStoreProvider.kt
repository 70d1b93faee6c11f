/*
 * Supplies VideosFragment's view-model lookup with the host activity's store (0), creation extras
 * (1) or factory (other ids), so the model is shared with the activity.
 */
package app.ui.audio

import kotlin.Function0

internal class VideosStoreProvider(private val fragment: VideosFragment, private val sourceId: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (sourceId) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
