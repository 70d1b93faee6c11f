/*
 * Holds one lazily built, scoped provider per integer id, 0 to 34, each delegating construction to
 * ProviderFactory with this component and the id. The properties are set in declaration order when
 * the component is built, but no instance exists until a provider's get is first called;
 * DoubleCheck then caches it, so every later get returns that same object. The alias getters
 * return the stored provider objects themselves, so every name reaches the one cache.
 */
package app.core

import app.actions.ActionHandler
import app.ads.AdManager
import app.ads.condition.LoadCondition
import app.ads.condition.ShowCondition
import app.ads.interstitial.InterstitialAdLoader
import app.ads.repository.AdsRepository
import app.ads4.InterstitialManager
import app.ads6.NativeAdManager
import app.adsconfig.repository.BannerConfigRepository
import app.audio.StorageManager
import app.audio.query.AudioCache
import app.audio.query.VideoCache
import app.banner.BannerHelper
import app.banner.usecase.BannerAdConfigUseCase
import app.billing.sale.SaleDiscountHelper
import app.clientconfig.ClientConfig
import app.config2.AdsConfigPrefs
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
import appcontext.AppContextModule
import billing.BillingManager
import dagger.internal.DoubleCheck
import javax.inject.Provider
import modules.CoreModule
import providers.ProviderModule

/**
 * The singleton component: one scoped provider per ProviderFactory id. Its callers know several
 * of them under more than one name; each alias returns the same provider, so every caller gets
 * the same instance.
 */
class AppComponent2(
    val coreModule: CoreModule,
    val providerModule: ProviderModule,
    val contextHolder: AppContextModule,
) : component.Component, ComponentProvider, di.AppComponent, app.nativead.NativeAdEntryPoint {
    /**
     * Both getters return the contextHolder object itself; there is one context module however a
     * caller names it.
     */
    val contextModule: AppContextModule get() = contextHolder
    val applicationContextModule: AppContextModule get() = contextHolder

    /**
     * Each call wraps a new ProviderFactory in its own DoubleCheck, so calling provider twice with
     * one id would give two separate caches and two instances; every id is wrapped exactly once,
     * below.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> provider(id: Int): Provider<T> = DoubleCheck.provider(ProviderFactory<T>(this, id)) as Provider<T>

    /**
     * The id alone selects what ProviderFactory builds; because the cast is unchecked, an id
     * paired with the wrong type fails only where a caller first uses the value as that type.
     */
    val adManager: Provider<AdManager> = provider(0)
    val appPreferences: Provider<AppPreferences> = provider(1)
    val adGate: Provider<AdGate> = provider(2)
    val billingManagerProvider: Provider<BillingManager> = provider(3)
    val adsRepositoryProvider: Provider<AdsRepository> = provider(4)
    val interstitialManager: Provider<InterstitialManager> = provider(5)
    val bannerAdConfigUseCaseProvider: Provider<BannerAdConfigUseCase> = provider(6)
    val bannerConfigRepository: Provider<BannerConfigRepository> = provider(7)
    val adsConfigSharedPref: Provider<AdsConfigPrefs> = provider(8)
    val bannerHelper: Provider<BannerHelper> = provider(9)
    val workerSchedulerProvider: Provider<DailyReminderState> = provider(10)
    val preferencesStoreProvider: Provider<PreferencesStore> = provider(11)
    val introducerPrefs: Provider<IntroducerPrefs> = provider(12)
    val mediaRepositoryProvider: Provider<MediaRepository> = provider(13)
    val storageManager: Provider<StorageManager> = provider(14)
    val audioCache: Provider<AudioCache> = provider(15)
    val videoCache: Provider<VideoCache> = provider(16)
    val nativeAdManagerProvider: Provider<NativeAdManager> = provider(17)
    val saleDiscountHelperProvider: Provider<SaleDiscountHelper> = provider(18)
    val interstitialSplashManagerProvider: Provider<InterstitialAdLoader> = provider(19)
    val showCondition: Provider<ShowCondition> = provider(20)
    val loadCondition: Provider<LoadCondition> = provider(21)
    val rewardUnlockExport: Provider<RewardUnlockExport> = provider(22)
    val rewardedAdState: Provider<RewardedAdState> = provider(23)
    val rewardUnlockHelper: Provider<RewardUnlockHelper> = provider(24)
    val mediaConverterRepositoryProvider: Provider<MediaConverterRepository> = provider(25)
    val voiceEffectRepositoryProvider: Provider<VoiceEffectRepository> = provider(26)
    val effectPresets: Provider<EffectPresets> = provider(27)
    val clientConfig: Provider<ClientConfig> = provider(28)
    val sessionTracker: Provider<SessionTracker> = provider(29)
    val preferenceRepository: Provider<PreferenceRepository> = provider(30)
    val adSessionProvider: Provider<AdSession> = provider(31)
    val nativeAdSourceProvider: Provider<NativeAdLoader> = provider(32)
    val actionHandler: Provider<ActionHandler> = provider(33)
    /**
     * ClientConfig has two ids, 28 and 34, so two separately cached instances exist;
     * effectRepositoryProvider below leads to the id 28 one and audioPlayerProvider to the id 34
     * one.
     */
    val clientConfigAlt: Provider<ClientConfig> = provider(34)

    // The names other callers read the same providers by.
    val appPreferencesProvider get() = appPreferences
    /**
     * Four names lead to appPreferences, so all of them share the single instance that id 1
     * caches.
     */
    val sharePrefProvider get() = appPreferences
    val preferencesProvider get() = appPreferences
    val prefsProvider get() = appPreferences
    /**
     * The alias name and the returned type can differ, as showAdManagerProvider returning the
     * AdGate provider; trace a caller by the right-hand side.
     */
    val showAdManagerProvider get() = adGate
    val billingRepositoryProvider get() = billingManagerProvider
    val interstitialManagerProvider get() = interstitialManager
    val nonRewardInterProvider get() = interstitialManager
    val nativeManagerProvider get() = nativeAdManagerProvider
    val introducerRepositoryProvider get() = preferencesStoreProvider
    val storageManagerProvider get() = storageManager
    val showConditionProvider get() = showCondition
    val loadConditionProvider get() = loadCondition
    /**
     * mediaProcessorProvider leads to the VoiceEffectRepository provider, mediaSourceProvider to
     * the VideoCache one and audioProcessorProvider to the AudioCache one.
     */
    val mediaProcessorProvider get() = voiceEffectRepositoryProvider
    val mediaSourceProvider get() = videoCache
    val adsConfigProvider get() = adsConfigSharedPref
    val audioProcessorProvider get() = audioCache
    val effectRepositoryProvider get() = clientConfig
    val audioPlayerProvider get() = clientConfigAlt
    /**
     * cameraFilterRepositoryProvider returns the ActionHandler provider, id 33.
     */
    val cameraFilterRepositoryProvider get() = actionHandler

    /**
     * Implements the interface method of the same name with the id 1 provider, its type widened to
     * Provider<Any?>; it is the same object the appPreferences property holds.
     */
    override fun sharePrefProvider(): Provider<Any?> = appPreferences as Provider<Any?>
}
