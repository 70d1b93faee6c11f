package app.export2

import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity

/**
 * View model accessors of ExportAudioActivity:
 * 0 = provider factory, 1 = store, any other = creation extras
 */
internal class ExportAudioViewModelAccessor(
    private val kind: Int,
    private val activity: ExportAudioActivity,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 0 gives the default factory the activity itself uses.
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
