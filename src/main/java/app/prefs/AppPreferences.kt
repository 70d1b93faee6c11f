package app.prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale
import java.util.concurrent.TimeUnit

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

    // LanguageActivity's name for the saved language.
    fun getValue(): String = language

    // Set from the billing repository's purchase list only. The key is the "is_vip" that
    // RecordActivity and VoiceMessageTutorialActivity read from this file directly.
    fun isPremium(): Boolean = prefs.getBoolean("is_vip", false)

    fun setPremium(premium: Boolean) = editor().putBoolean("is_vip", premium).apply()

    // The callers' other names for the purchase: subscription, lifetime (prepaid) or trial, all
    // reported by billing as a purchase, so each returns the one billing-set flag.
    fun isPurchased(): Boolean = isPremium()

    fun isVip(): Boolean = isPremium()

    fun isSaved(): Boolean = isPremium()

    fun isSubscribed(): Boolean = isPremium()

    fun isPremiumActive(): Boolean = isPremium()

    fun isPremiumUnlocked(): Boolean = isPremium()

    fun isTrialActive(): Boolean = isPremium()

    fun isPrePaidLifeTimeSuccess(): Boolean = isPremium()

    // Ads are off only for a paying user, so this follows the billing-set premium flag.
    fun isAdFree(): Boolean = isPremium()

    fun isAdsRemoved(): Boolean = isAdFree()

    fun isAdRemoved(): Boolean = isAdFree()

    // The list screens' "put ad items in" flag; the reward unlock path asks the same as isNeedAds.
    fun shouldShowAds(): Boolean = !isAdFree()

    fun getFlag(): Boolean = shouldShowAds()

    fun isNeedAds(): Boolean = shouldShowAds()

    // True keeps the native ad out of the home lists (they then show no ad items).
    fun isShowNativeHome(): Boolean = prefs.getBoolean("is_show_native_home", false)

    // 1 is the Christmas theme; callers ask it as theme mode, type, style, season and event.
    fun themeMode(): Int = prefs.getInt("theme_mode", 0)

    fun seasonTheme(): Int = themeMode()

    fun themeType(): Int = themeMode()

    fun getThemeType(): Int = themeMode()

    fun getStyleMode(): Int = themeMode()

    fun getSeason(): Int = themeMode()

    val event: Int
        get() = themeMode()

    // The Christmas sale screen, offered under the Christmas theme to a user without a purchase
    // and not again within a day of its last dismissal ("time_sale_christmas").
    fun isChristmasSaleEnabled(): Boolean = prefs.getBoolean("is_christmas_sale_enabled", true)

    fun shouldShowChristmasSale(): Boolean =
        isChristmasSaleEnabled() && !isPremium() &&
            System.currentTimeMillis() - prefs.getLong("time_sale_christmas", 0L) >= TimeUnit.DAYS.toMillis(1)

    var isFirstTimeShowMerryChristmas: Boolean
        get() = prefs.getBoolean("is_first_time_show_merry_christmas", true)
        set(value) = editor().putBoolean("is_first_time_show_merry_christmas", value).apply()

    // Taps on a paywall's "try again"; the VIP and Christmas sale screens stop retrying at five.
    var clickRetryCount: Int
        get() = prefs.getInt("click_retry_count", 0)
        set(value) = editor().putInt("click_retry_count", value).apply()

    // The key the sale back-press and the tutorial slider read and write for the home tutorial.
    var isShowTutorialHome: Boolean
        get() = prefs.getBoolean("key_show_tutorial_home", false)
        set(value) = editor().putBoolean("key_show_tutorial_home", value).apply()

    // Set when the media grid layout changed, so the lists rebuild their grid manager.
    fun shouldResetLayout(): Boolean = prefs.getBoolean("should_reset_layout", false)

    fun isLayoutChanged(): Boolean = shouldResetLayout()

    // Which unlock dialog the effect screens open.
    fun unlockType(): Int = prefs.getInt("unlock_type", 0)

    fun getUnlockConfig(): Int = unlockType()

    // The introducer target whose apps are offered when an event names none.
    fun defaultTargetId(): String = prefs.getString("default_target_id", null) ?: "default"

    fun setInt(key: String, value: Int) = editor().putInt(key, value).apply()

    // Unlocked by a watched rewarded ad; ExportQualityDialog needs both before a higher quality.
    fun isExportUnlocked(): Boolean = prefs.getBoolean("is_export_unlocked", false)

    fun isQualityUnlocked(): Boolean = prefs.getBoolean("is_quality_unlocked", false)

    // Whether the rewarded ad for an ambient sound unlock paid out.
    fun isRewardGranted(): Boolean = prefs.getBoolean("is_reward_granted", false)

    val isSaleHidden: Boolean
        get() = prefs.getBoolean("is_sale_hidden", false)

    fun getIsRate(): Boolean = prefs.getBoolean("is_rate", false)

    fun getRedirectIsShowDialog(): Boolean = prefs.getBoolean("redirect_is_show_dialog", false)

    fun getIsFirstTimeOpenMainApp(): Boolean = prefs.getBoolean("is_first_time_open_main_app", true)

    fun putIsFirstTimeOpenMainApp(first: Boolean) = editor().putBoolean("is_first_time_open_main_app", first).apply()

    fun putTimeFirstTimeOpenApp(time: Long) = editor().putLong("time_first_time_open_app", time).apply()

    fun getIsCloseFirstTime(): Boolean = prefs.getBoolean("is_close_first_time", false)

    // Whether the main screen has not been opened yet (MainActivity shows its first page once).
    fun getIsMainFirstTime(): Boolean = prefs.getBoolean("is_main_first_time", true)

    fun setIsMainFirstTime(first: Boolean) = editor().putBoolean("is_main_first_time", first).apply()

    // The studio lists' order: newest first unless the user picked oldest first.
    val isSortDesc: Boolean get() = prefs.getBoolean("sort_desc", true)
}
