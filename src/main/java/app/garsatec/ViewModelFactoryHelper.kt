/*
 * Returns one of GarsaTecActivity's view model inputs by mode: 0 gives the default factory, 1 the
 * store, and any other value the default creation extras.
 */
package app.garsatec

import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity

class ViewModelFactoryHelper(val activity: GarsaTecActivity, val mode: Int): Function0<Any> {

   
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
                1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
