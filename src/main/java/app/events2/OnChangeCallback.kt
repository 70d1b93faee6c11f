package app.events2

import actionbar.ToolbarActionBar
import adcache.AdCache
import ads.AdRequest
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.binding.ExportAudioBinding
import app.binding.NoiseEditorBinding as RemoveNoiseBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import crashreport.BreadcrumbReceiver
import crashreport.LogEntryTask
import dash.DashSource
import dash.Iso8601Parser
import errors.LoadFailureException
import extractor.SeekMap
import extractor.TrackOutput
import app.export.ExportListener as FfmpegCallback
import futures.FutureCompleter
import holders.DataHolder
import javax.inject.Provider
import inputcontent.InputContentInfoApi25
import interstitial.InterstitialAdHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.BindException
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap
import manifest.DashManifest
import media.MalformedDataException
import mediautil.Logger
import mediautil.Util
import menu.MenuBuilder
import menuhooks.ToolbarMenuHook
import metrics.HealthMetrics
import model.FactoryModelLoader
import model.LoaderRegistry
import model.ModelLoader
import model.ModelSource
import model.ResourceUriModelLoader
import model.SourceModelLoader
import nativeads.NativeAdHolder
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.ads.FullScreenContentCallback
import parsing.ValueParser
import retry.LoadErrorAction
import rtsp.RtspLoadable
import rtsp.RtspPeriod
import rtsp.RtspTask
import rtsp.RtspTrack
import rtsp.TransportException
import runtime.ClockModule
import runtime.RuntimeUploader
import shared.AdLoadRequest
import shared.SharedFlowSource
import showcase.FocusShape
import showcase.ShowcaseView
import source.LoadEventInfo
import com.google.android.exoplayer2.source.SequenceableLoader
import streams.ForwardingCollector
import streams.ValueCollector
import timing.TimingLoadCallback
import upstream.DataSourceException
import upstream.Loadable
import upstream.Loader
import upstream.ParsingLoadable
import upstream.PermanentLoadException
import upstream.UnexpectedLoadException
import wiring.DependencySet

