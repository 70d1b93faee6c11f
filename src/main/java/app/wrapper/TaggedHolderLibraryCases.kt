package app.wrapper

// Library code that R8 folded into TaggedHolder: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in TaggedHolder.

// TaggedHolder, first-commit lines 3-5
import accessibility.ViewCommand
import action.LoadAction
import ads.RewardedAdLoader

// TaggedHolder, first-commit lines 26-28
import boundary.BoundaryReflection
import cache.OrderedMap
import callback.ResultCallback

// TaggedHolder, first-commit lines 39-42
import dash.DashSource
import effect.TaggedTask
import encoders.Encoder
import errors.Failures

// TaggedHolder, first-commit lines 44-52
import flow.Collector
import flow.StateStream
import flow.Stream
import flow.TaggedCollector
import flow.TaggedSlot
import formatting.TimeFormat
import holder.ContextHolder
import insets.InsetsControllerImpl
import intrinsics.SuspendMarker

// TaggedHolder, first-commit lines 61-81
import json.JsonEncoderConfig
import json.JsonEncoderContext
import loader.DataLoader
import loader.DefaultOpener
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceDataLoader
import loader.ResourceSource
import logging.DebugLog
import manifest.Manifest
import manifest.ManifestParser
import media.LoaderOwner
import media.MediaLoadable
import mediation.NativeAdAdapter
import noise.NoiseSettings
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

// TaggedHolder, first-commit lines 84-91
import pager.PageAccessibility
import parse.ParseErrors
import provider.ContentQuery
import provision.InstanceProvider
import reader.ByteReader
import reader.EndOfInputException
import reflect.ObjectFactory
import registry.EncoderEntry

// TaggedHolder, first-commit lines 133-142
    constructor(context: Context) {
        tag = 23
        value = com.facebook.appevents.k_2(context, null)
    }

    constructor(context: Context, applicationId: String?) {
        tag = 23
        value = com.facebook.appevents.k_2(context, applicationId)
    }


// TaggedHolder, first-commit lines 157-176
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

// TaggedHolder, first-commit lines 270-303
    override fun collect(collector: Collector?, continuation: ResumeHandle?): Any? {
        val wrapped = TaggedCollector(collector, 0)
        (value as StateStream).collect(wrapped, continuation)
        // This always reports suspension, whatever the inner collect returns.
        return SuspendMarker.COROUTINE_SUSPENDED
    }

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Reads two bytes, high byte first: bytes 0x12 then 0x34 give 0x1234 (4660). The left read
        // runs first, so the order of evaluation matters.
        return readUInt8().toInt() shl 8 or readUInt8().toInt()
    }

    override fun onLoadCanceled(loadable: Loadable?, elapsedMs: Long, durationMs: Long, released: Boolean) {
        when (tag) {
            15 -> {
                val load = loadable as ParsedLoad
                val source = value as DashSource
                val idSource = LoadInfo.ID_SOURCE
                val taskId = load.taskId
                val uri = load.source.lastUri
                val info = LoadInfo()
                source.errorPolicy.javaClass
                // -9223372036854775807L is Long.MIN_VALUE + 1 and is passed as both time
                // arguments.
                source.events.loadCanceled(info, load.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
            }
            else -> {
                val mediaLoadable = loadable as MediaLoadable?
            }
        }
    }


// TaggedHolder, first-commit lines 338-351
    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val read = (value as InputStream).read()
        if (read == -1) {
            throw EndOfInputException()
        }
        return read.toShort()
    }

    override fun open(id: Int, theme: Resources.Theme?, resources: Resources?): Any? {
        val context = value as Context?
        return com.facebook.appevents.n_2.h(context, context, id, theme)
    }


// TaggedHolder, first-commit lines 538-562
    override fun perform(view: View): Boolean {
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
    override fun parse(uri: Uri, input: SourceInputStream?): Any? {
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


// TaggedHolder, first-commit lines 609-641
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

    override fun provide(): Any? {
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

