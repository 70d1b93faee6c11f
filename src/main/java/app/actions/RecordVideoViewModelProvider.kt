package app.actions

import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity

// Supplies the factory, store and creation extras for the activity's view model.
class RecordVideoViewModelProvider(
    private val activity: RecordVideoActivity,
    private val kind: Int,
) : Function0<Any> {

    /**
     * Kind 0 returns the factory, 1 the store, any other value the creation extras.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