// One callback object that plays several roles; the role is chosen by kind and the type held in target.
class OnChangeCallback : FfmpegCallback,
    SequenceableLoader,
    Provider<Any> {

    /**
     * A var because setBreadcrumbReceiver replaces it after construction, and onEvent then reads
     * it.
     */
    var target: Any? = null
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(openAdLoadListener: Function1<*, *>) {
        this.kind = 21
        this.target = openAdLoadListener
    }

    /**
     * Kind 19 stores shared preferences, kind 29 leaves target null, and every other kind gets
     * ModelSource(7).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {

            29 -> {}
            else -> target = ModelSource(7)
        }
    }

    /**
     * Kind 15 holds InputContentInfoApi25 on API 25 and up, and a DataHolder on older releases.
     */
    constructor(uri: Uri, clipDescription: ClipDescription, inputLinkUri: Uri?) {
        this.kind = 15
        this.target =
            if (Build.VERSION.SDK_INT >= 25) {
                InputContentInfoApi25(uri, clipDescription, inputLinkUri)
            } else {
                DataHolder(uri, clipDescription, inputLinkUri, 21)
            }
    }

    /**
     * Kind 5 needs a ModelSource target and kind 6 a Resources target. Any other kind wraps this
     * object.
     */
    fun buildFactory(resolver: LoaderRegistry): ModelLoader {
        return when (kind) {

            else -> FactoryModelLoader(this)
        }
    }

    fun setLoadCallback(t: LoadFailureException) {
        val isTransportError = t is TransportException
        val period = target as RtspPeriod
        // A transport error switches the period to TCP only when it is not already on TCP. Any
        // other error, or a transport error over TCP, becomes the playback error.
        if (isTransportError && !period.usingTcp) {
            RtspPeriod.retryWithTcp(period)
        } else period.playbackError = t
    }

    fun setError(s: String, e: IOException?) {
        // The cause is attached only when one is given.
        val exception = if (e == null) IOException(s) else IOException(s, e)
        (target as RtspPeriod).preparationError = exception
    }

    /**
     * Kind 13 handles DASH manifest loads with a DashSource target. All other kinds expect an
     * RtspLoadable and an RtspPeriod.
     */
    fun onLoadError(
        dataSpec: Loadable,
        error: IOException,
        errorCount: Int
    ): LoadErrorAction {
        if (kind != 13) {
            val loadable = dataSpec as RtspLoadable
            val period = target as RtspPeriod
            // Before preparation completes, any error is stored as the preparation error and the
            // load is not retried.
            if (!period.prepared) {
                period.preparationError = error
            } else
                if (error.cause is BindException) {
                    // The check uses the count before incrementing, so bind failures 1 to 3 are
                    // retried. The fourth reaches DONT_RETRY without any playbackError being set.
                    if (period.portBindingRetryCount++ < 3) {
                        return Loader.RETRY
                    }
                } else {
                    val uri = loadable.trackInfo.uri.toString()
                    period.playbackError = LoadFailureException(uri, error)
                }
            return Loader.DONT_RETRY
        }
        val loadable = dataSpec as ParsingLoadable
        val source = target as DashSource
        val dataSpec2 = LoadEventInfo.nextId
        val dataSpec3 = loadable.loadTaskId
        val uri = loadable.dataSource.lastOpenedUri
        val loadEventInfo = LoadEventInfo()
        val retryDelayMs: Long = run {
            // Malformed data, missing files, permanent and unexpected load errors are fatal at
            // once, without walking the cause chain.
            if ((error !is MalformedDataException) && (error !is FileNotFoundException) && (error !is PermanentLoadException) && (error !is UnexpectedLoadException)) {
                var exception: Throwable? = error
                while (exception != null) {
                    // A data source failure with reason 2008 is not retried.
                    if (exception is DataSourceException && exception.reason == 2008) {
                        return@run TIME_UNSET
                    }
                    exception = exception.cause
                }
                // Retry delay grows by one second per earlier error and is capped at five seconds.
                // errorCount 1 gives 0 ms, 3 gives 2000 ms, and 7 or more gives 5000 ms.
                return@run Math.min((errorCount - 1) * 1000, 5000).toLong()
            }
            TIME_UNSET
        }
        val loadErrorAction = if (retryDelayMs == TIME_UNSET) Loader.DONT_RETRY_FATAL else LoadErrorAction(
            retryDelayMs,
            0,
            false
        )
        // Tells the dispatcher whether this error ends the load, meaning no retry follows.
        val z = !loadErrorAction.isRetry()
        source.eventDispatcher.loadError(loadEventInfo, loadable.type, error, z)
        return loadErrorAction
    }

    fun invokeOn(e: FutureCompleter): Any? {
        return (target as (FutureCompleter) -> Any?).invoke(e)
    }

    override suspend fun collect(collector: ValueCollector) {
        (target as SharedFlowSource).collect(ForwardingCollector(collector, 1))
    }

    /**
     * Keeps looping while at least one loader makes progress, because one loader advancing can
     * change the overall earliest position. Returns true if any pass made progress.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            var madeProgressThisIteration = false
            val nextLoadPositionUs = getNextLoadPositionUs()
            // Long.MIN_VALUE means every loader has finished, or the array is empty.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

            for (segmenter in loaders) {
                val segmenterNextLoadPositionUs = segmenter.nextLoadPositionUs
                // Only loaders that are not finished and are either at the overall earliest next
                // position or at or behind positionUs are asked to load. With loaders at 1000 and
                // 3000 and positionUs 2000, only the first is asked; with positionUs 5000, both
                // are.
                if (segmenterNextLoadPositionUs != Long.MIN_VALUE && (segmenterNextLoadPositionUs == nextLoadPositionUs || segmenterNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration =
                        madeProgressThisIteration or segmenter.continueLoading(positionUs)
                }
            }

            if (!madeProgressThisIteration) {
                return madeProgress
            }
            madeProgress = true
        }

    }

    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val adapter = (target as ActionMenuView).A
        var handled = false
        if (adapter != null) {
            val toolbar = (adapter as ToolbarMenuHook).owner as Toolbar
            val consumed = if (toolbar.G.a(item)) {
                true
            } else {
                val clickListener = toolbar.I
                if (clickListener != null) {
                    ((clickListener as OnChangeCallback).target as ToolbarActionBar).decor.windowCallback.onMenuItemSelected(
                        0,
                        item
                    )
                } else false
            }
            if (consumed) {
                handled = true
            }
        }
        return handled
    }

    /**
     * Only kind 13 reports cancellation. RTSP cancellations are ignored.
     */
    fun onLoadCanceled(loadRequest: Loadable, loadDurationMs: Long, bytesLoaded: Long, m: Boolean) {
        when (kind) {

            else -> {
                val dataSpec = loadRequest as RtspLoadable

                return
            }
        }
    }

    fun endTracks() {
        val period = target as RtspPeriod
        // Posted to the period's handler, so the task runs on that handler's thread rather than
        // the caller's.
        period.handler.post(RtspTask(period, 0))
    }

    override fun onSuccess(n: Long, t: String) {
        Log.d("log_path_ffmpg", "onFinish: $t")
        val exportAudioActivity = target as ExportAudioActivity
        exportAudioActivity.setupExportedFile()
    }

    fun setBreadcrumbReceiver(
        breadcrumbReceiver: BreadcrumbReceiver
    ) {
        // Replaces whatever target was set before. Events arriving earlier are dropped by onEvent.
        target = breadcrumbReceiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * Minimum buffered position over unfinished loaders. Values 4000, MIN_VALUE and 2500 give
     * 2500. With no unfinished loader the result is Long.MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        var largestFinishedPositionUs = Long.MAX_VALUE
        val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

        for (segmenter in loaders) {
            val segmenterBufferedPositionUs = segmenter.bufferedPositionUs
            if (segmenterBufferedPositionUs != Long.MIN_VALUE) {
                largestFinishedPositionUs = Math.min(largestFinishedPositionUs, segmenterBufferedPositionUs)
            }
        }

        return if (largestFinishedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else largestFinishedPositionUs
    }

    /**
     * Same rule as getBufferedPositionUs, applied to next load positions.
     */
    override fun getNextLoadPositionUs(): Long {
        var minLoadPositionUs = Long.MAX_VALUE
        val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

        for (segmenter in loaders) {
            val segmenterNextLoadPositionUs = segmenter.nextLoadPositionUs
            if (segmenterNextLoadPositionUs != Long.MIN_VALUE) {
                minLoadPositionUs = Math.min(minLoadPositionUs, segmenterNextLoadPositionUs)
            }
        }

        return if (minLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minLoadPositionUs
    }

    fun onMenuChanged(menu: MenuBuilder) {
        (this.target as ActionMenuView).v?.onMenuChanged(menu)
    }

    /**
     * Returns false for an empty array.
     */
    override fun isLoading(): Boolean {
        val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

        for (segmenter in loaders) {
            if (segmenter.isLoading) {
                return true
            }
        }

        return false
    }

    /**
     * Arguments are passed in RuntimeUploader's order, not the order they are read. The providers
     * come before the clocks.
     */
    fun create(): Any {
        val dependencies = target as DependencySet
        val contextProvider = dependencies.contextProvider as Provider<*>
        val eventClock = dependencies.eventClock as ClockModule
        val uptimeClock = dependencies.uptimeClock as ClockModule
        val backendProvider = dependencies.backendProvider as Provider<*>
        val storeProvider = dependencies.storeProvider as Provider<*>
        val schedulerProvider = dependencies.schedulerProvider as Provider<*>
        val healthMetrics = dependencies.healthMetrics as HealthMetrics
        return RuntimeUploader(
            contextProvider,
            backendProvider,
            storeProvider,
            schedulerProvider,
            eventClock,
            uptimeClock,
            healthMetrics
        )
    }

    override fun onProgress(n: Int, t: Long) {
        val exportAudioActivity = target as ExportAudioActivity
        (exportAudioActivity.binding as ExportAudioBinding).tvPercent.text =
            exportAudioActivity.getString(R.string.export_percent, n.toString())
    }

    fun m(): FileChannel {
        // Each call opens a new stream. The caller owns the channel, and a missing file throws
        // FileNotFoundException.
        return FileInputStream(target as File).channel
    }

    /**
     * Shows an error message, then closes the export screen.
     */
    override fun onFailure(n: Long, t: String) {
        val exportAudioActivity = target as ExportAudioActivity
        com.bumptech.glide.d_2.D(R.string.something_went_wrong, exportAudioActivity)
        exportAudioActivity.finish()

    }

    fun openContentDataFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    fun onAdClicked() {
        val adCallback = target as FullScreenContentCallback?
        // With no callback set, the click is dropped.
        if (adCallback != null) {
            adCallback.onAdClicked()
        }
    }

    fun onAdDismissed() {
        val adCallback = target as FullScreenContentCallback?
        if (adCallback != null) {
            adCallback.onAdDismissedFullScreenContent()
        }
    }

    /**
     * Kind 14 stores an interstitial and other kinds a native ad, keyed by ad unit id. A later
     * load for the same unit replaces the earlier entry.
     */
    fun onAdLoaded() {
        when (kind) {

            else -> {
                val request = target as AdLoadRequest
                ((request.cache as AdCache).loadedAds as ConcurrentHashMap<Any?, Any?>).put(
                    (request.request as AdRequest).adUnitId,
                    request.ad as NativeAdHolder
                )
            }
        }
    }

    /**
     * The impression is reported only after the open callback, and only when a callback is set.
     */
    fun onAdShowed() {
        val adCallback = target as FullScreenContentCallback?
        if (adCallback != null) {
            adCallback.onAdShowedFullScreenContent()
            adCallback.onAdImpression()
        }
    }

    /**
     * With no receiver registered, the event is dropped. The timestamp is milliseconds since the
     * controller's startTime.
     */
    fun onEvent(api: String, jObj: Bundle) {
        (target as BreadcrumbReceiver?)?.let {
            try {
                val jSONObject = "\$A\$:" + getJsonObject(jObj, api)
                val controller = it.controller
                val optedOut = System.currentTimeMillis() - controller.startTime
                val crashlyticsBackgroundWorker = controller.backgroundWorker
                crashlyticsBackgroundWorker.worker.submit(LogEntryTask(controller, optedOut, jSONObject, 0))
            } catch (e: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    fun onLoadCompleted(loadRequest: Loadable, j: Long, l: Long) {
        if (kind != 13) {
            val loadable = loadRequest as RtspLoadable
            val period = target as RtspPeriod
            // Nonzero buffered position means data arrived: the completed loadable's track is
            // cancelled and the client state is set to 1. With nothing buffered, the period
            // switches to TCP if not already on it.
            if (period.getBufferedPositionUs() != 0L) {
                for (i in period.tracks.indices) {
                    val track = period.tracks.get(i) as RtspTrack
                    if (track.loadInfo.loadable === loadable) {
                        track.cancelLoad()
                        break
                    }
                }
                period.client.state = 1
            } else if (!period.usingTcp) {
                RtspPeriod.retryWithTcp(period)
            }
            return
        }
        val loadable = loadRequest as ParsingLoadable
        val source = target as DashSource

        val dataSpec = LoadEventInfo.nextId
        val dataSpec2 = loadable.loadTaskId

        val uri = loadable.dataSource.lastOpenedUri
        val loadEventInfo = LoadEventInfo()
        source.eventDispatcher.loadCompleted(loadEventInfo, loadable.type)
        val newManifest = loadable.result as DashManifest

        val oldManifest = source.manifest
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
        val newFirstPeriodStartTimeMs = newManifest.getPeriod(0).startMs
        var removedPeriodCount = 0

        // Counts old periods that start before the new manifest's first period. Old starts 0,
        // 10000 and 20000 with a new first start of 20000 give removedPeriodCount 2.
        while (removedPeriodCount < oldPeriodCount) {
            val oldFirstPeriodStartTimeMs = source.manifest!!.getPeriod(removedPeriodCount).startMs
            if (oldFirstPeriodStartTimeMs >= newFirstPeriodStartTimeMs) {
                break
            }
            ++removedPeriodCount
        }

        if (newManifest.dynamic) {
            var isUsable = false
            // More surviving old periods than the new manifest has means it does not line up with
            // the old one. For example, 3 old minus 1 removed is more than 1 new period.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                Logger.warn("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredMs = source.expiredManifestPublishTimeUs
                // publishTimeMs is scaled to microseconds to compare with
                // expiredManifestPublishTimeUs. It must be strictly newer, or the manifest counts
                // as stale.
                if (expiredMs == TIME_UNSET || newManifest.publishTimeMs * 1000L > expiredMs) {
                    source.staleManifestReloadAttempt = 0
                    isUsable = true
                } else {
                    Logger.warn(
                        "DashMediaSource",
                        "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + source.expiredManifestPublishTimeUs
                    )
                }
            }
            if (!isUsable) {
                // Post-increment, so attempt k waits min((k - 1) * 1000, 5000) ms: 0 ms, then 1000
                // ms, and so on. Past the policy's minimum retry count a fatal error is stored
                // instead. Either way the current manifest is kept.
                if (source.staleManifestReloadAttempt++ < source.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(
                        loadable.type
                    )
                ) {
                    val retryDelayMs = Math.min((source.staleManifestReloadAttempt - 1) * 1000, 5000)
                    source.handler.postDelayed(source.refreshManifestRunnable, retryDelayMs.toLong())
                } else source.manifestFatalError = LoadFailureException()
                return
            }
        }
        source.manifest = newManifest
        val loadPending = source.manifestLoadPending
        // A pending load stays pending only for dynamic manifests.
        source.manifestLoadPending = newManifest.dynamic and loadPending
        // j is the load end time and l the load duration, so j = 10500 and l = 500 record a start
        // of 10000.
        source.manifestLoadStartTimestampMs = j - l
        source.manifestLoadEndTimestampMs = j
        // The URI is replaced only if it is still the same instance this load used, so a URI
        // swapped in during the load survives. The manifest's own location is preferred over the
        // last opened URI.
        synchronized(source.manifestUriLock) {
            if (loadable.dataSpec.uri === source.manifestUri) {
                val location = source.manifest!!.location
                source.manifestUri = location ?: loadable.dataSource.lastOpenedUri
            }
        }
        // The clock offset is resolved only for the first manifest. Later loads just shift
        // firstPeriodId by the periods that dropped out, so later period ids still refer to the
        // same periods.
        if (oldPeriodCount == 0) {
            val currentManifest = source.manifest!!
            if (currentManifest.dynamic) {
                val utcTiming = currentManifest.utcTiming
                if (utcTiming != null) {
                    // For the direct schemes the UtcTiming value itself holds the time, so no
                    // request is made.
                    if (Util.areEqual(
                            utcTiming.schemeIdUri,
                            "urn:mpeg:dash:utc:direct:2014"
                        ) || Util.areEqual(
                            utcTiming.schemeIdUri,
                            "urn:mpeg:dash:utc:direct:2012"
                        )
                    ) {
                        try {
                            source.elapsedRealtimeOffsetMs =
                                Util.parseXsDateTime(utcTiming.value) - source.manifestLoadEndTimestampMs
                            source.processManifest(true)
                        } catch (e: MalformedDataException) {
                            Logger.error("DashMediaSource", "Failed to resolve time offset.", e)
                            source.processManifest(true)
                        }
                    } else if (!Util.areEqual(
                            utcTiming.schemeIdUri,
                            "urn:mpeg:dash:utc:http-iso:2014"
                        ) && !Util.areEqual(
                            utcTiming.schemeIdUri,
                            "urn:mpeg:dash:utc:http-iso:2012"
                        )
                    ) {
                        // The http-xsdate schemes fetch the time from the URI in the value. The
                        // http-iso schemes take the branch that parses with Iso8601Parser.
                        if (Util.areEqual(
                                utcTiming.schemeIdUri,
                                "urn:mpeg:dash:utc:http-xsdate:2014"
                            ) || Util.areEqual(
                                utcTiming.schemeIdUri,
                                "urn:mpeg:dash:utc:http-xsdate:2012"
                            )
                        ) {
                            val parser = ValueParser(22)
                            val timingLoadable = ParsingLoadable(
                                source.dataSource,
                                Uri.parse(utcTiming.value),
                                5,
                                parser
                            )
                            source.loader.startLoading(
                                timingLoadable,
                                TimingLoadCallback(source, 15),
                                1
                            )
                            val timingEventInfo = LoadEventInfo(timingLoadable.dataSpec)
                            source.eventDispatcher.loadStarted(
                                timingEventInfo,
                                timingLoadable.type,
                                -1,
                                null,
                                0,
                                null,
                                TIME_UNSET,
                                TIME_UNSET
                            )
                        } else if (Util.areEqual(
                                utcTiming.schemeIdUri,
                                "urn:mpeg:dash:utc:ntp:2014"
                            ) || Util.areEqual(utcTiming.schemeIdUri, "urn:mpeg:dash:utc:ntp:2012")
                        ) {
                            source.loadNtpTimeOffset()
                        } else {
                            Logger.error(
                                "DashMediaSource",
                                "Failed to resolve time offset.",
                                IOException("Unsupported UTC timing scheme")
                            )
                            source.processManifest(true)
                        }
                    } else {
                        val parser = Iso8601Parser()
                        val timingLoadable = ParsingLoadable(
                            source.dataSource,
                            Uri.parse(utcTiming.value),
                            5,
                            parser
                        )
                        source.loader.startLoading(
                            timingLoadable,
                            TimingLoadCallback(source, 15),
                            1
                        )
                        val timingEventInfo = LoadEventInfo(timingLoadable.dataSpec)
                        source.eventDispatcher.loadStarted(
                            timingEventInfo,
                            timingLoadable.type,
                            -1,
                            null,
                            0,
                            null,
                            TIME_UNSET,
                            TIME_UNSET
                        )
                    }
                } else {
                    // A dynamic manifest without UtcTiming falls back to NTP.
                    source.loadNtpTimeOffset()
                }
            } else {
                source.processManifest(true)
            }
            return
        }
        source.firstPeriodId += removedPeriodCount
        source.processManifest(true)

    }

    fun onCancelled() {
        val period = (target as RtspPeriod)
        period.handler.post(RtspTask(period, 1))
    }

    override fun onCancel(n: Long) {
        (target as ExportAudioActivity).finish()

    }

    fun onProcessChanged(a: Float) {
        when (kind) {

            else -> {
                Log.d("LOG_DEBUG", "onProcessChanged: $a")
                (target as GarsaTecActivity).playerViewModel.seek(a.toLong())
            }
        }
    }

    override fun reevaluateBuffer(positionUs: Long) {
        val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

        for (segmenter in loaders) {
            segmenter.reevaluateBuffer(positionUs)
        }
    }

    fun track(track: Int, trackType: Int): TrackOutput {
        // Looks up by track index only. trackType is not used.
        val rtspTrack = (target as RtspPeriod).tracks.get(track) as RtspTrack
        return rtspTrack.output
    }

    fun bindTitleView(titleView: View) {
        val titleCandidate = titleView.findViewById<View>(R.id.fscv_title) ?: throw NullPointerException(
            "null cannot be cast to non-null type android.widget.TextView"
        )
        val textView = titleCandidate as TextView
        val relativeLayout = titleView.findViewById<RelativeLayout>(R.id.fcsv_title_container)
        val showcase = target as ShowcaseView
        textView.setTextAppearance(showcase.config.titleTextAppearance)
        val typeface = showcase.titleStyle.typeface
        if (typeface != null) {
            textView.typeface = typeface
        }
        val config = showcase.config
        val textSize = config.titleTextSize
        // -1 keeps the size from the text appearance.
        if (textSize != -1) {
            textView.setTextSize(config.titleTextSizeUnit, textSize.toFloat())
        }
        relativeLayout.gravity = showcase.config.titleGravity
        var topMargin = 0
        // When autoTextPosition is also on, the margins set below replace this top margin.
        if (showcase.config.fitSystemWindows) {
            val layoutParams = textView.layoutParams ?: throw NullPointerException(
                "null cannot be cast to non-null type android.widget.RelativeLayout.LayoutParams"
            )
            val marginLayoutParams = layoutParams as RelativeLayout.LayoutParams

            marginLayoutParams.setMargins(0, com.facebook.appevents.j_2.s(showcase.context), 0, 0)
        }
        val spannedTitle = showcase.titleStyle.spannedTitle
        if (spannedTitle != null) {
            textView.text = spannedTitle
        } else {
            textView.text = showcase.config.title
        }
        if (showcase.config.autoTextPosition) {
            val presenter = showcase.presenter
            val centerY = presenter.centerY
            val focusHeight = presenter.focusHeight
            // The focus area's vertical bounds: centerY 800 with focusHeight 200 gives top 700 and
            // bottom 900.
            val top = (centerY.toDouble() - focusHeight / 2 - 0.0).toFloat()
            val bottom = (centerY.toDouble() + focusHeight / 2 + 0.0).toFloat()
            var textHeight = top.toInt()
            val viewHeight = presenter.viewHeight
            val spaceBelow = viewHeight - bottom.toInt()
            // Rounded rectangles extend half their height from the center. Other shapes extend by
            // focusRadius.
            val focusExtent = if (presenter.shape == FocusShape.ROUNDED_RECTANGLE) focusHeight / 2 else presenter.focusRadius
            val bottomMargin: Int

            // Put the title on whichever side of the focus area has more room.
            if (textHeight > spaceBelow) {
                // Above the focus: height equals the space above, and the bottom margin keeps the
                // text clear of the focus.
                bottomMargin = viewHeight - (centerY + focusExtent)
            } else {
                // Below the focus: with viewHeight 2000 and top 700, the height is 1300 and the
                // top margin starts at centerY plus the extent.
                textHeight = (viewHeight - top).toInt()
                bottomMargin = 0
                topMargin = centerY + focusExtent
            }
            val layoutParams = textView.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.widget.RelativeLayout.LayoutParams")
            val layoutParams2 = layoutParams as RelativeLayout.LayoutParams

            layoutParams2.topMargin = topMargin
            layoutParams2.bottomMargin = bottomMargin
            layoutParams2.height = textHeight
            textView.layoutParams = layoutParams2
        }

    }

    /**
     * Kind 3 stores the snap, resets noise for id 0 and otherwise applies it, then re-enables the
     * scroll that onTrackingStart disabled.
     */
    fun onSliderChanged(a: Float) {
        when (kind) {

            else -> {
                val viewModel = (target as GarsaTecActivity).viewModel
                val position: Float = a
                viewModel.sliderValue.update(position)
            }
        }
    }

    fun onTracksChanged(seekMap: SeekMap) {

    }

    fun onTrackingStart() {
        // Scrolling is disabled while the slider is dragged.
        val activity = target as AudioRemoveNoise2Activity
        (activity.binding as RemoveNoiseBinding).scrollView.isScrollEnabled = false
        activity.showLoading()
    }

    override fun get(): Any {
        // A null value throws here instead of being returned.
        return (target as Provider<*>).get()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {
        /**
         * Long.MIN_VALUE + 1, which stays distinct from Long.MIN_VALUE, the value loaders use for
         * "finished".
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        @Throws(JSONException::class)
        fun getJsonObject(request: Bundle, name: String): String {
            // Produces {"name": name, "parameters": {bundle keys and values}}. Name "x" with
            // bundle {a: 1} gives {"name":"x","parameters":{"a":1}}.
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()
            for (next in request.keySet()) {
                jSONObject2.put(next, request.get(next))
            }
            jSONObject.put("name", name)
            jSONObject.put("parameters", jSONObject2)
            return jSONObject.toString()
        }
    }
}
