/*
 * Base for view-bound dialogs: subclasses supply the binding, and the base fixes the lifecycle
 * order and window layout. The binding is built lazily on first access to binding, onCreateView
 * returns its root, and onViewCreated then runs setupData before setupListeners. onStart makes the
 * window background transparent and sizes it, and show refuses to add a second fragment under a
 * tag already in use.
 */
package app.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.tts.LanguageDialogFragment
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
    private val bindingLazy = lazy { inflateBinding() }


    fun isChristmasUi() = (requireActivity() as BaseActivity<*>).isChristmasUI()

    abstract fun inflateBinding(): ViewBinding
    /**
     * The cast is unchecked, so inflateBinding must return a T; any other binding type fails with
     * ClassCastException on access.
     */
    @Suppress("UNCHECKED_CAST") val binding: T get() = bindingLazy.value as T

    open fun setupData(savedInstanceState: Bundle?) {}
    open fun setupListeners() {}

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        inflateBinding()
        return binding.root
    }

    /**
     * The layout is set in onStart because the dialog's window exists by then; width always
     * matches the parent, and height does too only when isFullScreen is true.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (isFullScreen()) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupData(savedInstanceState)
        setupListeners()
    }

    /**
     * By default only LanguageDialogFragment is full screen; subclasses may override.
     */
    open fun isFullScreen(): Boolean {
        return this is LanguageDialogFragment
    }

    /**
     * If a fragment with this tag is already in the manager, the call does nothing.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }
}
