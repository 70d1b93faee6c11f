package app.home

/** Supplies the host activity's ViewModelStore, creation extras or factory, chosen by [caseIndex]. */
class HomeActivityProvider(
    private val host: HomeFragment,
    private val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            // Keying on the activity's store means the ViewModel is shared with the activity, not
            // owned by the fragment.
            0 -> host.requireActivity().viewModelStore
            1 -> host.requireActivity().defaultViewModelCreationExtras
            else -> host.requireActivity().defaultViewModelProviderFactory
        }
    }
}
