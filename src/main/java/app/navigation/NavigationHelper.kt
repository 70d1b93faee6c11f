package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Intents for the screens opened from several places: the VIP paywall and the language picker.
 * The activities are named by class name so this helper does not depend on their sources.
 */
object NavigationHelper {
    private const val VIP_ACTIVITY = "com.torvozo.videovoicechanger.valsavia.ui.billing.VipActivity"
    private const val LANGUAGE_ACTIVITY =
        "com.torvozo.videovoicechanger.valsavia.ui.setting.LanguageActivity"

    /** The paywall; no caller passes "vip_screen", so VipActivity keeps its default. */
    @JvmStatic
    fun createVipIntent(context: Context): Intent = Intent().setClassName(context, VIP_ACTIVITY)

    // Callers reach the paywall under these names too.
    @JvmStatic
    fun vipIntent(context: Context): Intent = createVipIntent(context)

    @JvmStatic
    fun createIntent(context: Context): Intent = createVipIntent(context)

    /** LanguageActivity reads "is_start_app": true on first launch, false from the settings. */
    @JvmStatic
    fun createLanguageIntent(context: Context, isStartApp: Boolean): Intent =
        Intent().setClassName(context, LANGUAGE_ACTIVITY).putExtra("is_start_app", isStartApp)

    @JvmStatic
    fun languageIntent(context: Context, isStartApp: Boolean): Intent =
        createLanguageIntent(context, isStartApp)
}
