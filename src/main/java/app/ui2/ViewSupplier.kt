/*
 * Runs one action on an untyped target chosen by kind, and the target must match that branch's
 * cast or a ClassCastException is thrown. Kind 0 sets visibility value 8 on a FrameLayout and
 * returns Unit, and kinds 3 to 6 create bindings.
 */
package app.ui2

import android.widget.FrameLayout
import app.core.AppComponent2
import dagger.hilt.EntryPoints
import app.nativead.NativeAdEntryPoint
import app.ads6.NativeAdManager
import app.prefs.AppPreferences
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewBindingFragment
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity

class ViewSupplier(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as FrameLayout).setVisibility(8)
                return Unit
            }

            // asList gives a fixed-size view backed by the array, not a copy.
            1 -> return (target as Array<*>).asList()
            // The entry point is looked up on the manager's context each call, then the
            // preferences provider is read.
            2 -> return (
                EntryPoints.get(
                    (target as NativeAdManager).context,
                    NativeAdEntryPoint::class.java
                ) as AppComponent2
                )
                .sharePrefProvider
                .get() as AppPreferences

            3 -> return (target as BaseActivity<*>).bindingView()
            4 -> return (target as BaseViewBindingFragment<*>).inflateBinding()
            5 -> return (target as BaseDialogFragment<*>).inflateBinding()
            else -> return (target as BaseBindingFragment<*>).createBinding()
        }
    }
}
