/*
 * Clears both inflater fields of the wrapper on ON_DESTROY and ignores every other lifecycle
 * event.
 */
package observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ui.hilt.LayoutInflaterContextWrapper

/**
 * Lifecycle observer that lets go of a holder's references when its owner is destroyed. Kind 5 is
 * the fragment context wrapper: its inflaters would otherwise keep the destroyed fragment's views.
 */
class LifecycleHook(val target: Any, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The cast does not depend on kind, so target must be a LayoutInflaterContextWrapper
            // for every kind, or this throws.
            val wrapper = target as LayoutInflaterContextWrapper
            wrapper.baseInflater = null
            wrapper.inflater = null
        }
    }
}
