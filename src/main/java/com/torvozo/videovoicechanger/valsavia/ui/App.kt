/*
 * Starts the application: it pulls its dependencies from a generated component, then brings up
 * Firebase Remote Config, Mobile Ads, billing listeners, Adjust and a daily reminder job. onCreate
 * has to call injectMembers first so the lateinit fields exist, and has to set the companion app
 * before NativeAdManager reads it. Remote Config runs as an asynchronous chain: apply a one-hour
 * minimum fetch interval, parse bundled XML defaults into the defaults cache, then fetch, activate
 * and notify listeners. The reminder worker is scheduled again only when no request id is stored
 * or WorkManager reports the request missing, failed or cancelled.
 */
package com.torvozo.videovoicechanger.valsavia.ui

import com.torvozo.videovoicechanger.valsavia.base.ads.AppOpenManager as AppOpenAdManager
import app.banner.usecase.BannerAdConfigUseCase
import kotlinx.coroutines.launch
import billing.BillingManager
import builders.ConfigBuilder
import callbacks.OnChangeCallback
import components.ComponentOwner
import app.core.ActivityLifecycleTracker
import app.core.AdGate
import app.core.AdInitListener
import app.core.AppComponent2
import app.core.BillingForwarder
import app.core.ComponentProvider
import app.core.ConfigFetchListener
import kotlinx.coroutines.CoroutineScope
import firebase.FirebaseApp
import handlers.ConfigSuccessHandler
import ui.hilt.FragmentComponentManager
import app.ads6.NativeAdManager
import platform.NotificationChannelFactory
import app.prefs.AppPreferences
import remoteconfig.ConfigActivation
import remoteconfig.ConfigActivationListener
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigComponent
import remoteconfig.RemoteConfigSettings
import app.ads.repository.AdsRepository
import startup.ApplicationStartup
import app.storage.ConfigDefaults
import app.storage.ConfigFetcher
import app.storage.ConfigMetadataStore
import app.storage.FetchRunnable
import app.introducer.repository.PreferencesStore
import tasks.ConfigSettingsTask
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.notification.DailyReminderState as WorkerScheduler

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner as O_2
import androidx.lifecycle.DefaultLifecycleObserver as e_2
import androidx.lifecycle.LifecycleObserver as x_2
import androidx.lifecycle.LifecycleOwner as y_2

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Tasks
import com.voicechanger.audioeffect.editor.funnyvoice.R

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor

class App : Application(), Application.ActivityLifecycleCallbacks, e_2, x_2, ComponentOwner, androidx.work.Configuration.Provider {

    // WorkManager starts on first use (the daily-reminder job schedules from App.onCreate, before a
    // host such as Robolectric has run the manifest's startup provider).
    override val workManagerConfiguration get() = androidx.work.Configuration.Builder().build()

    /**
     * Filled by injectMembers from the component's providers, except nativeManager and locale,
     * which onCreate assigns later; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharePref: AppPreferences
    lateinit var nativeManager: NativeAdManager
    lateinit var showAdManager: AdGate
    lateinit var billingRepository: BillingManager
    lateinit var adsRepository: AdsRepository
    lateinit var bannerAdConfigUseCase: BannerAdConfigUseCase
    lateinit var workerScheduler: WorkerScheduler
    lateinit var locale: Locale
    lateinit var preferencesStore: PreferencesStore
    /**
     * Guards injection so a second injectMembers call does not take new instances from the
     * providers.
     */
    var injected = false
    val componentManager = FragmentComponentManager(OnChangeCallback(this, 2))

    override fun onCreate(owner: y_2) {}

