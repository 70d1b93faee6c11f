/*
 * Wraps one untyped target and serves several unrelated interfaces through it: a crash-report
 * continuation, a barcode delegate, a synchronized route set, a keyframe list and a Vungle
 * interstitial listener. Each method casts target to the one type it needs. Only the methods that
 * match what was passed at construction can run, and any other call throws ClassCastException.
 */
package app.ads3

import android.util.Log
import app.animatable.AnimatableValue
import app.animation2.Keyframe
import app.barcode.BarcodeWriter
import app.barcodematrix.BarcodeMatrix
import app.barcodewriter.EffectPanel
import app.crashsettings.AppSettings
import app.firebase.CrashController
import app.firebase.CrashReportTask
import app.format.StringFormatUtils
import app.keyframeanim.AnimatedKeyframeAnimation
import app.keyframeanim.KeyframeAnimation
import app.keyframeanim.StaticKeyframeAnimation
import app.network.ConnectionRoute
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.vungle.ads.BaseAd
import com.vungle.ads.S_2
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import java.util.ArrayList
import java.util.EnumMap
import java.util.LinkedHashSet

class AdListenerAdapter(val target: Any) : S_2, AnimatableValue, SuccessContinuation<AppSettings?, Void?>, BarcodeWriter {
    /**
     * The string argument is ignored; only the crash task becomes target, which then() relies on.
     */
    constructor(crashReportTask: CrashReportTask, s: String) : this(crashReportTask as Any)

    /**
     * Kind 6 gives an EffectPanel target for encode; every other kind gives an empty LinkedHashSet
     * for removeRoute.
     */
    constructor(kind: Int) : this(
        when (kind) {
            6 -> EffectPanel(0)
            else -> LinkedHashSet<Any?>()
        },
    )

    override fun then(settings: AppSettings?): Task<Void?> {
        val task: Task<Void?>
        if (settings != null) {
            val crashReportTask = target as CrashReportTask
            val logTask = CrashController.logAppExceptionEvents(crashReportTask.controller)
            val controller = crashReportTask.controller
            // whenAll finishes once both the event logging and the report sending finish, and
            // fails if either fails; sending runs on the controller's background executor.
            task = Tasks.whenAll(logTask, controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor, null))
        } else {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null as Throwable?)
            // An already completed task lets the chain finish even when settings are missing.
            task = Tasks.forResult(null)
        }
        return task
    }

    override fun encode(
        contents: String,
        format: Int,
        hints: EnumMap<*, *>?,
    ): BarcodeMatrix {
        // Only format 15 is accepted; any other value fails before the panel is used.
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got ${StringFormatUtils.formatName(format)}")
        }
        // A leading zero is added before delegating, e.g. "12345678901" is sent as "012345678901"
        // with format 8.
        return (target as EffectPanel).encode("0$contents", 8, hints)
    }

    /**
     * Locks on this adapter; removing a route that is not in the set does nothing.
     */
    @Synchronized
    fun removeRoute(route: ConnectionRoute) {
        (target as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * Returns the target list itself, not a copy.
     */
    override fun getItems(): List<*> = target as ArrayList<*>

    override fun resolveResult(): KeyframeAnimation {
        val list = target as ArrayList<*>
        // Only the first keyframe decides the kind; an empty list throws IndexOutOfBoundsException
        // here.
        return if ((list[0] as Keyframe).isStatic()) {
            StaticKeyframeAnimation(list, 1)
        } else {
            AnimatedKeyframeAnimation(list)
        }
    }

    override fun isSingleItem(): Boolean {
        val list = target as ArrayList<*>
        // && stops after the size check, so an empty list gives false without indexing; two static
        // keyframes also give false.
        return list.size == 1 && (list[0] as Keyframe).isStatic()
    }

    override fun onAdClicked(baseAd: BaseAd) {
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        // The event is forwarded only when k returns non-null, otherwise it is dropped.
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter)
        }
    }

    override fun onAdEnd(baseAd: BaseAd) {
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            // Ad end is passed on as a close.
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClosed(vungleInterstitialAdapter)
        }
    }

    override fun onAdFailedToLoad(
        baseAd: BaseAd,
        vungleError: VungleError,
    ) {
        // The Vungle error is converted and logged, then forwarded with the adapter as source.
        val adError = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError)
        }
    }

    override fun onAdFailedToPlay(
        baseAd: BaseAd,
        vungleError: VungleError,
    ) {
        // Play failures are only logged, never forwarded.
        val adError = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdImpression(baseAd: BaseAd?) {
    }

    override fun onAdLeftApplication(baseAd: BaseAd?) {
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter)
        }
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter)
        }
    }

    override fun onAdStart(baseAd: BaseAd) {
        val vungleInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            // Ad start is passed on as an opened ad.
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter)
        }
    }
}
