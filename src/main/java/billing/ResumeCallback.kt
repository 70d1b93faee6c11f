/*
 * Bundles many unrelated callback and factory roles into one object: each method casts the untyped
 * target to the type it needs, so only methods matching what target holds may be called, and a
 * mismatch throws ClassCastException. Kind-specific constructors prepare target, such as a JSON
 * map for put and build, a descriptor cache for getCached, a limited buffer for readShort or a
 * settings file, while billing code assigns a CompletableDeferred for onConsumeResponse.
 */
package billing

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader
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
import app.export.ExportListener as AudioProcessListener
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.google.android.gms.ads.FullScreenContentCallback
import androidx.activity.result.ActivityResultCallback
import android.os.ResultReceiver
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject as v_2
import kotlinx.serialization.descriptors.SerialDescriptor
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.google.android.exoplayer2.upstream.Loader

/**
 * kind selects behaviour only in the secondary constructor, collect and A; every other method
 * relies on target alone.
 */
class ResumeCallback(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : ActivityResultCallback<ActivityResult>, AudioProcessListener, UriLoader.LocalUriFetcherFactory<AssetFileDescriptor>,
    Flow<Any?>, ConsumeResponseListener {

    /**
     * The second argument is ignored and the kind is always 29.
     */
    constructor(value: Any?, extra: Any?) : this(value, 29)

    /**
     * Only kinds 14, 21, 25, 26 and 27 get a fresh target here; any other kind leaves it null
     * until a caller assigns it, as the billing code does with kind 1.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            14 -> {
                target = Any()
                Handler(Looper.getMainLooper(), null)
            }
            21 -> target = ArrayList<Any?>()
            25 -> target = MutableStateFlow<Any?>(null)
            26 -> target = LinkedHashMap<Any?, Any?>()
            27 -> target = ConcurrentHashMap<Any, Any>(1)
        }
    }

    constructor(context: Context) : this(context.applicationContext, 6)

    constructor(fileStore: File) : this(File(fileStore, "com.crashlytics.settings.json"), 3)

    /**
     * Wraps the bytes big-endian with the limit set to length, so readShort sees only the first
     * length bytes; for 10 bytes and length 4, reads stop at byte 4.
     */
    constructor(bytes: ByteArray, length: Int) : this(
        (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(length) as ByteBuffer,
        11,
    )

    companion object {
        @JvmField
        var instance: ResumeCallback? = null
    }

    /**
     * Collection is delegated to the Flow held in target, so target must be a Flow for every kind.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            12 -> {
                // The upstream is stopped with an abort exception owned by this collection.
                val owner = Any()
                try {
                    (target as Flow<Any?>).collect(collector)
                } catch (e: kotlinx.coroutines.CancellationException) {
                    if (e.cause !== owner) throw e
                }
            }
            else -> (target as Flow<Any?>).collect(collector)
        }
    }

    fun a(): Class<*> = AssetFileDescriptor::class.java

    /**
     * Wraps the map filled by put into a JsonObject; a target that is not such a map throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(): v_2 = v_2(target as LinkedHashMap<String, JsonElement>)

    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        val activity = target as ProxyBillingActivityV2
        val intent = activityResult.data
        // Missing data or extras give response code 6, the same default getInt uses for an absent
        // key.
        val responseCode = intent?.extras?.getInt("RESPONSE_CODE", 6) ?: 6
        // The code reaches the result receiver from the proxy activity's launch intent, if one was
        // supplied.
        activity.intent.getParcelableExtra<ResultReceiver>("alternative_billing_only_dialog_result_receiver")?.send(responseCode, intent?.extras)
        val resultCode = activityResult.resultCode
        // Anything other than RESULT_OK with response code 0 is only logged; a cancelled dialog
        // with no data, for example, logs resultCode 0 and responseCode 6.
        if (resultCode != -1 || responseCode != 0) {
            Log.w(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode",
            )
        }
        activity.finish()
    }

    /**
     * The cache is two-level, the outer map keyed by descriptor and the inner one by its
     * serialName; a descriptor with no inner map yields null.
     */
    fun getCached(descriptor: SerialDescriptor): Any? {
        val key = descriptor.serialName
        val map = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    override fun onSuccess(sessionId: Long, output: String) {
        val activity = target as AudioRemoveNoise2Activity
        if (!activity.canChangeState()) return
        activity.showResult(output)
    }

    /**
     * Fewer than two bytes between index and the limit give -1; with limit 4, index 2 reads bytes
     * 2 and 3 big-endian while index 3 gives -1.
     */
    fun readShort(index: Int): Short {
        val buffer = target as ByteBuffer
        return if (buffer.remaining() - index >= 2) buffer.getShort(index) else -1
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrPutCached(descriptor: SerialDescriptor, defaultValue: () -> Any?): Any {
        val key = descriptor.serialName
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

    /**
     * theme is not used; only the raw resource with this id is opened.
     */
    fun j(id: Int, theme: Resources.Theme?, resources: Resources): Any? {
        return resources.openRawResourceFd(id)
    }

    override fun onProgress(progress: Int, sessionId: Long) {
        app.util.AppHelpers.manualProgressHook?.invoke(progress)
    }

    @Throws(IOException::class)
    fun m(data: Any?) {
        (data as AssetFileDescriptor).close()
    }

    fun maybeThrowError() {
        val holder = target as Loader
        holder.maybeThrowError()
    }

    override fun onFailure(sessionId: Long, message: String?) {
        val activity: Activity = target as AudioRemoveNoise2Activity
        app.util.AppHelpers.showToast(R.string.something_went_wrong, activity)
        activity.finish()
    }

    override fun build(uri: Uri): DataFetcher<AssetFileDescriptor> {
        return AssetFileDescriptorLocalUriFetcher(target as ContentResolver, uri)
    }

    fun onAdClicked() {
        (target as FullScreenContentCallback?)?.onAdClicked()
    }

    fun onAdDismissed() {
        (target as FullScreenContentCallback?)?.onAdDismissedFullScreenContent()
    }

    fun onAdShowed() {
        val holder = target as FullScreenContentCallback?
        holder?.let {
            it.onAdShowedFullScreenContent()
            holder.onAdImpression()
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

    @Suppress("UNCHECKED_CAST")
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String?) {
        val deferred = target as CompletableDeferred<Any?>
        deferred.complete(Pair(billingResult, purchaseToken))
    }

    /**
     * Requires a non-null target, such as the lock object made for kind 14; otherwise the
     * assertion throws.
     */
    fun awaitLock() {
        // Blocks until the lock held by another thread is released.
        synchronized(target!!) { }
    }

    /**
     * Returns the element previously stored under key, or null if there was none.
     */
    @Suppress("UNCHECKED_CAST")
    fun put(element: JsonElement?, key: String?): JsonElement? {
        return (target as LinkedHashMap<String?, JsonElement?>).put(key, element)
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON; the stream is closed in
     * finally on every path.
     */
    fun readCachedSettings(): JSONObject? {
        val file = target as File
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fis: FileInputStream? = null
        return try {
            if (file.exists()) {
                fis = FileInputStream(file)
                val jsonString = fis.bufferedReader().readText()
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
            fis?.close()
        }
    }

    /**
     * Throws ClassCastException when target is not a Context.
     */
    fun zza(): Any? = target as Context

    /**
     * Kind 7 builds an asset-descriptor loader, kind 8 a resource loader, and any other kind a
     * UriLoader using this object as its fetcher factory.
     */
    fun A(z: MultiModelLoaderFactory): ModelLoader<*, *> {
        return when (kind) {
            7 -> DirectResourceLoader.assetFileDescriptorFactory(target as Context).build(z)
            8 -> {
                val t = z.build(Uri::class.java, InputStream::class.java)
                ResourceLoader(target as Resources, t)
            }
            else -> UriLoader(this)
        }
    }
}
