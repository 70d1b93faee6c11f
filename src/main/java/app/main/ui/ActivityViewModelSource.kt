/*
 * Returns a MainActivity view-model piece chosen by kind: 0 and 3 give the default factory, 1 and
 * 4 the store, and 2 or any other value the creation extras.
 */
package app.main.ui

import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity

class ActivityViewModelSource(val activity: MainActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when(kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
