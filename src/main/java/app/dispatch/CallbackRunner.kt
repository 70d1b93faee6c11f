/*
 * Wraps one deferred call in a Runnable so it can be posted and run later. The caller fills the
 * untyped target, first and second slots and a kind number; run() picks a branch by kind, casts
 * the slots to the types that branch needs and invokes the matching method. Most branches only
 * forward the three values to one static call, while kinds 0, 1, 2, 23 and 24 carry their own
 * logic. Nothing checks the slots beforehand, so a slot holding the wrong type fails with a
 * ClassCastException when the runner executes, not when it is built.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.C0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.q0_2

import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q4_2
import com.applovin.impl.r1_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x6_2
import com.applovin.impl.y1_2
import com.applovin.impl.y7_2
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.FacebookRequestError
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.c7_2
import com.ironsource.ck
import com.ironsource.dh
import com.ironsource.go
import com.ironsource.hm
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.zj
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

import app.callback.LoadListener
import app.intent.AdIntentHandler
import app.model.Entry
import app.session.LauncherHolder
import app.session.LauncherState
import app.session.Session
import app.storage.ConfigDefaults

import java.util.concurrent.Executor

/**
 * The constructor only stores the values; kind must match how the caller filled the slots, for
 * example kind 1 expects an AdIntentHandler, an Intent and a TaskCompletionSource in target, first
 * and second.
 */
class CallbackRunner(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Runnable {

    /**
     * All work happens on whatever thread runs this Runnable; run() does no thread switching of
     * its own.
     */
    override fun run() {
        when (kind) {
            // Reads the index and value from the Entry in target and passes both, with the
            // Callback from second, to the ResultSink in first.
            0 -> {
                val entry = target as Entry
                val index = entry.index
                val callback = second as Callback
                (first as ResultSink).deliver(index, entry.value as Payload, callback)
            }
            1 -> {
                val intent = first as Intent
                val t = second as TaskCompletionSource<Any?>
                val handler = target as AdIntentHandler
                // The finally block completes the task with null whether handleIntent returns or
                // throws, so anyone waiting on the task is released; an exception still propagates
                // out of run() after the result is set.
                try {
                    handler.handleIntent(intent)
                } finally {
                    t.setResult(null)
                }
            }
            2 -> {
                // Store the name on the launcher state, cache the session's acknowledgement if any, then update.
                val launcher = (target as LauncherHolder).launcher
                val name = first as String
                val state = launcher.state as LauncherState
                state.name = name
                val session = second as Session
                // The acknowledgement is optional: with null, the name is still stored and
                // update() still runs, but nothing is cached and the dirty flag is left as it was.
                val ack = session.acknowledgement()
                val body = state.body
                if (ack != null) {
                    val registry = body.registry
                    val key = session.id()
                    // The session id is the cache key, so a second acknowledgement for the same id
                    // replaces the first.
                    registry.cache.items[key] = ack
                    body.dirty = true
                }
                body.update()
            }
            // Hands the string and the defaults to the consumer in target, in that order.
            3 -> (target as BiConsumer<String, ConfigDefaults>).accept(first as String, second as ConfigDefaults)
            4 -> {
                val view = target as ViewGroup
                val d = second as androidx.fragment.app.d_2
                // The child view's transition on the parent is ended before the follow-up call on
                // d.
                view.endViewTransition(first as View)
                d.c.a.c(d)
            }
            5 -> {
                val effect = second as androidx.fragment.app.p_2
                val inFragment: Fragment = (target as C0_2).c
                val outFragment: Fragment = (first as C0_2).c
                val transition = q0_2.a
                if (effect.o) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }
            // Kinds 6 through 22 and 25 through 28 each pass target, first and second unchanged,
            // in that order, to a single static call.
            6 -> a1_2.c(target as a1_2, first as com.applovin.impl.sdk.ad.b_2, second as LoadListener)
            7 -> a1_2.a(target as a1_2, first as List<*>, second as LoadListener)
            8 -> com.applovin.impl.adview.a_2.o(
                target as com.applovin.impl.adview.a_2, first as String, second as String
            )
            9 -> d5_2.e(target as d5_2, first as r4_2, second as q4_2.a_2)
            10 -> g4_2.a(target as g4_2, first as Executor, second as g4_2.b_2)
            11 -> l2_2.B(target as MaxAdReviewListener, first as String, second as MaxAd)
            12 -> MaxAdViewImpl.m(
                target as MaxAdViewImpl,
                first as com.applovin.impl.mediation.ads.a_2.a_3,
                second as com.applovin.impl.h_2
            )
            13 -> MaxFullscreenAdImpl.b_2.a(target as MaxFullscreenAdImpl.b_2, first as String, second as MaxError)
            14 -> r1_2.o(target as r1_2, first as com.applovin.impl.b_2, second as g4_2)
            15 -> s3_2.d(target as s3_2, first as String, second as Runnable)
            16 -> s3_2.g(target as s3_2, first as View, second as List<*>)
            17 -> com.applovin.impl.sdk.network.b_2.e(
                target as com.applovin.impl.sdk.network.b_2,
                first as com.applovin.impl.sdk.network.d_2,
                second as AppLovinPostbackListener
            )
            18 -> ImageViewUtils.g(target as com.applovin.impl.sdk.k_2, first as Bitmap, second as ImageView)
            19 -> u0_2.b(target as u0_2, first as com.applovin.impl.q0_2, second as Activity)
            20 -> x6_2.b(target as com.applovin.impl.sdk.k_2, first as String, second as com.applovin.impl.sdk.ad.b_2)
            21 -> y7_2.f(target as y7_2, first as com.applovin.impl.sdk.network.e_2, second as AppLovinPostbackListener)
            22 -> z1_2.b(target as z1_2, first as y1_2, second as List<*>)
            23 -> {
                val handler = target as CustomTabLoginMethodHandler
                val request = first as LoginClient.Request
                val bundle = second as Bundle
                try {
                    // The success call to q with a null error runs only after i returns; if i or
                    // that first q throws the caught exception type, q is called with a null
                    // bundle and the exception.
                    handler.i(request, bundle)
                    handler.q(request, bundle, null)
                } catch (e: com.facebook.l) {
                    handler.q(request, null, e)
                }
            }
            24 -> {
                val handler = target as NativeAppLoginMethodHandler
                val request = first as LoginClient.Request
                val bundle = second as Bundle
                try {
                    handler.i(request, bundle)
                    handler.r(request, bundle)
                } catch (e: com.facebook.s_2) {
                    val error: FacebookRequestError = e.a
                    handler.q(request, error.d, error.a(), error.b.toString())
                } catch (e: com.facebook.l) {
                    handler.q(request, null, e.message, null)
                }
            }
            25 -> c7_2.b(target as c7_2, first as zj, second as dh)
            26 -> ck.d(target as InitRequest, first as Context, second as InitListener)
            27 -> com.ironsource.d5_2.b(
                target as com.ironsource.d5_2, first as ImpressionDataListener, second as ImpressionData
            )
            28 -> go.Q(target as go, first as AdapterNativeAdData, second as AdapterNativeAdViewBinder)
            else -> hm.r(target as hm, first as LevelPlayAdError, second as LevelPlayAdInfo)
        }
    }
}
