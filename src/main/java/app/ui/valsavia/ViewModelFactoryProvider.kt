/*
 * Produces a view model factory on demand for fragment-scoped view models, with one exception.
 * Every kind except 3 forces viewModelLazy. It uses the resulting owner's default factory when
 * that owner provides one, and otherwise the fragment owner's default factory. Kind 3 reads the
 * same fields differently: viewModelLazy holds a String name and owner an A_2. From these it
 * builds a z_2 descriptor.
 */
package app.ui.valsavia

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import db.A_2
import db.a0_2
import db.z_2

internal class ViewModelFactoryProvider(
	private val kind: Int,
	private val owner: Any,
	private val viewModelLazy: Any
) : Function0<Any?> {

	override operator fun invoke(): Any? {
		return when (kind) {
			0 -> {
				// Reading value forces the lazy, so the owner must be creatable when the factory
				// is requested. If it does not implement HasDefaultViewModelProviderFactory, the
				// as? cast gives null and the fragment's factory is used.
				val store = (viewModelLazy as Lazy<*>).value
				val factory = (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				factory ?: (owner as Fragment).defaultViewModelProviderFactory
			}
			1 -> {
				val store = (viewModelLazy as Lazy<*>).value
				val factory = (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				factory ?: (owner as Fragment).defaultViewModelProviderFactory
			}
			2 -> {
				val store = (viewModelLazy as Lazy<*>).value
				val factory = (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				factory ?: (owner as Fragment).defaultViewModelProviderFactory
			}
			3 -> {
				// Builds a descriptor with one element per enum constant name
				val descriptor: a0_2 = z_2(viewModelLazy as String, (owner as A_2).a.size)
				for (constant in (owner as A_2).a) {
					// Names are added in the order of a, each with false as the second argument.
					// This makes the added count equal the size passed to z_2.
					descriptor.j(constant.name, false)
				}
				descriptor
			}
			4 -> {
				val store = (viewModelLazy as Lazy<*>).value
				val factory = (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				factory ?: (owner as Fragment).defaultViewModelProviderFactory
			}
			5 -> {
				val store = (viewModelLazy as Lazy<*>).value
				val factory = (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				factory ?: (owner as Fragment).defaultViewModelProviderFactory
			}
			6 -> {
				val store = (viewModelLazy as Lazy<*>).value
				val factory = (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				factory ?: (owner as Fragment).defaultViewModelProviderFactory
			}
			else -> {
				// Kinds outside 0 to 6 behave like kind 0.
				val store = (viewModelLazy as Lazy<*>).value
				val factory = (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				factory ?: (owner as Fragment).defaultViewModelProviderFactory
			}
		}
	}
}
