package app.prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * The app's settings in the "shared_preferences_app" file, which other code also opens by name and
 * reads by key; its callers know the same file as prefs, preferences and sharedPreferences.
 */
class AppPreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = prefs
    val sharedPreferences: SharedPreferences get() = prefs

    fun editor(): SharedPreferences.Editor = prefs.edit()

    fun edit(): SharedPreferences.Editor = prefs.edit()

    // Written by the language screen; the device's language until one is picked.
    val language: String
        get() = prefs.getString("language_setting", null) ?: Locale.getDefault().language

    // Set from the billing repository's purchase list only.
    fun isPremium(): Boolean = prefs.getBoolean("is_premium", false)

    fun setPremium(premium: Boolean) = editor().putBoolean("is_premium", premium).apply()

    // Ads are off only for a paying user, so this follows the billing-set premium flag.
    fun isAdFree(): Boolean = isPremium()

    // Unlocked by a watched rewarded ad; ExportQualityDialog needs both before a higher quality.
    fun isExportUnlocked(): Boolean = prefs.getBoolean("is_export_unlocked", false)

    fun isQualityUnlocked(): Boolean = prefs.getBoolean("is_quality_unlocked", false)

    val isSaleHidden: Boolean
        get() = prefs.getBoolean("is_sale_hidden", false)

    fun getIsRate(): Boolean = prefs.getBoolean("is_rate", false)

    fun getRedirectIsShowDialog(): Boolean = prefs.getBoolean("redirect_is_show_dialog", false)

    fun getIsFirstTimeOpenMainApp(): Boolean = prefs.getBoolean("is_first_time_open_main_app", true)

    fun putIsFirstTimeOpenMainApp(first: Boolean) = editor().putBoolean("is_first_time_open_main_app", first).apply()

    fun putTimeFirstTimeOpenApp(time: Long) = editor().putLong("time_first_time_open_app", time).apply()

    fun getIsCloseFirstTime(): Boolean = prefs.getBoolean("is_close_first_time", false)
}
