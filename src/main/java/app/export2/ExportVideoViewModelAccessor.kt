package app.export2

import com.torvozo.videovoicechanger.valsavia.ui.export.ExportVideoActivity

/**
 * View model accessors of ExportVideoActivity:
 * 0 = provider factory, 1 = store, any other = creation extras
 */
internal class ExportVideoViewModelAccessor(
    private val kind: Int,
    private val activity: ExportVideoActivity,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kinds follow the same numbering as the other export accessors.
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
