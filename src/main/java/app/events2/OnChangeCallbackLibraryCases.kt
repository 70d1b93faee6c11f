package app.events2

// Library code that R8 folded into OnChangeCallback: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in OnChangeCallback.

// OnChangeCallback, first-commit lines 3-13
import actionbar.ToolbarActionBar
import adcache.AdCache
import ads.AdLoadListener
import ads.AdRequest
import analyticsevents.AnalyticsEventListener
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build

// OnChangeCallback, first-commit lines 16-21
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

// OnChangeCallback, first-commit lines 23-25
import bindings.RemoveNoiseBinding
import breadcrumbs.BreadcrumbSource
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener

// OnChangeCallback, first-commit lines 52-69
import java.util.concurrent.ConcurrentHashMap
import manifest.DashManifest
import media.MalformedDataException
import mediautil.Logger
import mediautil.Util
import menu.MenuBuilder
import menu.MenuCallback
import menuhooks.ToolbarMenuHook
import metrics.HealthMetrics
import model.FactoryModelLoader
import model.LoaderRegistry
import model.ModelLoader
import model.ModelLoaderFactory
import model.ModelSource
import model.ResourceUriModelLoader
import model.SourceModelLoader
import model.UriFetcherFactory
import nativeads.NativeAdHolder

// OnChangeCallback, first-commit lines 131-134
    /**
     * A var because setBreadcrumbReceiver replaces it after construction, and onEvent then reads
     * it.
     */

// OnChangeCallback, first-commit lines 155-158
            19 -> {
                target = com.facebook.q_2.a()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
            }

// OnChangeCallback, first-commit lines 163-279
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
    override fun buildFactory(resolver: LoaderRegistry): ModelLoader {
        return when (kind) {
            5 -> SourceModelLoader(target as ModelSource, 1)
            6 -> {
                val loader = resolver.build(Uri::class.java, AssetFileDescriptor::class.java)
                ResourceUriModelLoader(target as Resources, loader)
            }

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
    override fun onLoadError(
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

    override fun invokeOn(e: FutureCompleter): Any? {
        return (target as (FutureCompleter) -> Any?).invoke(e)
    }

    override suspend fun collect(collector: ValueCollector) {
        (target as SharedFlowSource).collect(ForwardingCollector(collector, 1))

// OnChangeCallback, first-commit lines 317-379
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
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
    override fun onLoadCanceled(loadRequest: Loadable, loadDurationMs: Long, bytesLoaded: Long, m: Boolean) {
        when (kind) {
            13 -> {
                val n = loadRequest as ParsingLoadable
                val source = target as DashSource

                val a = LoadEventInfo.nextId
                val dataSpec = n.loadTaskId
                val uri2 = n.dataSource.lastOpenedUri
                source.eventDispatcher.loadCanceled(
                    LoadEventInfo(),
                    n.type,
                    -1,
                    null,
                    0,
                    null,
                    TIME_UNSET,
                    TIME_UNSET
                )

            }

            else -> {
                val dataSpec = loadRequest as RtspLoadable

                return
            }
        }
    }

    override fun endTracks() {
        val period = target as RtspPeriod
        // Posted to the period's handler, so the task runs on that handler's thread rather than
        // the caller's.
        period.handler.post(RtspTask(period, 0))
    }


// OnChangeCallback, first-commit lines 435-438
    override fun onMenuChanged(menu: MenuBuilder) {
        (this.target as ActionMenuView).v?.onMenuChanged(menu)
    }


// OnChangeCallback, first-commit lines 454-477
    /**
     * Arguments are passed in RuntimeUploader's order, not the order they are read. The providers
     * come before the clocks.
     */
    override fun create(): Any {
        val dependencies = target as DependencySet
        val contextProvider = dependencies.contextProvider as Provider
        val eventClock = dependencies.eventClock as ClockModule
        val uptimeClock = dependencies.uptimeClock as ClockModule
        val backendProvider = dependencies.backendProvider as Provider
        val storeProvider = dependencies.storeProvider as Provider
        val schedulerProvider = dependencies.schedulerProvider as Provider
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


// OnChangeCallback, first-commit lines 553-798
    }

    /**
     * With no receiver registered, the event is dropped. The timestamp is milliseconds since the
     * controller's startTime.
     */
    override fun onEvent(api: String, jObj: Bundle) {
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

    override fun onLoadCompleted(loadRequest: Loadable, j: Long, l: Long) {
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

    override fun onCancelled() {
        val period = (target as RtspPeriod)
        period.handler.post(RtspTask(period, 1))

// OnChangeCallback, first-commit lines 804-821
    }

    override fun onProcessChanged(a: Float) {
        when (kind) {
            3 -> {
                val i = a.toInt()
                val activity = target as AudioRemoveNoise2Activity
                activity.updateSnapLabel(i)
                // Scrolls by the difference from the stored snap progress. The stored value
                // changes only in onSliderChanged.
                AudioRemoveNoise2Activity.scrollSnap(activity, i - activity.currentState().snapProgress)
            }

            else -> {
                Log.d("LOG_DEBUG", "onProcessChanged: $a")
                (target as GarsaTecActivity).playerViewModel.seek(a.toLong())
            }
        }

