/*
 * Supplies the host activity's view-model store, default creation extras or default factory. The
 * index given at construction picks which one: 0, 1 or any other value.
 */
package app.ui.detail

class ActivityStoreProvider : () -> Any {

    private val n: Int
    private val fragment: AudioDetailFragment

    constructor(fragment: AudioDetailFragment, n: Int) {
        this.fragment = fragment
        this.n = n
    }

    override fun invoke(): Any {
        return when (n) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
