package app.wrapper

import action.LoadAction
import ads.RewardedAdLoader
import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import async.ResumeHandle
import binding.ActivityAudioEffectBinding
import boundary.BoundaryReflection
import cache.OrderedMap
import com.android.billingclient.api.ProxyBillingActivityV2
import com.facebook.H_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import androidx.activity.result.ActivityResultCallback
import android.os.ResultReceiver
import com.google.gson.JsonIOException
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity
import dash.DashSource
import effect.TaggedTask
import encoders.Encoder
import errors.Failures
import app.export.ExportListener
import flow.Collector
import flow.StateStream
import flow.TaggedCollector
import flow.TaggedSlot
import formatting.TimeFormat
import holder.ContextHolder
import insets.InsetsControllerImpl
import intrinsics.SuspendMarker
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicBoolean
import json.JsonEncoderConfig
import json.JsonEncoderContext
import loader.DataLoader
import loader.DefaultOpener
import loader.LoaderRegistry
import loader.ResourceDataLoader
import logging.DebugLog
import manifest.Manifest
import manifest.ManifestParser
import media.LoaderOwner
import media.MediaLoadable
import mediation.NativeAdAdapter
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import pager.PageAccessibility
import parse.ParseErrors
import reader.EndOfInputException
import registry.EncoderEntry
import seekbar.RangeListener
import service.ContextService
import source.LoadInfo
import support.TaggedTarget
import tasks.TaggedCallable
import app.util.CommonUtils
import upstream.Loadable
import upstream.Loader
import upstream.ParsedLoad
import upstream.SourceInputStream
import util.Logs
import webmessage.MessageListener
import webmessage.WebMessageData

