/*
 * Returns one of three view-model sources of LanguageActivity based on action; because the result
 * type is Any, callers must cast it back to the type they asked for.
 */
package app.setting.ui

import com.torvozo.videovoicechanger.valsavia.ui.setting.LanguageActivity

/**
 * View model lookups for LanguageActivity.
 *   0 = getDefaultViewModelProviderFactory
 *   1 = getViewModelStore
 *   anything else = getDefaultViewModelCreationExtras
 */
class LanguageViewModelProvider(
    private val activity: LanguageActivity,
    private val action: Int
) : () -> Any {
    override operator fun invoke(): Any = when (action) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
