/*
 * Base for view-bound fragments. The binding is built lazily on first access and its root is the
 * fragment's view. After the view is created, the hooks run in a fixed order: setupViews,
 * setupData, then setupListeners.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.fragment.BaseFragment

abstract class BaseViewBindingFragment<T : ViewBinding> : BaseFragment() {
    private val bindingLazy = lazy { inflateBinding() }
    abstract fun inflateBinding(): ViewBinding
    @Suppress("UNCHECKED_CAST") val binding: T get() = bindingLazy.value as T

    open fun setupData(savedInstanceState: Bundle?) {}
    open fun setupViews() {}
    open fun setupListeners() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Views are set up before data is loaded, so setupData can rely on setupViews having run.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupData(savedInstanceState)
        setupListeners()
    }

    /**
     * Adds the fragment through the transaction overload of show, but only when no fragment with
     * this tag is already present.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) {
            val ft = manager.beginTransaction()
            show(ft, tag)
        }
    }
}
