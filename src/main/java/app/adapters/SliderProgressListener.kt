/*
 * Bundles unrelated callbacks behind one class: a seek-bar handler for effect levels, subtitle cue
 * lookup, media and DRM event forwarding, serializer caches, an emoji span builder, action-mode
 * forwarding, a work-tag query, transport backend loading and rollout assignment building. Each
 * constructor sets kind and fills the two untyped slots target and extra. Most methods cast those
 * slots to the types they expect, so a method only works on an instance built by the matching
 * constructor and otherwise fails at the cast. getUnmodifiableMap and getBackendFactory fill extra
 * lazily on their first call and reuse it, while notifyDrmError and reset clear it.
 */
package app.adapters

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.media.MediaCodec
import android.os.BaseBundle
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.MenuItem
import android.widget.EditText
import androidx.work.impl.WorkDatabase_Impl
import app.actionmode.ActionModeCallback
import app.actionmode.ActionModeHandle
import app.analyticsbridge.AnalyticsEventReceiver
import app.breadcrumbs.BreadcrumbHandler
import app.collect.FrozenList
import app.compat.CompatCallback
import app.compat.CompatDelegate
import app.compat.FadeOutListener
import app.config.ConfigCache
import app.config.ConfigClientException
import app.config.RemoteConfigSnapshot
import app.crashreports.CrashlyticsEventHandler
import app.crypto.PatternFactory
import app.datasource.ContextStreamSource
import app.datasource.StreamSource
import app.datasource.StreamSourceFactory
import app.dispatch.DispatchTask
import app.dispatch.LoadInfo
import app.dispatch.MediaLoadData
import app.dispatch.MediaPeriodId
import app.dispatch.SourceEventListener
import app.drm.DrmEventListener
import app.effects.panel.EchoEffectItem
import app.effects.panel.KaraokeEffectItem
import app.effects.panel.SpeedEffectItem
import app.emoji.EmojiInfo
import app.emoji.EmojiInfoSpan
import app.emoji.EmojiSpannable
import app.emoji.EmojiVisitor
import app.emojitext.EmojiEditFactory
import app.emojitext.EmojiWatcher
import app.flow.DataCollector
import app.flow.DataFlow
import app.flow.MappingCollector
import app.flow.StoredFlow
import app.guide.GuideAction
import app.guide.GuideView
import app.home.HomeFragment
import app.menu.ActionMenu
import app.player.LoadEventTask
import app.player.MediaDataTask
import app.player.PeriodTask
import app.player.SourceHolder
import app.playeranalytics.PlaybackEventTime
import app.rollouts.RolloutAssignmentBuilder
import app.rollouts.RolloutStateSet
import app.room.Database
import app.room.SqlQuery
import app.seekbar.CustomSeekBar
import app.seekbar.OnSeekChangeListener
import app.serialization.CacheEntry
import app.serialization.ClassCache
import app.serialization.ParametrizedCacheEntry
import app.serialization.ParametrizedClassCache
import app.serialization.ParametrizedSerializerLookup
import app.serialization.SerializerLookup
import app.serializer.ValueSerializer
import app.session.SourceList
import app.tasks.ArgumentTask
import app.text.CueEntry
import app.text.SubtitleTrack
import app.transform.FlowTransform
import app.tutorial.TutorialQueueListener
import app.upstream.UpstreamFactory
import app.util.Checks
import app.util.EventFlags
import app.util.PlaybackHandler
import app.util.SearchUtil
import app.view.InsetsHelper
import app.view.ViewHelper
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.ironsource.T_2
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import org.json.JSONException
import ui.effect.CenterEffectView
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import kotlin.reflect.KClass

