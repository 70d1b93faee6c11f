/*
 * Returns one of the activity's view-model inputs as a no-argument function: id 0 gives the
 * default factory, 1 the store, any other the creation extras.
 */
package app.setting.ui

import com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity
import kotlin.jvm.internal.Lambda

class SettingViewModelLambda(val activity: SettingActivity, val id: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when(id) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
