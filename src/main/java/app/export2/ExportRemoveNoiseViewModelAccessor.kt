package app.export2

import com.torvozo.videovoicechanger.valsavia.ui.export.ExportRemoveNoiseVideoActivity

/**
 * View model accessors of ExportRemoveNoiseVideoActivity:
 * 0 = provider factory, 1 = store, any other = creation extras
 */
internal class ExportRemoveNoiseViewModelAccessor(
    private val kind: Int,
    private val activity: ExportRemoveNoiseVideoActivity,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Any kind other than 0 or 1, negatives included, falls through to the creation extras.
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