/** Holds one value and acts on it in the way selected by [tag]. */
class TaggedHolder : ActivityResultCallback<ActivityResult>, ExportListener, RangeListener,
    OnUserEarnedRewardListener {

    @JvmField
    val tag: Int

    @JvmField
    var value: Any? = null

    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    constructor(activity: Activity) {
        tag = 27
        value = activity.applicationContext.getSharedPreferences("PrefShowCaseView", 0)
    }

    constructor(context: Context) {
        tag = 23
        value = com.facebook.appevents.k_2(context, null)
    }

    constructor(context: Context, applicationId: String?) {
        tag = 23
        value = com.facebook.appevents.k_2(context, applicationId)
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tag 19 holds the encoder list read by getEncoder, tag 24 the XML parser factory used by
        // parse, and tag 25 a flag that starts as false. Every other tag gets an ordered map.
        when (tag) {
            19 -> value = ArrayList<Any?>()
            24 -> try {
                value = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            25 -> value = AtomicBoolean(false)
            else -> value = OrderedMap(5, 1.0f, false)
        }
    }

    constructor(view: View) {
        tag = 14
        // On API 30 and later, the insets controller wraps the view so the window controller can
        // be used; earlier versions fall back to a view-based target.
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = InsetsControllerImpl(view, 16)
            impl.view = view
            value = impl
        } else {
            value = TaggedTarget(view, 16)
        }
    }

    constructor(controller: WindowInsetsController) {
        tag = 14
        val impl = InsetsControllerImpl(null, 16)
        impl.controller = controller
        value = impl
    }

    constructor(context: Context, uri: Uri) {
        tag = 12
        // This may be null when no provider matches the uri; query and close both allow for that.
        value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    fun build(registry: LoaderRegistry): DataLoader {
        // With tag 6 the value is a Context and this holder also acts as the opener; otherwise the
        // value is Resources and the default opener is used.
        when (tag) {
            else -> {
                val opener = DefaultOpener.INSTANCE
                val resources = value as Resources?
                return ResourceDataLoader(resources, opener)
            }
        }
    }

    fun logImplicitly(parameters: Bundle?, eventName: String?) {
        val instance = com.facebook.q_2.a
        // The event is logged only when the check passes; otherwise it is dropped without notice.
        if (H_2.c()) {
            (value as com.facebook.appevents.k_2).g(parameters, eventName)
        }
    }

    fun getDataClass(): Class<*> {
        return Drawable::class.java
    }

    fun onLoadError(loadable: Loadable?, error: IOException?, errorCount: Int): LoadAction {
        when (tag) {
            else -> {
                val mediaLoadable = loadable as MediaLoadable?
                if (!(value as LoaderOwner).finished) {
                    val slot = (value as LoaderOwner).slot
                }
                return Loader.NO_RETRY
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        val activity = value as ProxyBillingActivityV2
        val data = activityResult.data
        val responseCode = data?.extras?.getInt("RESPONSE_CODE", 6) ?: 6
        val receiver = activity.intent.getParcelableExtra<ResultReceiver>("external_payment_dialog_result_receiver")
        if (receiver != null) {
            // The receiver is sent the billing response code and any extras before the activity
            // finishes.
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK. Anything other than an OK result with response code 0 is
        // logged, but the activity still finishes after that.
        if (resultCode != -1 || responseCode != 0) {
            Log.w(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    fun close() {
        val client = value as ContentProviderClient?
        if (client != null) {
            // Releases the provider client. Calling close with no client does nothing.
            client.release()
        }
    }

    fun collect(collector: Collector?, continuation: ResumeHandle?): Any? {
        val wrapped = TaggedCollector(collector, 0)
        (value as StateStream).collect(wrapped, continuation)
        // This always reports suspension, whatever the inner collect returns.
        return SuspendMarker.COROUTINE_SUSPENDED
    }

    @Throws(IOException::class)
    fun readUInt16(): Int {
        // Reads two bytes, high byte first: bytes 0x12 then 0x34 give 0x1234 (4660). The left read
        // runs first, so the order of evaluation matters.
        return readUInt8().toInt() shl 8 or readUInt8().toInt()
    }

    fun onLoadCanceled(loadable: Loadable?, elapsedMs: Long, durationMs: Long, released: Boolean) {
        when (tag) {
            else -> {
                val mediaLoadable = loadable as MediaLoadable?
            }
        }
    }

    override fun onSuccess(time: Long, output: String) {
        val activity = value as AudioEffectActivity
        // The activity finishes before the follow-up task runs with the output path.
        activity.finish()
        activity.executeWithAd(TaggedTask(1, activity, output))
    }

    @Throws(IOException::class)
    fun read(count: Int, buffer: ByteArray?): Int {
        var total = 0
        var lastRead = 0
        // InputStream.read may return fewer bytes than asked, so this loops until count bytes are
        // read or the stream ends. For count 10, reads of 6 and then 4 give 10.
        while (total < count) {
            lastRead = (value as InputStream).read(buffer, total, count - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        // End of input is an error only when nothing at all was read; a short read that ends at
        // end of stream returns the partial count instead.
        if (total == 0 && lastRead == -1) {
            throw EndOfInputException()
        }
        return total
    }

    fun getSupportedFeatures(): Array<String> {
        // These are the features reported to the WebView boundary, and they match the message and
        // array-buffer handling in onPostMessage.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    @Throws(IOException::class)
    fun readUInt8(): Short {
        val read = (value as InputStream).read()
        if (read == -1) {
            throw EndOfInputException()
        }
        return read.toShort()
    }

    fun open(id: Int, theme: Resources.Theme?, resources: Resources?): Any? {
        val context = value as Context?
        return com.facebook.appevents.n_2.h(context, context, id, theme)
    }

    override fun onProgress(percent: Int, time: Long) {
        val activity = value as AudioEffectActivity
        val root = (activity.binding as ActivityAudioEffectBinding).layoutExport.root as ConstraintLayout
        CommonUtils.setVisible(root)
        val text = percent.toString()
        // The progress text is shown only for values of up to three digits, such as 0 through 999.
        // Longer values leave the previous text in place.
        if (text.length <= 3) {
            ((activity.binding as ActivityAudioEffectBinding).layoutExport.tvProgress as TextView).text =
                activity.getString(R.string.export_percent, text)
        }
    }

    fun close(data: Any?) {
        val drawable = data as Drawable?
    }

    override fun onFailure(time: Long, message: String?) {
        val activity: Activity = value as AudioEffectActivity
        com.bumptech.glide.d_2.D(R.string.something_went_wrong, activity)
        activity.finish()
    }

    fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = value as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            // The selection is fixed, so selectionArgs must supply exactly one value for "query =
            // ?". A remote failure is logged and gives null, not an exception.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    fun onAdClicked() {
        val callback = (value as NativeAdAdapter).adCallback
        if (callback != null) {
            callback.reportAdClicked()
        }
    }

    fun onAdDismissed() {}

    fun onAdShowed() {
        val callback = (value as NativeAdAdapter).adCallback
        if (callback != null) {
            callback.reportAdImpression()
        }
    }

    fun onPostMessage(
        view: WebView?,
        message: InvocationHandler?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler?
    ) {
        val webMessage = BoundaryReflection.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.ports
        // Every message port is wrapped in a slot, in the same order, so the listener sees the
        // ports in the order they were sent.
        val portSlots = arrayOfNulls<TaggedSlot>(ports.size)
        for (i in ports.indices) {
            val portHandler = ports[i]
            val slot = TaggedSlot(1)
            slot.delegate = BoundaryReflection.castTo(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
            portSlots[i] = slot
        }
        val webMessageData: WebMessageData?
        if (WebFeature.MESSAGE_ARRAY_BUFFER.isSupported()) {
            val payload = BoundaryReflection.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val type = payload.type
            // Payload type 0 is read as a string and type 1 as an array buffer. Any other type
            // gives no data, so the listener is not called.
            if (type != 0) {
                if (type != 1) {
                    webMessageData = null
                } else {
                    val arrayBuffer = payload.asArrayBuffer
                    webMessageData = WebMessageData(arrayBuffer, portSlots)
                }
            } else {
                val text = payload.asString
                webMessageData = WebMessageData(text, portSlots)
            }
        } else {
            val data = webMessage.data
            webMessageData = WebMessageData(data, portSlots)
        }
        if (webMessageData != null) {
            val replyBoundary: IsomorphicObjectBoundaryInterface =
                BoundaryReflection.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            // The reply proxy peer is created on first use and reused after that for the same
            // boundary object.
            val peer = replyBoundary.getOrCreatePeer(TaggedCallable(replyBoundary, 2)) as ReplyProxy
            (value as MessageListener).onPostMessage(view, webMessageData, sourceOrigin, isMainFrame, peer)
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        (value as RewardedAdLoader).callback.onUserEarnedReward()
    }

    fun onLoadCompleted(loadable: Loadable?, elapsedMs: Long, durationMs: Long) {
        when (tag) {
            else -> {
                val mediaLoadable = loadable as MediaLoadable?
            }
        }
    }

    override fun onCancel(time: Long) {
        (value as AudioEffectActivity).finish()
    }

    override fun onSeek(position: Float) {
        val player = (value as AudioRemoveNoiseActivity).audioPlayer
        if (player != null) {
            // The position is cut to a whole number, not rounded: 12.9 seeks to 12.
            player.seekTo(position.toLong())
        }
    }

    fun construct(): Any? {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        // Only a parameterized type with a class as its first argument can make an EnumSet. A raw
        // EnumSet, or a type variable as the element, throws.
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        // The enum type is only known at runtime.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    @Throws(IOException::class)
    fun skip(count: Long): Long {
        // A negative count skips nothing.
        if (count < 0L) {
            return 0L
        }
        var remaining = count
        while (remaining > 0L) {
            val stream = value as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // A skip of zero does not mean end of stream, so one byte is read to tell the two
            // cases apart. That read either ends the loop or moves one byte forward.
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        // Returns how many bytes were actually skipped. For count 100 with 40 bytes left in the
        // stream, this is 40.
        return count - remaining
    }

    fun perform(view: View): Boolean {
        // The next page is taken from the view that was passed in, but it is set on the pager held
        // by this holder. The page only changes while user input is enabled, yet true is always
        // returned.
        val nextItem = (view as ViewPager2).currentItem + 1
        val pager = (value as PageAccessibility).pager as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(nextItem, true)
        }
        return true
    }

    @Throws(IOException::class)
    fun parse(uri: Uri, input: SourceInputStream?): Any? {
        try {
            val parser = (value as XmlPullParserFactory).newPullParser()
            // A null encoding lets the parser detect the encoding from the input.
            parser.setInput(input, null)
            return ManifestParser(uri.toString()).parseManifest(parser) as Manifest
        } catch (e: XmlPullParserException) {
            // XML errors are rethrown as parse errors so callers see an IOException type.
            throw ParseErrors.create(e, null)
        }
    }

    override fun onStartTimeChanged(startTime: Float) {
        val activity = value as AudioRemoveNoiseActivity
        val player = activity.audioPlayer
        if (player != null) {
            // Playback pauses before the start time changes, and noise removal runs again only
            // when settings are already loaded.
            player.pause()
        }
        activity.viewModel.startTrim = startTime
        activity.updateTimeLabels()
        val viewModel = activity.viewModel
        val settings = viewModel.noiseRemoveState.value
        if (settings != null) {
            viewModel.removeNoise()
        }
        DebugLog.log("remove noise, onStartTimeChanged: " + TimeFormat.format(startTime))
    }

    fun encode(obj: Any?): String {
        val writer = StringWriter()
        try {
            val config = value as JsonEncoderConfig
            val context = JsonEncoderContext(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            context.add(obj)
            context.finish()
            context.writer.flush()
        } catch (e: IOException) {
            // Whatever was written before the failure is returned.
        }
        return writer.toString()
    }

    override fun onSeekStarted() {
        val player = (value as AudioRemoveNoiseActivity).audioPlayer
        if (player != null) {
            player.pause()
        }
    }

    /**
     * Synchronized so the list is not read while another synchronized caller changes it. The first
     * entry whose class is a supertype of resourceClass wins, so list order decides the match. It
     * returns null when no entry matches.
     */
    @Synchronized
    fun getEncoder(resourceClass: Class<*>): Encoder? {
        val size = (value as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (value as ArrayList<*>)[i] as EncoderEntry
            if (entry.resourceClass.isAssignableFrom(resourceClass)) {
                return entry.encoder
            }
        }
        return null
    }

    fun provide(): Any? {
        val context = ((value as TaggedTarget).target as ContextHolder).context as Context?
        return ContextService(context)
    }

    companion object {
        /** Throws for the first element, if the list has one. */
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            // An empty list returns normally.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw Failures.fromIterator(iterator)
            }
        }
    }
}
