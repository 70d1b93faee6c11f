package app.core

import appcontext.AppContextModule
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
) : component.Component, ComponentProvider, di.AppComponent {
    val contextModule: AppContextModule get() = contextHolder
    val applicationContextModule: AppContextModule get() = contextHolder

    private fun provider(id: Int): Provider<Any?> = DoubleCheck.provider(ProviderFactory<Any?>(this, id))

    val adManager = provider(0)
    val appPreferences = provider(1)
    val adGate = provider(2)
    val billingManagerProvider = provider(3)
    val adsRepositoryProvider = provider(4)
    val interstitialManager = provider(5)
    val bannerAdConfigUseCaseProvider = provider(6)
    val bannerConfigRepository = provider(7)
    val adsConfigSharedPref = provider(8)
    val bannerHelper = provider(9)
    val workerSchedulerProvider = provider(10)
    val preferencesStoreProvider = provider(11)
    val introducerPrefs = provider(12)
    val mediaRepositoryProvider = provider(13)
    val storageManager = provider(14)
    val audioCache = provider(15)
    val videoCache = provider(16)
    val nativeAdManagerProvider = provider(17)
    val saleDiscountHelperProvider = provider(18)
    val interstitialSplashManagerProvider = provider(19)
    val showCondition = provider(20)
    val loadCondition = provider(21)
    val rewardUnlockExport = provider(22)
    val rewardedAdState = provider(23)
    val rewardUnlockHelper = provider(24)
    val mediaConverterRepositoryProvider = provider(25)
    val voiceEffectRepositoryProvider = provider(26)
    val effectPresets = provider(27)
    val clientConfig = provider(28)
    val sessionTracker = provider(29)
    val preferenceRepository = provider(30)
    val adSessionProvider = provider(31)
    val nativeAdSourceProvider = provider(32)
    val actionHandler = provider(33)
    val clientConfigAlt = provider(34)

    // The names other callers read the same providers by.
    val appPreferencesProvider get() = appPreferences
    val sharePrefProvider get() = appPreferences
    val preferencesProvider get() = appPreferences
    val prefsProvider get() = appPreferences
    val showAdManagerProvider get() = adGate
    val billingRepositoryProvider get() = billingManagerProvider
    val interstitialManagerProvider get() = interstitialManager
    val nonRewardInterProvider get() = interstitialManager
    val nativeManagerProvider get() = nativeAdManagerProvider
    val introducerRepositoryProvider get() = preferencesStoreProvider
    val storageManagerProvider get() = storageManager
    val showConditionProvider get() = showCondition
    val loadConditionProvider get() = loadCondition
    val mediaProcessorProvider get() = voiceEffectRepositoryProvider
    val mediaSourceProvider get() = videoCache

    override fun sharePrefProvider(): Provider<Any?> = appPreferences
}
