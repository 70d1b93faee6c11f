/*
 * Supplies the ViewModelStore and the creation extras that a lazily created view model needs from
 * another owner held in viewModelLazy. Even kinds 0 to 12 return that owner's ViewModelStore. Odd
 * kinds, and any kind outside 0 to 12, return its default creation extras.
 */
package app.ui.valsavia

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelStoreProvider(
	private val viewModelLazy: Lazy<Any>,
	private val kind: Int
) : Function0<Any> {

	override operator fun invoke(): Any {
		return when (kind) {
			// Forces the lazy. The cast throws if the value is not a ViewModelStoreOwner.
			0 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
			// An owner without a default factory gives CreationExtras.Empty instead of throwing.
			// For example, kind 3 on a plain ViewModelStoreOwner returns Empty.
			1 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			2 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
			3 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			4 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
			5 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			6 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
			7 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			8 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
			9 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			10 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
			11 -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			12 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
			else -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
		}
	}
}
