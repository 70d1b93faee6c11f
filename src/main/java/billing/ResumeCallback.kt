package billing

import O1.D_2
import O1.E_2
import O1.u_2
import O1.z_2
import Ra.U_2
import Ra.y_2
import adcache.AdCache
import adholder.AdHolder
import adloader.AdLoadListener
import adloader.AdPlacement
import adtask.AdLoadTask
import adwrapper.AdWrapper
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import audioprocess.AudioProcessListener
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.google.android.gms.internal.play_billing.zze
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import d0.b0
import d0.d0_2
import d0.m0_2
import d0.o0_2
import app.model.v_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import q5.L_2

class ResumeCallback(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : h.a_2, AudioProcessListener, u_2, O1.g_2, D_2, Flow<Any?>, PAGInterstitialAdInteractionListener,
    L_2, AdLoadListener, Z5.c_2 {

    constructor(value: jb.a_2, extra: b1.l) : this(value, 29)

    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            14 -> {
                target = Any()
                Handler(Looper.getMainLooper(), T5.c_2(this, 0))
            }
            21 -> target = ArrayList<Any?>()
            25 -> target = MutableStateFlow<Any?>(o0_2.b)
            26 -> target = LinkedHashMap<Any?, Any?>()
            27 -> target = ConcurrentHashMap<Any, Any>(1)
        }
    }

    constructor(context: Context) : this(M1.e_2(context), 6)

    constructor(fileStore: B6.e_2) : this(File(fileStore.c as File, "com.crashlytics.settings.json"), 3)

    constructor(bytes: ByteArray, length: Int) : this(
        (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(length) as ByteBuffer,
        11,
    )

    companion object {
        @JvmField
        var instance: ResumeCallback? = null
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            12 -> {
                // The upstream is stopped with an abort exception owned by this collection.
                val owner = Any()
                val ref = kotlin.jvm.internal.u_2()
                try {
                    (target as U_2).b.collect(y_2(ref, collector, owner, 1))
                } catch (e: Sa.a_2) {
                    if (e.a !== owner) throw e
                }
            }
            else -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val coroutine = Sa.n_2(continuation, continuation.context)
                val result = n3.d_2.R(coroutine, coroutine, Sa.o_2(target as Ra.n_2, collector, null))
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }
        }
    }

    override fun a(): Class<*> = AssetFileDescriptor::class.java

    @Suppress("UNCHECKED_CAST")
    fun build(): v_2 = v_2(target as LinkedHashMap<String, eb.j_2>)

    override fun c(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = target as ProxyBillingActivityV2
        val intent = activityResult.data
        val responseCode = zze.zzf(intent, "ProxyBillingActivityV2").a
        activity.d?.send(responseCode, intent?.extras)
        val resultCode = activityResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode",
            )
        }
        activity.finish()
    }

    fun getCached(descriptor: bb.g_2): Any? {
        val key = fb.k_2.a
        val map = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    fun currentState(): m0_2 = (target as MutableStateFlow<*>).value as m0_2

    override fun onSuccess(sessionId: Long, output: String) {
        val activity = target as AudioRemoveNoise2Activity
        if (!activity.canChangeState()) return
        activity.showResult(output)
    }

    fun readShort(index: Int): Short {
        val buffer = target as ByteBuffer
        return if (buffer.remaining() - index >= 2) buffer.getShort(index) else -1
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrPutCached(descriptor: bb.g_2, defaultValue: () -> Any?): Any {
        val key = fb.k_2.a
        getCached(descriptor)?.let { return it }
        val value = defaultValue()!!
        val cache = target as ConcurrentHashMap<Any, Any>
        var inner = cache[descriptor]
        if (inner == null) {
            inner = ConcurrentHashMap<Any, Any>(1)
            cache[descriptor] = inner
        }
        (inner as MutableMap<Any, Any>)[key] = value
        return value
    }

    override fun j(id: Int, theme: Resources.Theme?, resources: Resources): Any? {
        return resources.openRawResourceFd(id)
    }

    override fun onProgress(progress: Int, sessionId: Long) {
        com.bumptech.glide.d_2.b?.invoke(progress)
    }

    @Throws(IOException::class)
    override fun m(data: Any?) {
        (data as AssetFileDescriptor).close()
    }

    override fun maybeThrowError() {
        val holder = target as W4.f_2
        holder.B.maybeThrowError()
        holder.D?.let { throw it }
    }

    override fun onFailure(sessionId: Long, message: String?) {
        val activity: Activity = target as AudioRemoveNoise2Activity
        com.bumptech.glide.d_2.D(R.string.something_went_wrong, activity)
        activity.finish()
    }

    override fun o(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.m_2(1, uri, target as ContentResolver)
    }

    override fun onAdClicked() {
        (target as V3.h_2).e?.reportAdClicked()
    }

    override fun onAdDismissed() {
        (target as V3.h_2).e?.onAdClosed()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAdLoaded() {
        when (kind) {
            18 -> {
                val task = target as AdLoadTask
                ((task.cache as AdCache).entries as ConcurrentHashMap<Any?, Any?>)[(task.placement as AdPlacement).key] =
                    task.ad as AdHolder
            }
            else -> {
                val task = target as AdLoadTask
                ((task.cache as AdCache).entries as ConcurrentHashMap<Any?, Any?>)[(task.placement as AdPlacement).key] =
                    task.ad as AdWrapper
            }
        }
    }

    override fun onAdShowed() {
        val holder = target as V3.h_2
        holder.e?.let {
            it.onAdOpened()
            holder.e!!.reportAdImpression()
        }
    }

    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            val imm = view.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onCancel(sessionId: Long) {
        (target as AudioRemoveNoise2Activity).finish()
    }

    fun onBillingSetupFinished(billingResult: A1.i_2) {
        val manager = target as BillingManager
        manager.isConnecting = false
        if (billingResult.a == 0) {
            CoroutineScope(Dispatchers.IO).launch { QueryProductsCoroutine(manager).invoke(this) }
            CoroutineScope(Dispatchers.IO).launch { QueryPurchasesCoroutine(manager).invoke(this) }
        } else {
            manager.productsLoadState = ProductsLoadState.LOAD_FAILED
            manager.purchasesLoadState = PurchasesLoadState.LOAD_FAILED
            CoroutineScope(Dispatchers.Main).launch { NotifyBillingFailedCoroutine(manager).invoke(this) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onConsumeResponse(billingResult: A1.i_2, purchaseToken: String?) {
        val deferred = target as CompletableDeferred<A1.k_2>
        deferred.complete(A1.k_2(billingResult, purchaseToken))
    }

    fun awaitLock() {
        // Blocks until the lock held by another thread is released.
        synchronized(target!!) { }
    }

    @Suppress("UNCHECKED_CAST")
    fun put(element: eb.j_2?, key: String): eb.j_2? {
        return (target as LinkedHashMap<String, eb.j_2?>).put(key, element)
    }

    fun readCachedSettings(): JSONObject? {
        val file = target as File
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fis: FileInputStream? = null
        return try {
            if (file.exists()) {
                fis = FileInputStream(file)
                val jsonString = v6.h_2.i(fis)
                JSONObject(jsonString)
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                null
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            v6.h_2.b(fis, "Error while closing settings cache file.")
        }
    }

    fun updateState(newState: m0_2) {
        val holder = target as MutableStateFlow<Any?>
        while (true) {
            val old = holder.value
            val current = old as m0_2
            // A newer state replaces cached data; a final state is never replaced.
            val updated = when {
                current is d0_2 || current == o0_2.b -> newState
                current is d0.d_2 -> if (newState.a <= current.a) current else newState
                current is b0 -> current
                else -> throw NoWhenBranchMatchedException()
            }
            if (holder.compareAndSet(old, updated)) return
        }
    }

    override fun zza(): Any? = (target as v1.d_2).b as Context

    override fun A(z: z_2): O1.t_2 {
        return when (kind) {
            7 -> O1.b_2(target as Context, this)
            8 -> {
                val t = z.b(Uri::class.java, InputStream::class.java)
                O1.b_2(target as Resources, t)
            }
            else -> E_2(this)
        }
    }
}
