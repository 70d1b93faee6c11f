/*
 * Supplies the launch activity's view-model factory, store or creation extras by kind. Kinds 0 and
 * 3 match, as do 1 and 4. Any other kind returns creation extras.
 */
package app.ui2

import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity

class LaunchStoreSupplier(val activity: LaunchActivity, val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
