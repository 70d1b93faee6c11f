/*
 * One javax.inject.Provider whose id, from 0 to 34, picks what get() constructs; any other id
 * throws an AssertionError carrying that id. Dependencies are read from module's providers, so
 * building one object first runs get() on others. Kotlin evaluates arguments left to right, so
 * those providers run in the order written. The context always comes from module.contextHolder.
 * Every branch calls a constructor, so whether repeated get() calls yield the same object depends
 * on how module wraps this provider. The unchecked cast to T means a mismatch between id and
 * expected type only fails where the caller uses the value.
 */
package app.core

import app.actions.ActionHandler
import app.ads.AdManager
import app.ads.condition.LoadCondition
import app.ads.condition.ShowCondition
import app.ads.interstitial.InterstitialAdLoader
import app.ads6.NativeAdManager
import app.ads.repository.AdsRepository
import app.ads4.InterstitialManager
import app.config2.AdsConfigPrefs as AdsConfigSharedPref
import app.adsconfig.repository.BannerConfigRepository
import app.audio.StorageManager
import app.audio.query.AudioCache
import app.audio.query.VideoCache
import app.banner.BannerHelper
import app.banner.BannerHelperImpl
import app.banner.usecase.BannerAdConfigUseCase
import app.billing.sale.PurchaseConstants
import app.billing.sale.SaleDiscountHelper
import app.clientconfig.ClientConfig
import app.effects.EffectPresets
import app.introducer.IntroducerPrefs
import app.introducer.repository.PreferencesStore
import app.nativeads.AdSession
import app.nativeads.NativeAdLoader
import app.notification.DailyReminderState
import app.prefs.AppPreferences
import app.repository.MediaRepository
import app.repository.PreferenceRepository
import app.reward.RewardUnlockExport
import app.reward.RewardUnlockHelper
import app.reward.RewardedAdState
import app.session.SessionTracker
import app.voice.MediaConverterRepository
import app.voice.VoiceEffectRepository
import billing.BillingManager

/**
 * The id must match the type the caller expects. Ids 28 and 34 both build ClientConfig and differ
 * only in its last argument, 0 or 1.
 */
