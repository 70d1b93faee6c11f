/*
 * By id, hands back the VipActivity's default ViewModel factory (0), its ViewModelStore (1), or
 * its default creation extras.
 */
package app.billing.sale

import com.torvozo.videovoicechanger.valsavia.ui.billing.VipActivity

class VipViewModelSource(val activity: VipActivity, val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
