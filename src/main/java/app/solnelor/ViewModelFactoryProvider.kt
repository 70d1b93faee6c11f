/*
 * Returns one of SelectAudioActivity's view model parts chosen by type. Type 0 gives the default
 * factory, 1 gives the view model store and any other value gives the default creation extras.
 */
package app.solnelor

import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioActivity

class ViewModelFactoryProvider(private val activity: SelectAudioActivity, private val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