class ProviderFactory<T : Any?>(
    val module: AppComponent2,
    val id: Int,
) : javax.inject.Provider<T?> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        // AppPreferences and AdGate are fetched and discarded before AdManager is built with no
        // arguments. The calls still run those two providers first.
        0 -> {
            module.appPreferences.get() as AppPreferences
            module.adGate.get() as AdGate
            AdManager() as T
        }

        // Needs only the context. Ids 0, 2, 4, 5, 6, 18, 20, 21, 22, 24, 26, 27, 28, 30 and 34
        // read AppPreferences through module.appPreferences.
        1 -> AppPreferences(
            /* context = */ module.contextHolder.context,
        ) as T

        2 -> AdGate(
            /* appPreferences = */ module.appPreferences.get() as AppPreferences,
        ) as T

        // Arguments are passed by position, so their order must follow BillingManager's
        // constructor.
        3 -> BillingManager(
            module.contextHolder.context,
            PurchaseConstants.productIds,
            PurchaseConstants.secondaryTier,
            PurchaseConstants.primaryTier,
        ) as T

        // Building this runs AppPreferences, then InterstitialManager (whose own provider reads
        // AppPreferences and AdGate again), then AdGate.
        4 -> AdsRepository(
            module.appPreferences.get() as AppPreferences,
            module.interstitialManager.get() as InterstitialManager,
            module.adGate.get() as AdGate,
        ) as T

        5 -> InterstitialManager(
            config = module.appPreferences.get() as AppPreferences,
            adState = module.adGate.get() as AdGate,
            context = module.contextHolder.context,
        ) as T

        // Pulls a chain of providers: BannerConfigRepository needs AdsConfigSharedPref, and
        // BannerHelper is requested by its interface type.
        6 -> BannerAdConfigUseCase(
            bannerConfigRepository = module.bannerConfigRepository.get() as BannerConfigRepository,
            bannerHelper = module.bannerHelper.get() as BannerHelper,
            appPreferences = module.appPreferences.get() as AppPreferences,
        ) as T

        7 -> BannerConfigRepository(
            adsConfigSharedPref = module.adsConfigSharedPref.get() as AdsConfigSharedPref,
        ) as T

        8 -> AdsConfigSharedPref(
            context = module.contextHolder.context,
        ) as T

        // Implementation handed out for the BannerHelper interface.
        9 -> BannerHelperImpl() as T
        10 -> DailyReminderState(
            /* context = */ module.contextHolder.context,
        ) as T

        // PreferencesStore is the type syncIntroducer writes the remote-config introduction into.
        // It reads its IntroducerPrefs from module.introducerPrefs.
        11 -> PreferencesStore(
            context = module.contextHolder.context,
            introducerPrefs = module.introducerPrefs.get() as IntroducerPrefs,
        ) as T

        12 -> IntroducerPrefs(
            context = module.contextHolder.context,
        ) as T

        // Before constructing, runs the StorageManager, AudioCache and VideoCache providers in
        // that order.
        13 -> MediaRepository(
            context = module.contextHolder.context,
            storageManager = module.storageManager.get() as StorageManager,
            audioCache = module.audioCache.get() as AudioCache,
            videoCache = module.videoCache.get() as VideoCache,
        ) as T

        14 -> StorageManager(
            context = module.contextHolder.context,
        ) as T

        15 -> AudioCache(
            context = module.contextHolder.context,
        ) as T

        16 -> VideoCache(
            context = module.contextHolder.context,
        ) as T

        17 -> NativeAdManager(
            context = module.contextHolder.context,
        ) as T

        18 -> SaleDiscountHelper(
            prefs = module.appPreferences.get() as AppPreferences,
        ) as T

        19 -> InterstitialAdLoader(
            context = module.contextHolder.context,
            fallbackIds = listOf(
                "YOUR_AD_UNIT_ID_1",
                "YOUR_AD_UNIT_ID_2",
            ),
        ) as T

        20 -> ShowCondition(
            appPreferences = module.appPreferences.get() as AppPreferences,
        ) as T

        21 -> LoadCondition(
            appPreferences = module.appPreferences.get() as AppPreferences,
        ) as T

        // RewardUnlockExport and RewardUnlockHelper both take their RewardedAdState from
        // module.rewardedAdState.
        22 -> RewardUnlockExport(
            rewardedAdState = module.rewardedAdState.get() as RewardedAdState,
            appPreferences = module.appPreferences.get() as AppPreferences,
        ) as T

        23 -> RewardedAdState() as T
        24 -> RewardUnlockHelper(
            rewardedAdState = module.rewardedAdState.get() as RewardedAdState,
            appPreferences = module.appPreferences.get() as AppPreferences,
        ) as T

        // StorageManager is fetched and discarded; MediaConverterRepository takes no arguments.
        25 -> {
            module.storageManager.get() as StorageManager
            MediaConverterRepository() as T
        }

        // EffectPresets is itself built from AppPreferences, so AppPreferences is read here
        // directly and again through that provider.
        26 -> VoiceEffectRepository(
            sharePref = module.appPreferences.get() as AppPreferences,
            storageManager = module.storageManager.get() as StorageManager,
            rewardUnlockEffect = module.rewardUnlockHelper.get() as RewardUnlockHelper,
            effectsProvider = module.effectPresets.get() as EffectPresets,
        ) as T

        27 -> EffectPresets(
            billing = module.appPreferences.get() as AppPreferences,
        ) as T

        // Construction matches id 34 except for the last argument, which is 0 here and 1 there.
        28 -> ClientConfig(
            effectPresets = module.effectPresets.get() as EffectPresets,
            appPreferences = module.appPreferences.get() as AppPreferences,
            0,
        ) as T

        29 -> SessionTracker() as T
        30 -> PreferenceRepository(
            prefs = module.appPreferences.get() as AppPreferences,
        ) as T

        // Both conditions are requested, but only ShowCondition is kept, as consentState. Both
        // properties are set in apply, so they are in place before the object is returned.
        31 -> {
            val showCondition = module.showCondition.get() as ShowCondition
            module.loadCondition.get() as LoadCondition
            AdSession(
                context = module.contextHolder.context,
            ).apply {
                uiAdUnitIds = listOf("ca-app-pub-3940256099942544/2247696110")
                consentState = showCondition
            } as T
        }

        // Unlike id 31, both conditions are stored. this.loadCondition is needed because the local
        // val has the same name as the property.
        32 -> {
            val showCondition = module.showCondition.get() as ShowCondition
            val loadCondition = module.loadCondition.get() as LoadCondition
            NativeAdLoader(
                context = module.contextHolder.context,
            ).apply {
                consentStatus = showCondition
                this.loadCondition = loadCondition
            } as T
        }

        33 -> ActionHandler() as T
        34 -> ClientConfig(
            effectPresets = module.effectPresets.get() as EffectPresets,
            appPreferences = module.appPreferences.get() as AppPreferences,
            1,
        ) as T

        else -> throw AssertionError(id)
    }
}
