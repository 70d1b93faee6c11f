/*
 * Lazily returns the host activity's ViewModelStore (kind 0), default creation extras (1) or
 * default factory (2), and otherwise the fragment itself.
 */
package app.ui.valsavia

internal class ActivityViewModelProvider(
	private val owner: SelectVideoFragment,
	private val kind: Int
) : Function0<Any> {

	override operator fun invoke(): Any {
		return when (kind) {
			0 -> owner.requireActivity().viewModelStore
			1 -> owner.requireActivity().defaultViewModelCreationExtras
			2 -> owner.requireActivity().defaultViewModelProviderFactory
			else -> owner
		}
	}
}
