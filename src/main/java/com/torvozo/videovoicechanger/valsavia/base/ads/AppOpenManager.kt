package com.torvozo.videovoicechanger.valsavia.base.ads

import adstate.AdShowState
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import callback.AppOpenContentCallback

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.ads.q2_2
import com.torvozo.videovoicechanger.valsavia.ui.App

import prefs.SharePreferences

import revenue.AdPaidEventListener

/**
 * Tracks the current activity and shows a held app-open ad each time the process starts, loading a
 * new one whenever it cannot show.
 */
class AppOpenManager(
    private val app: App,
    private val adStatus: AdShowState,
) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    private var isShowingAd = false
    private var loadTime: Long = 0
    private val appPreferences: SharePreferences

    /**
     * Constructor.
     */
    init {
        appPreferences = SharePreferences(app)
        // Activity callbacks keep currentActivity pointing at the last started or resumed
        // activity.
        this.app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.k.h.a(this)
    }

    /**
     * Shortcut to load an ad.
     */
    fun loadAd() {
        val pref = app.getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE)
        // Nothing is requested until the "can_request_ads" flag is set; a missing flag reads as
        // false.
        if (!pref.getBoolean("can_request_ads", false)) {
            return
        }
        // A still-fresh ad is kept, so at most one ad is held at a time.
        if (isAdAvailable()) {
            return
        }
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)

                    appOpenAd = ad
                    // This timestamp starts the four-hour window checked by isAdAvailable.
                    loadTime = q2_2.a()
                    ad.setOnPaidEventListener(AdPaidEventListener(ad))
                }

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
    fun isAdAvailable(): Boolean = appOpenAd != null && q2_2.a() - loadTime < 4 * 3600000L

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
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
        // A missing "show_last_time_open_ad" reads as 0, so the first start always passes this gap
        // check.
        val shouldShowAd =
            System.currentTimeMillis() - appPreferences.sharedPreferences.getLong("show_last_time_open_ad", 0) >= b9_2.f
        // Any failed condition falls back to loading, so a later start has an ad ready.
        if (appOpenAd == null || isShowingAd || !shouldShowAd || !isAdAvailable() || !adStatus.canShowAd()) {
            loadAd()
        } else {
            val fullScreenContentCallback =
                AppOpenContentCallback(this)
            // With no tracked activity (none started yet, or the last one destroyed) nothing is
            // shown and the ad stays held.
            currentActivity?.let {
                appOpenAd?.apply {
                    // Set before show() so adStatus already reports a full-screen ad while it is
                    // on screen.
                    adStatus.isShowingFullScreenAd = true
                    this.fullScreenContentCallback = fullScreenContentCallback
                    show(it)
                }
            }
        }
    }
}
