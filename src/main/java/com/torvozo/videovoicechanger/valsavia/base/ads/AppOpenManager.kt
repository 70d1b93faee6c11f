/*
 * Shows an app-open ad whenever the whole process returns to the foreground, and otherwise loads
 * one for later. The init block registers this object for per-activity callbacks, which keep
 * currentActivity on the last started or resumed activity, and as a process lifecycle observer.
 * Its onStart either shows the cached ad on that activity or calls loadAd. loadAd fills appOpenAd
 * and loadTime, and isAdAvailable uses those two to judge whether the ad is fresh.
 */
package com.torvozo.videovoicechanger.valsavia.base.ads

import app.core.AdGate
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.ads2.FullScreenAdCallback

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.torvozo.videovoicechanger.valsavia.ui.App

import app.prefs.AppPreferences

import app.ads5.AppOpenPaidListener

class AppOpenManager(
    private val app: App,
    val adGate: AdGate,
) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Set only by the load callback below; together with loadTime it decides availability.
     */
    var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    /**
     * Read in onStart, where true skips the show and falls back to loadAd.
     */
    var isShowingAd = false
    /**
     * Millisecond timestamp of the last successful load, 0 before any load.
     */
    private var loadTime: Long = 0
    val preferences: AppPreferences

    /**
     * Constructor.
     */
    init {
        preferences = AppPreferences(app)
        this.app.registerActivityLifecycleCallbacks(this)
        // Only activity and process events after construction reach this object, so
        // currentActivity stays null until the next start or resume.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Shortcut to load an ad.
     */
    fun loadAd() {
        val pref = app.getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE)
        // Nothing loads until true is stored under can_request_ads in this separate preferences
        // file, since the default is false.
        if (!pref.getBoolean("can_request_ads", false)) {
            return
        }
        // A fresh cached ad is kept rather than replaced.
        if (isAdAvailable()) {
            return
        }
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)

                    appOpenAd = ad
                    // Feeds isAdAvailable: an ad loaded at time t is usable until t plus 3h59m and
                    // is stale from t plus 4h.
                    loadTime = System.currentTimeMillis()
                    ad.setOnPaidEventListener(AppOpenPaidListener(ad, 0))
                }

                // On failure appOpenAd keeps its old value, so the next onStart tries loading
                // again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                }
            }
        val request = AdRequest
            .Builder()
            .build()
        AppOpenAd.load(
            app,
            "ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx",
            request,
            loadCallback!!,
        )
    }

    // A loaded ad is considered usable for four hours
    fun isAdAvailable(): Boolean = appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3600000L

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared when any activity is destroyed; onStart then has no target and shows nothing
        // until a start or resume sets it.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // A missing key reads as 0, so a first show passes; if the last show was 20 s ago, 20,000
        // < 30,000 and the check fails.
        val shouldShowAd =
            System.currentTimeMillis() - preferences.sharedPreferences.getLong("show_last_time_open_ad", 0) >= MIN_SHOW_GAP_MILLIS
        // If any condition fails it loads instead, and loadAd itself returns early when a fresh ad
        // is already cached.
        if (appOpenAd == null || isShowingAd || !shouldShowAd || !isAdAvailable() || !adGate.isAdAllowed()) {
            loadAd()
        } else {
            val fullScreenContentCallback =
                FullScreenAdCallback(this, 5)
            // Without a current activity, neither a show nor a load happens on this start.
            currentActivity?.let {
                appOpenAd?.apply {
                    adGate.adShowing = true
                    this.fullScreenContentCallback = fullScreenContentCallback
                    show(it)
                }
            }
        }
    }

    companion object {
        // The shortest time between two app-open ads; the obfuscated original constant is not in
        // the tree, so the interstitials' longest gap (max_time_gap_key's default) stands in.
        const val MIN_SHOW_GAP_MILLIS = 30_000L
    }
}
