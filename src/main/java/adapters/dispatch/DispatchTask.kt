/*
 * DispatchTask packs a target object, three argument slots and an integer tag into one Runnable,
 * so a single type can carry many different deferred calls to a thread or executor. When run()
 * executes, it switches on tag, casts the slots back to the types that case expects, and then
 * either forwards them to a static helper or does the work inline. Most cases only forward. The
 * tag 20 to 23 cases and the fallback branch hold real logic: scheduling an encoded transport
 * event, issuing a reflective billing query through a proxy listener, running a click prediction,
 * and persisting user metadata for a session. The mapping from slot to parameter differs per tag,
 * so whoever builds an instance must put each argument in the slot its tag reads; a mismatch only
 * surfaces as a ClassCastException when run() executes.
 */
package adapters.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import billing.BillingClientAdapter
import billing.BillingClientWrapper
import billing.ListenerHandler
import billing.LogUtil
import billing.QueryType

import callbacks.ScheduleCallback

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1_2
import com.applovin.impl.g0_2
import com.applovin.impl.h2_2
import com.applovin.impl.h_2
import com.applovin.impl.i_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.c_2
import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.facebook.q_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.ump.FormError
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.bt
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.ts
import com.ironsource.vs
import com.vungle.ads.internal.o_2

import common.CommonUtils

import config.ConfigCallbacks

import app.fensatix.FensaTixHandler

import dispatch.EventRouter
import dispatch.RouteInfo
import dispatch.RouteKey

import encoding.PayloadBackend

import events.EventRequest
import events.TransportEvent

import jobs.TaggedJob

import listeners.EventSource
import listeners.SdkInitListener

import metadata.UserMetadataHolder

import models.ModelRunner

import org.json.JSONObject

import persistence.MetadataJson
import persistence.MetadataStore

import predictions.FeatureBuilder
import predictions.PredictionHistory
import predictions.ViewClickPredictor

import scheduling.EventScheduler

import state.StateBaseUsed

