/*
 * Supplies AudiosFragment's ViewModelLazy with the host activity's store (0), creation extras (1)
 * or factory (any other id), so the activity's HomeViewModel is shared with it.
 */
package app.ui.audio

import kotlin.Function0

internal class AudiosStoreProvider(private val fragment: AudiosFragment, private val sourceId: Int) :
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
