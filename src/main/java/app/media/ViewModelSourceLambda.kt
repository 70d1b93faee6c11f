/*
 * Returns one of the preview activity's view-model sources by index: 0 gives the default factory,
 * 1 the store, and any other value the creation extras.
 */
package app.media

import com.torvozo.videovoicechanger.valsavia.ui.preview.PreviewActivity

class ViewModelSourceLambda(
    val activity: PreviewActivity,
    val index: Int
) : () -> Any{
    override fun invoke(): Any  = when (index) {
        0    -> activity.defaultViewModelProviderFactory
        1    -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