import storage.StoreRunner

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Runs one of several deferred calls; [tag] selects the call and the other fields hold its arguments.
 */
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,
    @JvmField val tag: Int,
) : Runnable {

    /**
     * The primary constructor takes tag last, but this overload takes it first and moves p3 ahead
     * of target, so positional callers must follow this order rather than the primary one.
     */
    constructor(tag: Int, p3: String?, target: Any?, p1: Any?, p2: Any?) : this(target, p1, p2, p3, tag)

    /**
     * Fixes the tag at 6. The third parameter is stored in p3 and the fourth in p2, and case 6
     * passes them on in that same order (p3, then p2).
     */
    constructor(target: i_2?, p1: i_2.b_2?, p3: String?, p2: String?) : this(target, p1, p2, p3, 6)

    /**
     * Fixes the tag at 14, whose case reads p3, p2 and p1 in that order, mirroring the parameter
     * order here.
     */
    constructor(target: z1_2?, p3: String?, p2: y1_2?, p1: JSONObject?) : this(target, p1, p2, p3, 14)

    /**
     * Fixes the tag at 13; target comes from the second parameter, and case 13 passes p3 first,
     * matching this order.
     */
    constructor(p3: String?, target: k_2?, p1: ImageView?, p2: Uri?) : this(target, p1, p2, p3, 13)

    /**
     * Fixes the tag at 23, the click-prediction case; p1 is the JSON view description and p2 is
     * the type recorded with each prediction.
     */
    constructor(p1: JSONObject?, p3: String?, target: ViewClickPredictor?, p2: String?) : this(target, p1, p2, p3, 23)

    /**
     * The casts to generic Map, List and ArrayList types cannot be checked at run time, so a wrong
     * element type is only noticed later, when the callee uses the element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any tag not listed below, including negative values, falls into the fallback branch and
        // is handled as a user-metadata write.
        when (tag) {
            0 ->
                IronSourceNativeAdAdapter.a(
                    target as IronSourceNativeAdAdapter,
                    p1 as JSONObject,
                    p2 as NativeAdSmashListener,
                    p3 as String,
                )

            1 ->
                LevelPlayNativeAd.b(
                    target as LevelPlayNativeAd,
                    p1 as AdapterNativeAdData,
                    p2 as AdapterNativeAdViewBinder,
                    p3 as AdInfo,
                )

            // Case 2 does not read target; p2 serves both as the Context passed to init and as the
            // context given to the new SdkInitListener, and the literal 22 is passed through
            // unchanged.
            2 ->
                MintegralMediationAdapter.b.init(
                    p1 as Map<String?, String?>,
                    p2 as Context,
                    SdkInitListener(
                        p2 as Context,
                        false,
                        p3 as InitializationCompleteCallback,
                        22,
                    ),
                )

            // The window index is read from the EventSource when the task runs, not when it is
            // built, so the route uses the value current at execution time.
            3 -> {
                val gateway = (target as EventSource).windowIndex
                val info = p3 as RouteInfo
                val post = p1 as EventRouter
                post.post(gateway, p2 as RouteKey, info)
            }
            // Cases 4 through 19 only forward their slots, and the order in which slots are read
            // varies; for example, case 5 passes p2, then p3, then p1. Changing a constructor or a
            // caller therefore means checking the matching case here.
            4 -> a1_2.b(target as a1_2, p1 as com.applovin.impl.adview.a_2, p2 as Activity, p3 as String)
            5 -> h2_2.e(target as h2_2, p2 as Activity, p3 as AppLovinFullscreenAdViewObserver, p1 as ViewGroup)
            6 -> i_2.a(target as i_2, p1 as i_2.b_2, p3 as String, p2 as String)
            7 ->
                l2_2.r(
                    target as AppLovinAdViewEventListener,
                    p1 as AppLovinAd,
                    p2 as AppLovinAdView,
                    p3 as AppLovinAdViewDisplayErrorCode,
                )

            8 -> MaxFullscreenAdImpl.g(target as MaxFullscreenAdImpl, p1 as Activity, p2 as Context, p3 as h_2)
            9 -> MaxFullscreenAdImpl.d(target as MaxFullscreenAdImpl, p3 as String, p1 as String, p2 as Activity)
            // Case 10 passes target third rather than first, after the p2 and p3 values.
            10 ->
                com.applovin.impl.privacy.cmp.a_2.g(
                    p2 as g0_2,
                    p3 as com.applovin.impl.privacy.cmp.a_2.a_3,
                    target as com.applovin.impl.privacy.cmp.a_2,
                    p1 as FormError,
                )

            11 ->
                EventServiceImpl.b(
                    target as EventServiceImpl,
                    p3 as String,
                    p1 as Map<String, Any>,
                    p2 as Map<String, String>,
                )

            12 -> c_2.b(target as c_2, p1 as File, p2 as c_2.c_3, p3 as c_2.a_2)
            13 -> ImageViewUtils.e(p3 as String, target as k_2, p1 as ImageView, p2 as Uri)
            14 -> z1_2.a(target as z1_2, p3 as String, p2 as y1_2, p1 as JSONObject)
            15 -> bt.h(target as ts, p1 as Context, p2 as vs, p3 as Context)
            16 -> o_2.a(target as Context, p3 as String, p1 as o_2, p2 as ConfigCallbacks)
            17 ->
                com.vungle.ads.internal.load.c_2.b.a(
                    target as File,
                    p1 as com.vungle.ads.internal.load.c_2.b,
                    p2 as com.vungle.ads.internal.downloader.i_2,
                    p3 as com.vungle.ads.internal.load.c_2,
                )

            // Case 18 reads three File values, from target, p1 and p3, so those three slots are
            // not interchangeable with the other cases' layouts.
            18 -> com.vungle.ads.internal.load.f_2.a.b(target as File, p1 as File, p2 as StateBaseUsed, p3 as File)
            19 ->
                com.vungle.ads.internal.load.f_2.a.a(
                    target as com.vungle.ads.internal.downloader.a_2,
                    p1 as com.vungle.ads.internal.downloader.i_2,
                    p2 as StateBaseUsed,
                    p3 as File,
                )

            // Case 20 reports every outcome through the callback instead of throwing:
            // onScheduled(null) after a successful hand-off, an IllegalArgumentException when no
            // backend has the request's name, or the caught exception otherwise.
            20 -> {
                val sendRequest = p1 as EventRequest
                val backendName = sendRequest.backendName
                val callback = p2 as ScheduleCallback
                val event = p3 as TransportEvent
                val client = target as EventScheduler
                val LOGGER = EventScheduler.LOGGER
                try {
                    val backend = client.backendRegistry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        LOGGER.warning(message)
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        // Encoding happens before the job is built, so a failure while encoding
                        // the event reaches the catch block and no job is queued.
                        val encodedPayload = (backend as PayloadBackend).encode(event)
                        // The job receives the scheduler, the request and the already-encoded
                        // payload; the literal 11 is TaggedJob's own selector.
                        val job = TaggedJob(client, sendRequest, encodedPayload, 11)
                        (client.runner as StoreRunner).runCritical(job)
                        // This is reached only if runCritical returned without throwing; a throw
                        // from it skips this call and reports the exception instead.
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    LOGGER.warning("Error scheduling event ${e.message}")
                    callback.onScheduled(e)
                }
            }

            21 -> {
                val wrapper = target as BillingClientWrapper
                val completionHandler = p1 as Runnable
                val queryType = p2 as QueryType
                val list = p3 as ArrayList<*>
                // If this class is already flagged, the task returns at once without running the
                // query and without invoking completionHandler.
                if (FensaTixHandler.isCrashed(BillingClientWrapper::class.java)) return
                try {
                    val listenerClass = wrapper.listenerClass
                    // A dynamic proxy implements the listener interface that the wrapper resolved
                    // at run time, and every call on it is routed to ListenerHandler together with
                    // the wrapper and completion handler.
                    val listener =
                        Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            ListenerHandler(wrapper, completionHandler, 0),
                        )
                    val params = wrapper.paramsBuilder.build(queryType, list)
                    val clientClass = wrapper.clientClass
                    val queryMethod = wrapper.queryMethod
                    // client stays null when the wrapper instance is flagged or fetching it
                    // throws; the reflective query below still runs in both cases, with a null
                    // receiver.
                    var client: Any? = null
                    // The instance-level flag is checked here, separately from the class-level
                    // flag checked on entry, and a failure here is recorded against the instance
                    // only.
                    if (!FensaTixHandler.isCrashed(wrapper)) {
                        try {
                            client = wrapper.client
                        } catch (t: Throwable) {
                            FensaTixHandler.handleThrowable(wrapper, t)
                        }
                    }
                    LogUtil.invokeMethod(clientClass, queryMethod, client, params, listener)
                } catch (t: Throwable) {
                    FensaTixHandler.handleThrowable(BillingClientWrapper::class.java, t)
                }
            }

            22 -> {
                val adapter = target as BillingClientAdapter
                val completionHandler = p1 as Runnable
                val queryType = p2 as QueryType
                val list = p3 as ArrayList<*>
                if (FensaTixHandler.isCrashed(BillingClientAdapter::class.java)) return
                try {
                    val listenerClass = adapter.listenerClass
                    val listener =
                        Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            ListenerHandler(adapter, arrayOf<Any?>(completionHandler), 1),
                        )
                    val params = adapter.buildParams(queryType, list)
                    // A null result from buildParams means no query is issued; the proxy built
                    // above is then discarded, and completionHandler is not invoked here.
                    if (params != null) {
                        val clientClass = adapter.clientClass
                        val queryMethod = adapter.queryMethod
                        var client: Any? = null
                        if (!FensaTixHandler.isCrashed(adapter)) {
                            try {
                                client = adapter.client
                            } catch (t: Throwable) {
                                FensaTixHandler.handleThrowable(adapter, t)
                            }
                        }
                        LogUtil.invokeMethod(clientClass, queryMethod, client, params, listener)
                    }
                } catch (t: Throwable) {
                    FensaTixHandler.handleThrowable(BillingClientAdapter::class.java, t)
                }
            }

            23 -> {
                val map = p1 as JSONObject
                val key = p3 as String
                val robot = target as ViewClickPredictor
                val type = p2 as String
                if (FensaTixHandler.isCrashed(ViewClickPredictor::class.java)) return
                // The inner catch absorbs every Exception from the prediction path, so the outer
                // catch only ever sees Errors and other non-Exception Throwables.
                try {
                    try {
                        // The identifier is lowercased with the device's default locale before it
                        // feeds both feature builders, so the features depend on that locale's
                        // casing rules.
                        val id = com.facebook.internal.G_2.m(q_2.a()).lowercase(Locale.getDefault())
                        val segmented = FeatureBuilder.denseFeatures(id, map)
                        val segId = FeatureBuilder.textFeature(key, robot.screenName, id)

                        // A null result from denseFeatures skips the model call entirely, and
                        // nothing is recorded in PredictionHistory.
                        if (segmented != null) {
                            // The model receives a batch of one dense vector and one text feature,
                            // and only the first prediction is used.
                            val predictions = ModelRunner.predict(2, arrayOf(segmented), arrayOf(segId))
                            if (predictions != null) {
                                val result = predictions[0]
                                // Every prediction is recorded, including "other", but only a
                                // result other than "other" is passed on to processPrediction.
                                PredictionHistory.addPrediction(type, result)
                                if (result != "other") {
                                    ViewClickPredictor.handledViews
                                    FeatureBuilder.processPrediction(result, key, segmented)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // a failed prediction is skipped
                    }
                } catch (t: Throwable) {
                    FensaTixHandler.handleThrowable(ViewClickPredictor::class.java, t)
                }
            }

            else -> { // user metadata
                val userDataRepo = target as UserMetadataHolder
                // This first read is only a gate: when the user id is null, no user-data file is
                // written, but the key and list data below are still written.
                var userId = (userDataRepo.userId as AtomicMarkableReference<*>).reference as String?
                val sessionId = p3 as String
                val reference = userDataRepo.store as MetadataStore
                if (userId != null) {
                    // Reading the reference again means the value written is the one current at
                    // write time, which may differ from the value checked just above.
                    userId = (userDataRepo.userId as AtomicMarkableReference<*>).reference as String?
                    val currentFile = reference.fileStore.getSessionFile(sessionId, "user-data")
                    var bufferedWriter: BufferedWriter? = null

                    try {
                        val metaData = MetadataJson()
                        metaData.put("userId", userId)
                        val metaDataRendered = metaData.toString()
                        // FileOutputStream truncates any existing file, so each write replaces the
                        // session's previous user data rather than appending to it.
                        val fos = FileOutputStream(currentFile)
                        bufferedWriter =
                            BufferedWriter(
                                OutputStreamWriter(fos, MetadataStore.CHARSET),
                            )

                        bufferedWriter.write(metaDataRendered)
                        // The flush pushes the buffered JSON to the stream before the close in the
                        // finally block.
                        bufferedWriter.flush()
                    } catch (e: Exception) {
                        // A serialization or I/O failure is only logged; the task continues to the
                        // key and list writes.
                        Log.w(
                            "FirebaseCrashlytics",
                            "Error serializing user metadata.",
                            e,
                        )
                    } finally {
                        // The writer is still null if opening the file failed, and it is passed to
                        // closeOrLog in both cases.
                        CommonUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.")
                    }
                }

                val keys = p1 as Map<String, String>
                // Empty maps and lists skip their writes, so an empty update leaves any existing
                // session key or list data untouched.
                if (!keys.isEmpty()) {
                    reference.writeKeyData(sessionId, keys, false)
                }
                val values = p2 as List<String>
                if (!values.isEmpty()) {
                    reference.writeListData(sessionId, values)
                }
            }
        }
    }
}
