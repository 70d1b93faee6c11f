package app.ads6

import app.ads2.AdEventForwarder
import app.firebase.CallbackAdapter
import app.ui2.ViewSupplier
import app.prefs.AppPreferences
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.AdFlags
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import template.NativeAdTemplate

class NativeAdManager(val context: Context) {

    val ads = ArrayList<NativeAd>()
    val liveData = MutableLiveData<Any>()
    var lastLoadTime = 0L
    var reloadCount = 0
    var timeGap = 0L
    val configLazy = lazy(ViewSupplier(this, 2))

    val adLoader = AdLoader
        .Builder(context, "ca-app-pub-0000000000000000/0000000000")
        .forNativeAd(CallbackAdapter(this, 4))
        .withAdListener(AdEventForwarder(this, 4))
        .withNativeAdOptions(
            NativeAdOptions.Builder()
                .build()
        )
        .build()

    init {
        // The gap is read once here. Later it is only changed in place by the backoff below.
        timeGap = getConfig().prefs.getLong("min_time_gap_key", 5000L)
        checkAndLoad()
    }

    fun deliverAd(t: NativeAdTemplate, isEventCompleted: Boolean) {
        if (t.isClosed())
            return

        if(this.ads.isEmpty()) {
            if(adLoader.isLoading) {
                t.onAdPending()
            } else {
                t.onAdUnavailable()
            }
        } else {
            // This is signalled before showAd even when an ad is ready.
            t.onAdPending()

            // Oldest first: the list is consumed from index 0.
            val ad = this.ads[0]
            this.ads.remove(ad)

            t.showAd(ad, isEventCompleted)
        }
    }

    fun pollAd() = if(this.ads.isEmpty()) {
        null
    } else {
        val ad = this.ads[0]
        this.ads.remove(ad)
        ad
    }

    fun getConfig() = this.configLazy.value as AppPreferences

    var pendingRequests = 0
    var failedCount = 0
    // Ads loaded by this manager. Never reset: liveData is signalled when it matches a batch's
    // pendingRequests, so for the first batch; Home takes an ad on each signal, and a per-batch
    // signal made it reload for ever.
    var loadedCount = 0

    // One line of the held ads and batch counters, for the list screens' logs.
    fun debugInfo() = "ads=${ads.size} loaded=$loadedCount failed=$failedCount pending=$pendingRequests"

    // Every screen calls this as it opens: one more reload towards the backoff threshold, then the
    // list is topped up.
    fun reset() {
        reloadCount++
        checkAndLoad()
    }

    // Binds the oldest held ad into the template, or hides the template when none is held, then
    // loads a replacement.
    fun loadAd(template: ads.NativeAdTemplate, isLightTheme: Boolean) {
        val ad = pollAd()
        if (ad == null) {
            template.hideAd()
        } else {
            template.populateAd(ad, isLightTheme)
        }
        checkAndLoad()
    }
    fun checkAndLoad() {
        Log.d("log_test_123", "check and load")
        if(AdFlags.isRemovedAds) {
            return
        }

        val context = this.context
        val nativeAdList = this.ads
        val adsManager = this

        // The fields below are read and changed on the background dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(adsManager) {
                // The first open wants 6 ads; after that the configured count applies, defaulting
                // to 2.
                val numberNativeNeedLoad = if(getConfig().prefs.getBoolean("first_time_open_main_app", true)) {
                    6
                } else {
                    getConfig().prefs.getInt("number_native_need_load_key", 2)
                }

                if (adsManager.adLoader.isLoading || adsManager.getConfig().isAdFree()) {
                    return@launch
                } else if (adsManager.ads.size >= numberNativeNeedLoad) {
                    return@launch
                }

                val preferences = context.getSharedPreferences("shared_preferences_app", 0)
                // Nothing loads unless this flag has been stored as true; it defaults to false.
                val boolean = preferences.getBoolean("can_request_ads", false)

                if (boolean) {
                    // Past the configured reload count, double the gap (capped) and wait it out
                    if (adsManager.reloadCount > getConfig().prefs.getInt("ignore_gap_time_reload_number", 2)) {
                        // With the threshold at 2 and a 5000 ms gap, reloadCount 3 keeps 5000,
                        // then 4 gives 10000 and 5 gives 20000. At 6 it would be 40000, capped to
                        // 30000. Doubling happens on every call past the threshold, even calls
                        // that then wait.
                        if (adsManager.reloadCount > getConfig().prefs.getInt("ignore_gap_time_reload_number", 2) + 1) {
                            adsManager.timeGap = adsManager.timeGap * 2L
                        }

                        val maxTimeGap = getConfig().prefs.getLong("max_time_gap_key", 30000L)
                        if(adsManager.timeGap > maxTimeGap) {
                            adsManager.timeGap = maxTimeGap
                        }

                        // This waits unless more than timeGap ms have passed since lastLoadTime.
                        if (System.currentTimeMillis() - adsManager.timeGap <= adsManager.lastLoadTime) {
                            return@launch
                        }
                    }

                    Log.d("log_test_123", "start load")
                    adsManager.failedCount = 0
                    // Only the shortfall is requested: with 6 needed and 2 held, 4 are loaded.
                    adsManager.pendingRequests = numberNativeNeedLoad - nativeAdList.size
                    adsManager.adLoader.loadAds(AdRequest.Builder().build(), adsManager.pendingRequests)
                }
            }

        }
    }
}