    // Fills the injected fields from the application component once, then runs the base onCreate.
    fun injectMembers() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if the generated component is not an AppComponent2.
            val component = (componentManager.generatedComponent() as ComponentProvider) as AppComponent2
            sharePref = component.sharePrefProvider.get() as AppPreferences
            showAdManager = component.showAdManagerProvider.get() as AdGate
            billingRepository = component.billingRepositoryProvider.get() as BillingManager
            adsRepository = component.adsRepositoryProvider.get() as AdsRepository
            bannerAdConfigUseCase = component.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
            workerScheduler = component.workerSchedulerProvider.get() as WorkerScheduler
            preferencesStore = component.preferencesStoreProvider.get() as PreferencesStore
        }
        // Runs on every call, even when injection was already done, so calling injectMembers twice
        // runs the base onCreate twice.
        super<Application>.onCreate()
    }

    override fun onResume(owner: y_2) {}

    override fun onPause(owner: y_2) {}

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Must come first, because sharePref, showAdManager, billingRepository and the other
        // injected fields are read further down.
        injectMembers()
        // Set before NativeAdManager(app) below, which reads this companion field.
        app = this
        val directExecutor = ApplicationStartup.INSTANCE
        val remoteConfig: RemoteConfig =
            (FirebaseApp.getInstance().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).defaultInstance()
        val settingsBuilder = RemoteConfigSettings()
        val intervals = ConfigFetcher.intervals
        // 3600 seconds allows a new fetch at most once an hour; the value is copied into the
        // second settings object, which is the one handed to the task.
        settingsBuilder.minimumFetchIntervalSeconds = 3600L
        val settings = RemoteConfigSettings()
        settings.minimumFetchIntervalSeconds = settingsBuilder.minimumFetchIntervalSeconds
        val settingsTask = ConfigSettingsTask(1, remoteConfig, settings)
        val executor: Executor = remoteConfig.executor
        // Submitted on Remote Config's executor and not awaited, so onCreate continues at once.
        Tasks.call(executor, settingsTask)

        // Reads the key/value entries of the bundled defaults XML.
        val context = remoteConfig.context
        // Read with XmlPullParser event codes 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG and 4 TEXT;
        // for an entry element holding key a and value b, the text events fill key and value, and
        // the entry's end tag stores a mapped to b.
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.filebase_default_config)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != 1) {
                    if (eventType == 2) {
                        tagName = xml.name
                    } else if (eventType == 3) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Reset after every entry, valid or not, so an entry missing its key
                            // or value never reuses one from the previous entry.
                            key = null
                            value = null
                        }
                        // Cleared on each end tag so text that follows it, such as whitespace
                        // after a closing key tag, is not assigned to that tag.
                        tagName = null
                    } else if (eventType == 4 && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // A parse or IO error stops reading, but entries collected before it are still used as
            // defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        run {
            // On a JSONException, return@run leaves only this block, so no defaults are stored but
            // onCreate carries on with the fetch.
            val container: ConfigDefaults = try {
                val configBuilder: ConfigBuilder = ConfigDefaults.newBuilder()
                configBuilder.json = JSONObject(defaults as Map<*, *>)
                configBuilder.build()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void>(null)
                return@run
            }
            remoteConfig.defaultsCache.put(container).onSuccessTask(directExecutor, ConfigSuccessHandler(29))
        }

        val fetcher: ConfigFetcher = remoteConfig.fetcher
        val metadata: ConfigMetadataStore = fetcher.metadata
        val defaultInterval = ConfigFetcher.defaultFetchInterval
        // A value stored under this key wins; defaultFetchInterval applies only when nothing has
        // been saved.
        val minimumInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval)
        // Copied so that adding the fetch-type header leaves fetcher.customHeaders unchanged.
        val headers = HashMap(fetcher.customHeaders)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        val cachedTask = fetcher.cache.get()
        val fetchRunnable = FetchRunnable(fetcher, minimumInterval, headers)
        // The fetch runs on the fetcher's executor after the cache read completes; activation and
        // the activation listener each run only if the step before them succeeded, while the
        // complete listener runs on success or failure.
        cachedTask.continueWithTask(fetcher.executor, fetchRunnable)
            .onSuccessTask(directExecutor, ConfigActivation(0))
            .onSuccessTask(executor, ConfigActivationListener(remoteConfig))
            .addOnCompleteListener(ConfigFetchListener(0, this, remoteConfig))

        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannelFactory.buildChannel()
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        O_2.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
        MobileAds.initialize(this, AdInitListener())
        locale = Locale(sharePref.language.toString())
        nativeManager = NativeAdManager(app)
        AppOpenAdManager(this, showAdManager)
        billingRepository.addListener(BillingForwarder(this, 0))

        val adjustConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjustConfig.setLogLevel(LogLevel.WARN)
        Adjust.initSdk(adjustConfig)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        val useCase = bannerAdConfigUseCase
        // Loads the banner config in the use case's own scope without waiting for the result.
        useCase.scope.launch { useCase.loadBannerConfig() }

        // Schedules the worker when no request is stored, its state is unknown, or it is in state 4 or 6.
        val scheduler = workerScheduler
        val appContext = scheduler.context.applicationContext
        val requestId = scheduler.preferences.getString("work_request_id", null)
        // No stored id means no request has been recorded yet, so one is scheduled.
        if (requestId == null) {
            scheduler.schedule()
        } else {
            val workManager = WorkManager.getInstance(appContext)
            // A malformed stored id makes UUID.fromString throw IllegalArgumentException.
            val uuid = UUID.fromString(requestId)
            // get() blocks the main thread until WorkManager answers the query.
            val workInfo: WorkInfo? = workManager.getWorkInfoById(uuid).get()
            if (workInfo == null) {
                scheduler.schedule()
            } else {
                val state = workInfo.state
                // ENQUEUED, RUNNING, BLOCKED and SUCCEEDED leave the existing request in place.
                if (state == WorkInfo.State.FAILED || state == WorkInfo.State.CANCELLED) {
                    scheduler.schedule()
                }
            }
        }
    }

    override fun onDestroy(owner: y_2) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    override fun onStart(owner: y_2) {}

    override fun onStop(owner: y_2) {}

    // The introducer sync's name for the injected store (the same object as introducerRepositoryProvider).
    val introducerRepository: PreferencesStore get() = preferencesStore

    companion object {
        /**
         * Assigned at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: App
    }
}