open class SliderProgressListener : OnSeekChangeListener, SerializerLookup, ParametrizedSerializerLookup, DataFlow,
    TutorialQueueListener, EmojiVisitor, SubtitleTrack, ActionModeCallback, SourceEventListener,
    DrmEventListener, StreamSourceFactory {

    /**
     * Stores the three arguments as given; the caller decides which slot holds which object, so
     * the pairing must match what the methods later cast.
     */
    constructor(kind: Int, o: Any?, listener: Any?) {
        this.kind = kind
        this.target = o
        this.extra = listener
    }

    /**
     * Sets only kind; z is not stored, and both slots stay null until something assigns them, as
     * handleEmoji does for target.
     */
    constructor(i: Int, z: Boolean) {
        this.kind = i
    }

    /**
     * Fixed at construction. In onProgressChanged, 2 and 3 pick the karaoke and echo items and any
     * other value picks the speed item. In the subtitle methods, 14 selects list-backed times and
     * any other value selects array-backed times.
     */
    @JvmField
    val kind: Int
    //the kind of listener

    @JvmField
    var target: Any? = null

    /**
     * Its meaning follows the constructor, and unlike kind it changes later: getUnmodifiableMap
     * and getBackendFactory cache into it, showNextTutorial records the last polled view in it,
     * and notifyDrmError and reset set it to null.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Picks the container for target from kind: 23 gives a HashMap for getUnmodifiableMap, 29 a
     * HashSet for notifyDrmError, and any other value a LinkedList that showNextTutorial uses as
     * its queue. extra stays null, which getUnmodifiableMap needs in order to build its snapshot.
     */
    constructor(i: Int) {
        kind = i
        when (kind) {
            23 -> target = HashMap<Any, Any>()
            29 -> target = HashSet<Any>()
            else -> {
                target = LinkedList<Any>()
            }
        }
    }

    /**
     * Leaves extra null, which getBackendFactory reads as "backend map not loaded yet".
     */
    constructor(context: Context, tag: Int) {
        this.kind = tag
        this.extra = null
        this.target = context
    }

    /**
     * The slots are crossed relative to the first constructor: o goes into extra and
     * fragment_symbol into target; link is not stored.
     */
    constructor(o: Any?, link: Boolean, fragment_symbol: Any?, kind:Int) {
        this.kind = kind
        this.extra = o
        this.target = fragment_symbol
    }

    /**
     * target is the database that queryTagsForWorkSpec queries; extra holds a StatementAdapter
     * built over the same database.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.target = database
        this.extra = StatementAdapter(database, 6)
    }

    /**
     * extra is a ClassCache built with this instance, and findSerializer reads serializers from
     * its per-class entries.
     */
    constructor(factory: (KClass<*>) -> ValueSerializer?) {
        this.kind = 7
        this.target = factory
        this.extra = ClassCache(this)
    }

    /**
     * The factory in target is invoked only by findParametrizedSerializer on a cache miss; results
     * are kept per class in the ParametrizedClassCache in extra.
     */
    constructor(factory: (KClass<*>, ArrayList<*>) -> ValueSerializer?) {
        this.kind = 8
        this.target = factory
        this.extra = ParametrizedClassCache()
    }

    /**
     * Keeps the application context rather than the given one, so the stored context is not bound
     * to the caller's lifetime; createDataSource pairs it with a fresh source from the
     * UpstreamFactory in extra.
     */
    constructor(context: Context) {
        this.kind = 22
        val sampleProvider = UpstreamFactory(6)
        this.target = context.applicationContext
        this.extra = sampleProvider
    }

    /**
     * Copies from sounds only the entries whose keys appear in the flags, in the flags' key order;
     * for flags with keys 3 and 7 the result holds exactly sounds[3] and sounds[7].
     */
    constructor(context: EventFlags, sounds: SparseArray<PlaybackEventTime>) {
        this.kind = 24
        this.target = context
        val flags: SparseBooleanArray = context.flags
        val mediaSources = SparseArray<PlaybackEventTime>(flags.size())
        for (i in 0 until flags.size()) {
            val key: Int = context.keyAt(i)
            // Throws NullPointerException if sounds has no entry for a flagged key, so every
            // flagged key must be present in sounds.
            val sound: PlaybackEventTime = sounds[key]!!
            mediaSources.append(key, sound)
        }
        this.extra = mediaSources
    }

    constructor(context: MediaCodec.CryptoInfo) {
        this.kind = 28
        this.target = context
        this.extra = PatternFactory.create()
    }

    /**
     * Attaches an EmojiWatcher to the field and installs one factory, shared by all instances, as
     * the field's editable factory.
     */
    constructor(editText: EditText) {
        this.kind = 18
        this.target = editText
        val watcher = EmojiWatcher(editText)
        this.extra = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the unlocked check skips the lock once the factory exists, and
        // the locked check ensures only one factory is created when several fields are set up at
        // once.
        if (EmojiEditFactory.instance == null) {
            synchronized(EmojiEditFactory.LOCK) {
                if (EmojiEditFactory.instance == null) {
                    val factory = EmojiEditFactory()
                    try {
                        // Loads the class without initialising it. Any failure is swallowed and
                        // leaves watcherClass unchanged, and the factory is still published.
                        EmojiEditFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    EmojiEditFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditFactory.instance)
    }

    constructor(activity: MainActivity, scope: GuideView) {
        this.kind = 15
        this.extra = activity
        // The metrics are read once here, so target keeps the display size from construction time
        // and is never refreshed; scope is not stored.
        this.target = DisplayMetrics().also {
            val windowManager = activity.windowManager
            windowManager.defaultDisplay.getMetrics(it)
        }
    }

    /**
     * Maps an event from a child source into the parent timeline. The window index is shifted by
     * firstWindowIndex, so window 1 with firstWindowIndex 2 becomes 3. A period id is kept only if
     * the holder has a period with the same windowSequenceNumber; its periodUid is then replaced
     * by a pair of holder.uid and the original uid. A null mediaPeriodId yields (shifted index,
     * null). The result is null when no period matches, and every event callback below then drops
     * the event.
     */
    fun resolveMediaPeriod(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        val holder = target as SourceHolder
        var childPeriodId: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            var index = 0
            while (true) {
                // Linear scan; only the first period with a matching windowSequenceNumber is used.
                if (index < holder.mediaPeriodIds.size) {
                    if ((holder.mediaPeriodIds[index] as MediaPeriodId).windowSequenceNumber != mediaPeriodId.windowSequenceNumber) {
                        index++
                        continue
                    }
                    childPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid))
                } else {
                    childPeriodId = null
                }
                if (childPeriodId == null) {
                    return null
                }
                break
            }
        }
        return Pair.create(windowIndex + holder.firstWindowIndex, childPeriodId)
    }

    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        if (extra == null) {
            extra = Collections.unmodifiableMap(HashMap<Any?, Any?>(target as HashMap<*, *>))
        }
        return (extra as Map<*, *>)
    }

    /**
     * Collects the flow in target through a MappingCollector that wraps the downstream collector
     * together with the FlowTransform held in extra.
     */
    override suspend fun collect(collector: DataCollector) {
        (target as StoredFlow).collect(
            MappingCollector(
                collector,
                extra as FlowTransform,
                4
            )
        )
    }

    /**
     * Each call creates a new upstream source, so sources returned by separate calls share only
     * the context.
     */
    override fun createDataSource(): StreamSource {
        val upstream: StreamSource = (extra as UpstreamFactory).createDataSource()
        val context = target as Context
        return ContextStreamSource(context, upstream)
    }

    /**
     * Kind 14 keeps event times as an ArrayList<Long> in extra and one cue list per time in
     * target. Other kinds keep a LongArray in extra and a parallel Array<CueEntry> in target. An
     * index of -1 means no cue. An entry that is the CueEntry.EMPTY instance, checked by identity,
     * also gives an empty list.
     */
    override fun getCues(timeUs: Long): List<*> {
        return when (kind) {
            14 -> {
                val cueGroupIndex: Int = SearchUtil.floorIndexInList((extra as ArrayList<Long>), timeUs, false)
                if (cueGroupIndex == -1) Collections.emptyList<Any>()
                else {
                    (target as ArrayList<*>)[cueGroupIndex] as List<*>
                }
            }
            else -> {
                val index: Int = SearchUtil.floorIndex((extra as LongArray), timeUs, false)
                if (index != -1 && (target as Array<CueEntry>)[index] !== CueEntry.EMPTY
                ) {
                    Collections.singletonList((target as Array<CueEntry>)[index])
                } else {
                    Collections.emptyList<Any>()
                }
            }
        }
    }

    /**
     * Counts times from the same store that getCues searches, so indexes below this count are
     * valid for getEventTime.
     */
    override fun getEventTimeCount(): Int {
        return when (kind) {
            14 -> (extra as ArrayList<Long>).size
            else -> (extra as LongArray).size
        }
    }

    /**
     * Rejects negative or too-large indexes through Checks.checkArgument before reading the time.
     */
    override fun getEventTime(i: Int): Long {
        when (kind){
            14 ->{
                Checks.checkArgument(i >= 0)
                Checks.checkArgument(i < (extra as ArrayList<Long>).size)
                return (extra as ArrayList<Long>)[i]
            }
            else ->{
                Checks.checkArgument(i >= 0)
                Checks.checkArgument(i < (extra as LongArray).size)
                return (extra as LongArray)[i]
            }
        }
    }

    /**
     * For kind 14, returns the index of the first event time strictly after timeUs, or -1 when
     * there is none; the binary search requires the times to be sorted ascending.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        when (kind) {
            14 -> {
                val times = extra as ArrayList<Long>
                var index: Int = Collections.binarySearch(times, timeUs)
                if (index < 0) {
                    // A negative result encodes the insertion point as -(point)-1, so inv()
                    // recovers it: for times [0, 100, 200] and timeUs 150 the search gives -3, and
                    // the index becomes 2.
                    index = index.inv()
                } else {
                    // step past every entry equal to timeUs
                    val size = times.size
                    while (++index < size && times[index].compareTo(timeUs) == 0) {
                    }
                }
                // For times [0, 100, 100, 200] and timeUs 100, the loop stops at index 3 whichever
                // duplicate the search found. For timeUs 250, the insertion point 4 equals the
                // size, giving -1.
                return if (index < times.size) index else -1
            }
            else -> {
                val index: Int = SearchUtil.ceilIndex(
                    (extra as LongArray),
                    timeUs,
                    false
                )
                return if (index < (extra as LongArray).size) index else -1
            }
        }
    }

    /**
     * Logs every message at verbose level, but only when that level is enabled for the tag, then
     * forwards named events to one of two receivers.
     */
    fun onAnalyticsMessage(i: Int, bundle: Bundle) {
        val message = "Analytics listener received message. ID: $i, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }

        // Messages without a name are logged but not forwarded.
        val eventName = bundle.getString("name")?: return
        val eventParams = bundle.getBundle("params")
        // Missing params become an empty Bundle, so the receiver always gets a non-null bundle. In
        // that case the origin lookup yields null, which routes the event to the handler in extra.
        // If the chosen slot is null, the event is dropped.
        val l = eventParams?:Bundle()
        val origin = l.getString("_o")

        // events that Crashlytics logged itself go to the first handler
        val listener: AnalyticsEventReceiver? =
            if ("clx" == origin ) target as CrashlyticsEventHandler? else extra as BreadcrumbHandler?

        listener?.onEvent(eventName, l)
    }

    /**
     * Copies the session set and clears it before notifying, so the loop walks a fixed snapshot
     * even if the calls change the set. Each copied session has i called with the exception and
     * with 1 or 3, chosen by releasePreviousSession.
     */
    fun notifyDrmError(e: Exception, releasePreviousSession: Boolean) {
        extra = null
        val sessions = target as HashSet<com.google.android.exoplayer2.drm.a_2>
        val currentSessions = FrozenList.copyOf(sessions)
        sessions.clear()
        val iterator = currentSessions.listIterator(0)
        while (iterator.hasNext()) {
            iterator.next().i(e, if (releasePreviousSession) 1 else 3)
        }
    }

    /**
     * Takes the next view from the queue in target. If the preference under the host's tutorialKey
     * (the empty key when that key is null) is already true, the view is skipped. In that case the
     * home fragment's "key_show_tutorial_home" flag is set and the host's queue listener is told
     * to continue. Otherwise, the GuideAction built for the view is invoked. An empty queue does
     * nothing and leaves extra unchanged.
     */
    fun showNextTutorial() {
        val queue = target as LinkedList<GuideView>
        if (!queue.isEmpty()) {
            val view = queue.poll()
            view.setQueueListener(this)
            val presenter = view.presenter
            val action = GuideAction(view, 3)
            val host = presenter.host
            val tutorialKey = host.tutorialKey
            val store = presenter.preferenceStore
            val key = tutorialKey ?: ""
            if ((store.preferences as SharedPreferences).getBoolean(key, false)) {
                val callback = host.homeCallback
                if (callback != null) {
                    (callback.owner as HomeFragment).settings().edit().putBoolean("key_show_tutorial_home", true).apply()
                }
                val listener = host.queueListener
                if (listener != null) {
                    (listener as SliderProgressListener).showNextTutorial()
                }
            } else {
                action.invoke()
            }
            // Records the polled view in extra whichever branch ran.
            extra = view
        }
    }

    /**
     * Forwards to the wrapped callback in target; only destroy and prepare also touch the
     * CompatDelegate in extra.
     */
    override fun onActionItemClicked(scope: ActionModeHandle, item: MenuItem): Boolean {
        return (target as ActionModeCallback).onActionItemClicked(scope, item)
    }

    /**
     * Once the wrapped callback has run, tears down the delegate's action-mode UI. It drops a
     * pending popup show, cancels any running fade, and starts a new fade to alpha 0 whose end
     * goes to a FadeOutListener. Then it tells the compat callback that the mode has finished.
     */
    override fun onDestroyActionMode(scope: ActionModeHandle) {
        (target as ActionModeCallback).onDestroyActionMode(scope)
        val delegate = extra as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            val running = delegate.fadeAnimation
            running?.cancel()
            val animator = ViewHelper.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnimation = animator
            animator.setListener(FadeOutListener(this, 2))
        }
        (delegate.callback as CompatCallback).onSupportActionModeFinished(delegate.actionMode)
        // Cleared only after the call above, so onSupportActionModeFinished still receives the
        // finishing mode; insets and the back callback are updated after it is null.
        delegate.actionMode = null
        InsetsHelper.requestApplyInsets(delegate.subDecor)
        delegate.updateBackCallback()
    }

    override fun onPrepareActionMode(scope: ActionModeHandle, menu: ActionMenu): Boolean {
        // Requests fresh insets on the sub-decor before the wrapped callback prepares the menu.
        InsetsHelper.requestApplyInsets((extra as CompatDelegate).subDecor)
        return (target as ActionModeCallback).onPrepareActionMode(scope, menu)
    }

    override fun onCreateActionMode(scope: ActionModeHandle, menu: ActionMenu) =
        (target as ActionModeCallback).onCreateActionMode(scope, menu)

    /**
     * Returns the distinct tags stored for one work spec id. A null id binds SQL NULL, and since a
     * comparison with NULL is never true in SQL, the result is then an empty list.
     */
    fun queryTagsForWorkSpec(id: String?): ArrayList<String> {
        val acquire: SqlQuery = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, id)
        }
        val database: Database = target as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val query: Cursor = database.query(acquire)
        return try {
            val result = ArrayList<String>(query.count)
            while (query.moveToNext()) {
                result.add(query.getString(0))
            }
            result
        } finally {
            // Runs in finally, so the cursor is closed and the statement released even when
            // reading a row throws.
            query.close()
            acquire.release()
        }
    }

    /**
     * Each source and DRM callback follows one pattern. It resolves the event into parent
     * coordinates and drops it when resolveMediaPeriod returns null. Otherwise it posts a task
     * carrying this instance, the resolved pair and the event data to the handler of the
     * SourceList in extra. Callbacks sharing a task class pass different trailing integers: 0, 1
     * and 2 for keys loaded, restored and removed, and for load started, completed and canceled.
     */
    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(T_2(this, eventTime, error, 19))
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(ArgumentTask(this, eventTime, state, 7))
        }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(PeriodTask(this, eventTime, 0))
        }
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadInfo, mediaLoadData: MediaLoadData) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(LoadEventTask(this, eventTime, loadEventInfo, mediaLoadData, 1))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadInfo, mediaLoadData: MediaLoadData) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(LoadEventTask(this, eventTime, loadEventInfo, mediaLoadData, 2))
        }
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadInfo, mediaLoadData: MediaLoadData) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(LoadEventTask(this, eventTime, loadEventInfo, mediaLoadData, 0))
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(PeriodTask(this, eventTime, 1))
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(PeriodTask(this, eventTime, 2))
        }
    }

    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(DispatchTask(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled, 1))
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(MediaDataTask(this, eventTime, mediaLoadData, 1))
        }
    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val eventTime = resolveMediaPeriod(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((extra as SourceList).eventHandler as PlaybackHandler).post(MediaDataTask(this, eventTime, mediaLoadData, 0))
        }
    }

    /**
     * Returns the spannable built by handleEmoji, or null if no call has reached the span step.
     */
    override fun getResult(): Any? {
        return target as EmojiSpannable?
    }

    /**
     * Reads the serializer from the entry cached for the class's Java class; the ClassCache was
     * given this instance when it was built.
     */
    override fun findSerializer(calleeObject: KClass<*>): ValueSerializer? {
        return ((extra as ClassCache).get(calleeObject.java) as CacheEntry).serializer
    }

    /**
     * Results are cached per class and per exact argument list. A factory failure is cached as a
     * failed Result, so a failing lookup is not retried and later calls return the same Throwable.
     */
    override fun findParametrizedSerializer(calleeObject: KClass<*>, args: ArrayList<*>): Result<ValueSerializer?> {
        val serializers = ((extra as ParametrizedClassCache).get(calleeObject.java) as ParametrizedCacheEntry).serializers
        var cached: Any? = serializers[args]
        if (cached == null) {
            val created: Result<ValueSerializer?> = try {
                Result.success((target as (KClass<*>, ArrayList<*>) -> ValueSerializer?).invoke(calleeObject, args))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            cached = created
            // If an entry was stored for the same args in the meantime, that earlier entry is
            // returned and the new one is discarded, so callers see one result per key.
            val previous = serializers.putIfAbsent(args, created)
            if (previous != null) {
                cached = previous
            }
        }
        return cached as Result<ValueSerializer?>
    }

    /**
     * Returns true in both branches. When bit value 4 is set in t_.flags, no span is added.
     * Otherwise, the first call creates target from the text, reusing it if it is already
     * Spannable and wrapping a SpannableString copy if not, then marks i to i2 with an
     * EmojiInfoSpan.
     */
    override fun handleEmoji(
        charSequence: CharSequence,
        i: Int,
        i2: Int,
        t_: EmojiInfo
    ): Boolean {
        return if ((t_.flags and 4) > 0) {
            true
        } else {
            if (target == null) {
                target = EmojiSpannable(
                    if (charSequence is Spannable) {
                        charSequence
                    } else {
                        SpannableString(charSequence)
                    }
                )
            }
            extra as com.facebook.f_2
            val span = EmojiInfoSpan(t_)
            (target as EmojiSpannable).setSpan(span, i, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            true
        }
    }

    /**
     * Acts only on changes made by the user, so programmatic progress updates neither relabel the
     * view nor store a value.
     */
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        when(kind) {
            2-> {
                if(fromUser){
                    // The label is centred on 50: progress 50 shows "0" and progress 30 shows
                    // "-20", while the raw progress is what gets stored.
                    val text: String = (progress - 50).toString()
                    (target as CenterEffectView).setTextProgress(text)
                    (extra as KaraokeEffectItem).let {
                        it.sharedPreferences.edit().putInt("karaoke_mid", progress).apply()
                        it.notifyChanged()
                    }
                }
            }
            3->{
                if (fromUser) {
                    // The stored value is progress plus 25. Below level 50 the factor is level/80
                    // + 0.375; from 50 up it is level/10 - 4, and both formulas give 1.0 at 50. So
                    // progress 0 shows "0.7x" (0.6875), progress 25 shows "1.0x", and progress 75
                    // shows "6.0x".
                    val level = progress + 25
                    val r = level.let { if(it / 10f < 5f) it/10f/8 + 0.375f else it/10f-4   }
                    // Locale.US fixes the decimal separator as a point, whatever the device
                    // locale.
                    val text: String =
                        String.format(Locale.US, "%.1fx", r)
                    (target as CenterEffectView).setTextProgress(text)
                    (extra as EchoEffectItem).let {
                        it.sharedPreferences.edit().putInt("speed_echo_simple", level).apply()
                        it.notifyChanged()
                    }
                }
            }
            else-> {
                // Uses the same level and label mapping as the echo branch, stored under
                // "speed_level".
                if (fromUser) {
                    val level = progress + 25
                    val r = level.let { if(it / 10f < 5f) it/10f/8 + 0.375f else it/10f-4   }
                    val text: String =
                        String.format(Locale.US, "%.1fx", r)
                    (target as CenterEffectView).setTextProgress(text)
                    (extra as SpeedEffectItem).let {
                        it.sharedPreferences.edit().putInt("speed_level", level).apply()
                        it.notifyChanged()
                    }
                }
            }
        }
    }

    /**
     * Nothing happens when tracking starts or stops; values are stored on every user progress
     * change instead.
     */
    override fun onTrackingStarted() {
    }

    override fun onTrackingStopped() {
    }

    /**
     * Clears both slots but keeps kind, so a later lazy method finds extra null again and tries to
     * rebuild from the now-null target.
     */
    fun reset() {
        target = null
        extra = null
    }

    /**
     * SparseBooleanArray.get returns false for a flag that was never stored.
     */
    fun isFlagSet(flag: Int): Boolean {
        return (target as EventFlags).flags.get(flag)
    }

    /**
     * Returns a new factory for a backend name, or null when the name is unknown or the class
     * cannot be loaded or built. The name-to-class map comes from the metadata of the
     * TransportBackendDiscovery service and is read only on the first call. If the metadata cannot
     * be read, the empty map is cached, so the package manager is not asked again.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (extra == null) {
            val context = target as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                // Only string values under keys starting with "backend:" count. Each
                // comma-separated, trimmed, non-empty name maps to the key minus its 8-character
                // prefix: key "backend:pkg.Factory" with value "a, b" maps both a and b to
                // pkg.Factory. A name listed under two keys keeps the key visited last.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            if (backendName.isNotEmpty()) {
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            extra = map
        }
        val className = (extra as Map<*, *>)[name] as String? ?: return null
        try {
            // A new instance is made through the no-argument constructor on each call; the caught
            // reflection failures are logged and turn into null.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Builds one assignment per entry in the snapshot's rollout metadata, each stamped with the
     * snapshot's template version. Any JSONException while reading an entry stops the whole build
     * and is rethrown wrapped in ConfigClientException.
     */
    @Throws(ConfigClientException::class)
    fun createRolloutsState(snapshot: RemoteConfigSnapshot): RolloutStateSet {
        val rollouts = snapshot.rolloutMetadata
        val templateVersion = snapshot.templateVersion
        val assignments = HashSet<Any>()
        var i = 0
        while (i < rollouts.length()) {
            try {
                val rollout = rollouts.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val keys = rollout.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used; the others are logged and ignored.
                if (keys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, keys
                        )
                    )
                }
                // An empty key array gives an empty parameter key rather than an exception.
                val parameterKey = keys.optString(0, "")
                // The cache in target is read again for each rollout, and a key missing from its
                // configs is handled like a missing cache.
                val active = (target as ConfigCache).getCached()
                var fallback: String? = null
                var value: String?
                if (active != null) {
                    value = try {
                        active.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    value = null
                }
                if (value == null) {
                    // fall back to the second cache, then to an empty value
                    val defaults = (extra as ConfigCache).getCached()
                    if (defaults != null) {
                        try {
                            fallback = defaults.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    // When neither cache holds the key, the assignment is still built, with an
                    // empty value.
                    value = fallback ?: ""
                }
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = value
                builder.templateVersion = templateVersion
                builder.setMask = builder.setMask or 1
                assignments.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw ConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutStateSet(assignments)
    }
}
