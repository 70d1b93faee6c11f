/*
 * onCreateView stores the binding. onViewCreated runs initViews, setupListeners and observeData in
 * that order, and onDestroyView clears listeners before dropping the binding. When useEventBus is
 * true, the fragment stays registered with the default EventBus from onStart to onStop.
 */
package evnorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

/**
 * Base of the effect-list fragments: the binding is inflated once per view, the hooks run when
 * the view is ready, and the listeners set in them are cleared with the view.
 */
abstract class ViewBindingFragment<T : ViewBinding> : Fragment() {

    private var _binding: T? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: T get() = _binding!!

    // Fragments that receive reward events over EventBus set this
    open val useEventBus: Boolean = false

    abstract fun inflateBinding(): T

    open fun initViews() {}
    open fun setupListeners() {}
    open fun observeData() {}
    open fun clearListeners() {}
    open fun isFullScreen(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Replaces any earlier binding, since a fragment can create its view more than once.
        _binding = inflateBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if a subscriber registers twice, hence the isRegistered check.
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (useEventBus) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Runs while binding is still set, so clearListeners can reach the views through it.
        clearListeners()
        _binding = null
        super.onDestroyView()
    }

    fun showMessage(messageRes: Int) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }
}
