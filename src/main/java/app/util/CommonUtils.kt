/*
 * Collects static helpers in the companion of an abstract class whose only abstract member is
 * write. The helpers cover view visibility and clicks, density and text-size conversion, HTML
 * text, tinting and colour-state lists, index and argument checks, icon conversion, view-path
 * matching and host-name canonicalisation. Most helpers stand alone, but a few depend on each
 * other: collectMatchingViews recurses through itself and visibleChildren, toCanonicalHost relies
 * on decodeIpv6, createFromIcon uses the getIcon* readers, and the position checks build messages
 * with badPositionIndex. flushThemedResourcesCache keeps its reflected class and field in
 * companion fields, and load flags make each lookup run only once.
 */
package app.util

import kotlin.reflect.KTypeProjection as o_2
import kotlin.reflect.KVariance as p_2
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.LongSparseArray
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.IconCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.firebase.ErrorReporter
import app.ui.actions.DebouncedClickListener
import app.ui.actions.ListSpanSizer
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.G_2
import com.facebook.internal.Logger
import errors.StateBaseUsed
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KType as C_2
import com.bumptech.glide.module.GlideModule
import com.google.common.base.Strings
import dagger.hilt.EntryPoints
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import okio.Buffer
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern

/**
 * Holds no instance state of its own. Subclasses must implement write, and every other member is
 * static in the companion.
 */
abstract class CommonUtils {
    @Throws(IOException::class)
    abstract fun write(
        source: ByteArray?,
        offset: Int,
        byteCount: Int,
    )

    companion object {
        @JvmField
        var lastTimestamp: Long = 0

        @JvmField
        var debugEnabled = false

        @JvmField
        var traceEnabled = false

        @JvmField
        var emptyString: String? = ""

        // State of the running FFmpeg export: its start time, whether one is running, and whether
        // its output is to be checked.
        @JvmField
        var startTime: Long = 0

        @JvmField
        var exporting = false

        @JvmField
        var enable_ffmpeg_verify = false

        @JvmField
        var reflectionInitialized = false

        @JvmField
        var themeFieldCache: Field? = null

        @JvmField
        var unthemedEntriesField: Field? = null

        @JvmField
        var unthemedEntriesFieldLoaded: Boolean = false

        @JvmField
        var themedResourceCacheClass: Class<*>? = null

        @JvmField
        var themedResourceCacheLoaded: Boolean = false

        @JvmField
        var cachedField: Field? = null

        @JvmField
        var cachedFieldLoaded: Boolean = false

        // Wraps action in a DebouncedClickListener built for this view. setOnClickListener
        // replaces any click listener already on the view.
        @JvmStatic
        fun setDebouncedClickListener(view: View, action: (View) -> Unit) =
            view.setOnClickListener(
                DebouncedClickListener(action, view, 600)
            )

        @JvmStatic
        fun setVisible(view: View) {
            view.visibility = View.VISIBLE
        }

        // INVISIBLE keeps the view's layout space, while setGone below releases it.
        @JvmStatic
        fun setInvisible(view: View) {
            view.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun setGone(view: View) {
            view.visibility = View.GONE
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Float {
            // Unit 1 is the dip unit, so the result is dp times displayMetrics.density. For
            // example, 8dp on a density-2.0 screen gives 16px.
            return TypedValue.applyDimension(
                1, // TypedValue.COMPLEX_UNIT_DIP
                dp,
                context.resources.displayMetrics
            )
        }

        @JvmStatic
        fun setHtmlText(view: TextView, html: String) {
            // On API 24+ HtmlCompat with FROM_HTML_MODE_LEGACY is used. Older versions get the
            // single-argument Html.fromHtml. In both cases the text is stored as spannable, so
            // spans can be changed later.
            if (Build.VERSION.SDK_INT >= 24) {
                view.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
            } else {
                // this version of fromHtml is deprecated
                @Suppress("DEPRECATION")
                view.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE)
            }
        }

        // A file read from the app's folders goes to another app through the app's FileProvider:
        // a file:// uri may not leave the app.
        @JvmStatic
        fun shareableUri(context: Context, uri: Uri): Uri =
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared by the app. getUriForFile throws IllegalArgumentException
                // for a file outside its configured paths, and the !! throws when the uri has no
                // path. Non-file uris are returned unchanged.
                FileProvider.getUriForFile(context, context.packageName + ".provider", File(uri.path!!))
            } else {
                uri
            }

        @JvmStatic
        fun setImageTintColor(imageView: ImageView, color: Int) {
            // ContextCompat.getColor throws when the int is not a colour resource id, and the
            // catch then uses the int itself as an ARGB colour. Any int is tried as a resource id
            // first.
            try {
                // resolves if color is a resource id
                val tint = androidx.core.content.ContextCompat.getColor(imageView.context, color)
                imageView.imageTintList = android.content.res.ColorStateList.valueOf(tint)
            } catch (e: Exception) {
                // in the event the resource does not exist, use the value as a color
                imageView.imageTintList = android.content.res.ColorStateList.valueOf(color)
            }
        }

        // Converts 14sp to pixels with the display metrics, so the result follows the user's font
        // scale. At a scale of 2.0 it gives 28px.
        @JvmStatic
        fun Context.getDefaultTextSize(): Float =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                resources.displayMetrics
            )

        @JvmStatic
        fun createGridManager(context: Context, spans: ArrayList<*>): GridLayoutManager {
            // The grid always has 3 columns. ListSpanSizer gets the same count and the spans list,
            // and decides how many columns each position takes.
            val count = 3
            val lm = GridLayoutManager(context, count)
            lm.spanSizeLookup = ListSpanSizer(count, spans)
            return lm
        }

        @JvmStatic
        fun Throwable.buildErrorPairs(error: StateBaseUsed?): Array<Any?> {
            // Builds the report from the throwable's class simple name, its message (which may be
            // null) and its printed stack trace. The stack trace is handed to
            // ErrorReporter.addPair together with the list, and only when it is non-empty.
            val infoPairs = ArrayList<Pair<String, Any?>>(3)
            infoPairs.add(Pair("exception_name", this::class.java.simpleName))
            infoPairs.add(Pair("description", this.message))
            val writer = StringWriter()
            this.printStackTrace(PrintWriter(writer))
            val stack_trace = writer.buffer.toString()
            if (!TextUtils.isEmpty(stack_trace)) {
                ErrorReporter.addPair("stack_trace", stack_trace, infoPairs)
            }

            // A null error adds no error_code pair.
            error?.let {
                infoPairs.add(Pair("error_code", it.errorCode))
            }

            // Flattened as key, value, key, value, ...
            val infoData = infoPairs.flatMap { pair ->
                mutableListOf<Any?>(pair.first, pair.second)
            }.toTypedArray()
            // For example, an IOException with message "closed" gives [exception_name,
            // IOException, description, closed, …]: keys at even indices and values at odd ones,
            // in list order.
            return infoData
        }

        @JvmStatic
        fun loadGlideModule(className: String): GlideModule {
            // Loads a class by name and creates it through its no-argument constructor. A missing
            // class becomes IllegalArgumentException. A created object that is not a GlideModule
            // becomes RuntimeException.
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            val module: Any?
            try {
                // getDeclaredConstructor finds only a constructor with no parameters. A missing
                // one throws NoSuchMethodException, and a constructor that throws surfaces as
                // InvocationTargetException. Every reflective failure is rethrown by
                // throwModuleInstantiationError with the class named.
                val constructor = clazz.getDeclaredConstructor()
                module = constructor.newInstance()
            } catch (e: InstantiationException) {
                throwModuleInstantiationError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwModuleInstantiationError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwModuleInstantiationError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwModuleInstantiationError(clazz, e)
            }

            // An instance of any other type is rejected
            if (module is GlideModule) return module
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }

        // The Nothing return type tells the compiler that the catch branches above never fall
        // through, so module is definitely assigned afterwards.
        @JvmStatic
        fun throwModuleInstantiationError(
            clazz: Class<*>,
            cause: ReflectiveOperationException
        ): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", cause)
        }

        @JvmStatic
        fun collectMatchingViews(
            view: View?,
            path: List<f3.c_2>,
            level: Int,
            myIndex: Int,
            parentTag: String
        ): ArrayList<e3.e_2> {
            // Each view's tag is its parent's tag plus "." and its index among visible siblings.
            // For example, parentTag "root" and myIndex 2 give "root.2", and that view's first
            // visible child gets "root.2.0".
            val tag = parentTag + "." + myIndex
            val viewMatches = ArrayList<e3.e_2>()

            if (view == null)
                return viewMatches

            // If we still have a matchHint to work with
            if (level < path.size) {
                val matchHint = path[level]

                // When the hint's a field is "..", matching climbs to this view's parent and
                // retries its visible children against the next hint. This view's tag becomes the
                // children's parentTag.
                if (matchHint.a == "..") {
                    val parent = view.parent
                    if (parent !is ViewGroup) return viewMatches

                    // Recurse over the parent's visible children
                    val visibleViews = visibleChildren(parent)
                    visibleViews.forEachIndexed { index, childView ->
                        val newMatches = collectMatchingViews(
                            childView,
                            path,
                            level + 1,
                            index,
                            tag
                        )
                        viewMatches.addAll(newMatches)
                    }
                    return viewMatches
                }

                // "." matches the current view
                if (matchHint.a == ".") {
                    // The view is added without descending into its children.
                    viewMatches.add(e3.e_2(view, tag))
                    return viewMatches
                }

                // A b of -1 accepts any position. Otherwise the view's index among visible
                // siblings must equal b.
                if (matchHint.b != -1 && myIndex != matchHint.b) {
                    // No match
                    return viewMatches
                }
                // The fully qualified class name must equal a. If it does not, a name containing
                // "android." still matches when the view's simple class name equals a's last
                // dot-separated segment.
                if (view.javaClass.canonicalName != matchHint.a) {
                    // need to check for SDK views
                    val matchRegex = Pattern.compile(".*android\\..*")

                    if (matchRegex.matcher(matchHint.a).matches()) {
                        // we may have a match
                        val parts = matchHint.a.split(".")

                        // If we don't have a match
                        if (parts.isEmpty()) {
                            return viewMatches
                        }

                        // 'android.widget.Button' produces List('android', 'widget', 'Button')
                        // We need only the last word from string, Button
                        val lastWord = parts[parts.size - 1]
                        if (!view.javaClass.simpleName.equals(lastWord)) {
                            // No match
                            return viewMatches
                        }
                    } else {
                        // No match
                        return viewMatches
                    }
                }

                // h is a bitmask, and each set bit adds one check that must pass. 1 compares the
                // view id with c. 2 compares f3.e_2.i(view) with d. 4 compares the view tag text
                // with e, using "" for a null tag. 8 compares the content description with f. 0x10
                // compares f3.e_2.g(view) with g.
                val matchTechniques = matchHint.h

                // Other optional fields
                if ((matchTechniques and 1) > 0 && matchHint.c != view.id) {
                    return viewMatches
                }
                if ((matchTechniques and 2) > 0) {
                    val desc = f3.e_2.i(view)
                    // Each text check passes if the hint equals either the raw text or the result
                    // of G_2.e(G_2.N(text)).
                    val hashedDesc = G_2.e(G_2.N(desc))
                    if (matchHint.d != desc && matchHint.d != hashedDesc) {
                        return viewMatches
                    }
                }
                if ((matchTechniques and 4) > 0) {
                    val viewTag = if (view.tag != null) view.tag.toString() else ""
                    val hashedViewTag = G_2.e(G_2.N(viewTag))
                    if (matchHint.e != viewTag && matchHint.e != hashedViewTag) {
                        return viewMatches
                    }
                }
                if ((matchTechniques and 8) > 0) {
                    val cdesc = if (view.contentDescription == null) "" else view.contentDescription.toString()
                    val hashedCdesc = G_2.e(G_2.N(cdesc))
                    if (matchHint.f != cdesc && matchHint.f != hashedCdesc) {
                        return viewMatches
                    }
                }
                if ((matchTechniques and 0x10) > 0) {
                    val hint = f3.e_2.g(view)
                    val hashedHint = G_2.e(G_2.N(hint))
                    if (matchHint.g != hint && matchHint.g != hashedHint) {
                        return viewMatches
                    }
                }
                // If this is the last view on the matchHint, add it
                if (level == path.size - 1)
                    viewMatches.add(e3.e_2(view, tag))
            } else
                viewMatches.add(e3.e_2(view, tag))

            // If some child matchHint were left, select the proper view here
            if (view is ViewGroup) {
                // Indices passed down count only visible children, so they can differ from
                // getChildAt positions when some children are hidden.
                val visibleViews = visibleChildren(view)
                visibleViews.forEachIndexed { index, childView ->
                    val newMatches =
                        collectMatchingViews(
                            childView,
                            path,
                            level + 1,
                            index,
                            tag
                        )
                    viewMatches.addAll(newMatches)
                }
            }
            return viewMatches
        }

        // Keeps only children whose visibility is VISIBLE, in child order. INVISIBLE and GONE
        // children are dropped.
        @JvmStatic
        fun visibleChildren(parent: ViewGroup): ArrayList<View> {
            return ArrayList<View>().apply {
                for (i in 0 until parent.childCount) {
                    val childAt = parent.getChildAt(i)
                    if (childAt.visibility == View.VISIBLE)
                        this.add(childAt)
                }
            }
        }

        // The comparison is exact and case-sensitive, so only "GET" and "HEAD" return false and
        // "get" returns true.
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            return !(method == "GET" || method == "HEAD")
        }

        @JvmStatic
        fun isFragmentContextFixDisabled(context: Context): Boolean {
            // Reads the bound flag set through the Hilt entry point and fails checkState if it
            // holds more than one value. An empty set returns true, and otherwise the single value
            // is returned as a Boolean.
            val entryPoint = EntryPoints.get(context, FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java)
            val flags = entryPoint.disableFragmentGetContextFix
            Preconditions.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            if (flags.isEmpty()) {
                return true
            }
            return flags.iterator().next() as Boolean
        }

        // A single element removes itself only when the key matches. It then leaves an empty
        // context, and otherwise it is returned unchanged.
        @JvmStatic
        fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

        // Folds every element of context onto this element with the standard CoroutineContext
        // plus. An element in context with this element's key therefore replaces it. Adding
        // EmptyCoroutineContext returns this element as is.
        @JvmStatic
        operator fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else
                context.fold<CoroutineContext>(this) { acc, element -> acc + element }

        // A single element answers only its own key and returns null for any other.
        @JvmStatic
        fun CoroutineContext.Element.get(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
            if (this.key == key) this else null

        @JvmStatic
        fun saveCloudBridgeCredentials(map: HashMap<String, *>) {
            // Uses the Facebook SDK's application context and opens the preferences file in mode
            // 0, the private mode. A null preferences object ends the call.
            val sharedPreferences: SharedPreferences? = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
            if (sharedPreferences == null) {
                return
            }
            val datasetId = map["dataset_id"]
            val endpoint = map["endpoint"]
            val accessKey = map["access_key"]
            // All three of dataset_id, endpoint and access_key must be present. If any is missing,
            // nothing is written or logged. Values are stored with toString and saved
            // asynchronously by apply.
            if (datasetId != null && endpoint != null && accessKey != null) {
                val editor = sharedPreferences.edit()
                editor.putString("dataset_id", datasetId.toString())
                editor.putString("endpoint", endpoint.toString())
                editor.putString("access_key", accessKey.toString())
                editor.apply()
                // The access key is replaced by asterisks in the log, and only the dataset id and
                // endpoint are printed.
                Logger.log(
                    LoggingBehavior.APP_EVENTS, "d3.b",
                    " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                    datasetId, endpoint, "********"
                )
            }
        }

        @JvmStatic
        fun String.toCanonicalHost(): String? {
            // Any colon sends the host to IPv6 parsing, with brackets stripped when both ends have
            // them. A parse failure returns null.
            if (contains(":")) {
                // IPv6 literal, optionally wrapped in brackets
                val inetAddress = (if (startsWith("[") && endsWith("]")) {
                    decodeIpv6(1, length - 1, this)
                } else {
                    decodeIpv6(0, length, this)
                }) ?: return null
                val address = inetAddress.address
                // A 16-byte address is written as lowercase hex groups without leading zeros, and
                // its longest run of zero groups is collapsed.
                if (address.size == 16) {
                    // Find the longest run of zero groups, collapsed as "::"
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    // For example, 2001:db8:0:0:0:0:0:1 has one zero run starting at byte 4 with
                    // 10 bytes. Output is "2001:db8", then "::" at the run, then "1", giving
                    // "2001:db8::1".
                    while (i < address.size) {
                        var runEnd = i
                        while (runEnd < 16 && address[runEnd].toInt() == 0 && address[runEnd + 1].toInt() == 0) {
                            runEnd += 2
                        }
                        val runLength = runEnd - i
                        // A run must cover at least two zero groups, so a lone zero group is
                        // printed as "0". On equal lengths the first run wins because the test is
                        // strictly greater.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = i
                            longestRunLength = runLength
                        }
                        i = runEnd + 2
                    }
                    val result = Buffer()
                    i = 0
                    while (i < address.size) {
                        // When the run reaches the end, a second colon is written, so an all-zero
                        // address prints as "::".
                        if (i == longestRunOffset) {
                            result.writeByte(':'.code)
                            i += longestRunLength
                            if (i == 16) {
                                result.writeByte(':'.code)
                            }
                        } else {
                            if (i > 0) {
                                result.writeByte(':'.code)
                            }
                            val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                            result.writeHexadecimalUnsignedLong(group.toLong())
                            i += 2
                        }
                    }
                    return result.readUtf8()
                }
                if (address.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$this'")
                }
                return inetAddress.hostAddress
            }
            return try {
                // Non-IPv6 hosts are converted to ASCII by IDN and lowercased in the US locale.
                // IDN rejects bad labels with IllegalArgumentException, which becomes null.
                val result = IDN.toASCII(this).lowercase(Locale.US)
                if (result.isEmpty()) {
                    return null
                }
                // Reject control characters and characters not allowed in a host
                for (c in result) {
                    // Rejects control characters, non-ASCII characters and any of space # % / : ?
                    // @ [ \ ], so a host such as "a b" returns null.
                    if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                        return null
                    }
                }
                result
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun decodeIpv6(start: Int, limit: Int, input: String): InetAddress? {
            // Parses input[start, limit) into 16 bytes. b is the next byte to fill, compress is
            // the byte position just after a "::", and groupOffset is where the current group's
            // text begins. Any malformed input returns null.
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            var i = start
            while (i < limit) {
                // More text after eight groups is invalid.
                if (b == 16) return null

                if (i + 2 <= limit && input.startsWith("::", i)) {
                    // Only one "::" is allowed
                    if (compress != -1) return null
                    // The "::" reserves one zero group at b, and compress records the position
                    // after it. "::" at the very end of the input stops parsing there.
                    b += 2
                    compress = b
                    if (i + 2 == limit) break
                    groupOffset = i + 2
                } else {
                    if (b != 0) {
                        if (input.startsWith(":", i)) {
                            i++
                        } else if (input.startsWith(".", i)) {
                            // An IPv4 address ends the input; parse it over the last group
                            var addressOffset = b - 2
                            val firstOffset = addressOffset
                            var pos = groupOffset
                            while (pos < limit) {
                                if (addressOffset == 16) return null
                                if (addressOffset != firstOffset) {
                                    if (input[pos] != '.') return null
                                    pos++
                                }
                                var value = 0
                                var end = pos
                                while (end < limit) {
                                    val c = input[end]
                                    if (c < '0' || c > '9') break
                                    // Leading zeros are not allowed
                                    if (value == 0 && pos != end) return null
                                    value = value * 10 + (c - '0')
                                    if (value > 255) return null
                                    end++
                                }
                                // Each octet needs at least one digit, so "1..2" fails.
                                if (end - pos == 0) return null
                                address[addressOffset] = value.toByte()
                                addressOffset++
                                pos = end
                            }
                            // Exactly four octets must have been read, filling two groups. Text
                            // after them is not allowed.
                            if (addressOffset != b + 2) return null
                            b += 2
                            break
                        } else {
                            return null
                        }
                    }
                    groupOffset = i
                }

                // Read a group of up to four hex digits
                i = groupOffset
                var value = 0
                while (i < limit) {
                    val hexDigit = Character.digit(input[i], 16)
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    i++
                }
                // A group must have one to four hex digits, so "12345" fails.
                val groupLength = i - groupOffset
                if (groupLength == 0 || groupLength > 4) return null
                address[b] = (value ushr 8 and 0xff).toByte()
                address[b + 1] = (value and 0xff).toByte()
                b += 2
            }

            // Expand the "::" to fill the missing groups
            if (b != 16) {
                if (compress == -1) return null
                // The bytes after "::" are moved to the end and the gap is zeroed. For example,
                // "1::2" reads 0001, a zero group and 0002 with b=6 and compress=4. The 0002 moves
                // to bytes 14–15, bytes 4–13 become zero, and the result is 1:0:0:0:0:0:0:2.
                val tail = b - compress
                System.arraycopy(address, compress, address, 16 - tail, tail)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        // Builds the message for an index already known to be out of range. A negative index is
        // reported first, a negative size throws IllegalArgumentException, and any other index is
        // reported as above size.
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
            }
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        // lenientFormat puts value into the first %s. For example, "count %s" with 5 gives "count
        // 5".
        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessageTemplate: String, value: Long) {
            if (!expression) {
                val message = Strings.lenientFormat(errorMessageTemplate, value)
                throw IllegalArgumentException(message)
            }
        }

        // Valid indices are 0 to size−1. For example, index 3 with size 3 gives "index (3) must be
        // less than size (3)". A negative size with a non-negative index throws
        // IllegalArgumentException instead.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage = StringBuilder(26).append("negative size: ").append(size).toString()
                    throw IllegalArgumentException(sizeMessage)
                }
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        // The NullPointerException carries errorMessage, which may itself be null.
        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        // Unlike checkElementIndex, an index equal to size is accepted.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        // Needs 0 ≤ start ≤ end ≤ size. A bad start is reported first, then a bad end, then their
        // order. For example, start 2, end 1 and size 5 give "end index (1) must not be less than
        // start index (2)".
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    badPositionIndex(start, size, "start index")
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        // The message comes before the condition in this signature.
        @JvmStatic
        fun checkState(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }

        // Only icon types 2, 4 and 6 are rebuilt by hand. Type 2 uses the resource package and id,
        // while 4 and 6 use the icon's uri string. A null package or uri from the readers makes !!
        // throw.
        @JvmStatic
        fun createFromIcon(icon: Icon): IconCompat {
            when (getIconType(icon)) {
                2 -> {
                    val resPackage = getIconResPackage(icon)
                    return IconCompat.createWithResource(null, resPackage!!, getIconResId(icon))
                }
                4 -> {
                    val uri = getIconUri(icon)!!.toString()
                    return IconCompat.createWithContentUri(uri)
                }
                6 -> {
                    val uri = getIconUri(icon)!!.toString()
                    return IconCompat.createWithAdaptiveBitmapContentUri(uri)
                }
            }
            // Any other type, including -1 from a failed type lookup, goes to
            // IconCompat.createFromIcon.
            return IconCompat.createFromIcon(icon)!!
        }

        // Clears the unthemed entries of an android.content.res.ThemedResourceCache
        @JvmStatic
        fun flushThemedResourcesCache(cache: Any?) {
            // The class lookup and the field lookup each run at most once. Their Loaded flags are
            // set even after a failure, so a missing class or field is not looked up again and
            // later calls simply return.
            if (!themedResourceCacheLoaded) {
                try {
                    themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (e: ClassNotFoundException) {
                    Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
                }
                themedResourceCacheLoaded = true
            }
            val cacheClass = themedResourceCacheClass ?: return
            if (!unthemedEntriesFieldLoaded) {
                try {
                    val field = cacheClass.getDeclaredField("mUnthemedEntries")
                    unthemedEntriesField = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
                }
                unthemedEntriesFieldLoaded = true
            }
            val entriesField = unthemedEntriesField ?: return
            // The field is read from the given cache object. An access failure is logged and
            // leaves entries null, so nothing is cleared.
            val entries: LongSparseArray<*>? = try {
                entriesField.get(cache) as LongSparseArray<*>?
            } catch (e: IllegalAccessException) {
                Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
                null
            }
            entries?.clear()
        }

        // ColorStateList uses the first state set that matches, so disabled+checked must come
        // before disabled, and pressed sets before plain checked.
        @JvmStatic
        fun trackColorStateList(color: Int): ColorStateList {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = IntArray(6)
            // Offsets are added to the colour's top (alpha) byte. For example, 0x00FF0000 gives
            // 0x1FFF0000 here and 0x30FF0000 for the checked entries. The unchecked and disabled
            // entries use fixed colours that ignore color.
            colors[0] = color + 0x1F000000
            colors[1] = 0x10000000
            val checkedColor = color + 0x30000000
            colors[2] = checkedColor
            colors[3] = 0x20000000
            colors[4] = checkedColor
            colors[5] = 0x20000000
            return ColorStateList(states, colors)
        }

        // It uses the same first-match order as trackColorStateList. Pressed entries add
        // 0x67000000 whether checked or not, disabled+checked adds 0x56000000, and the other
        // states use fixed grey values.
        @JvmStatic
        fun thumbColorStateList(color: Int): ColorStateList {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed, -android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = IntArray(6)
            colors[0] = color + 0x56000000
            colors[1] = 0xFFBABABA.toInt()
            val pressedColor = color + 0x67000000
            colors[2] = pressedColor
            colors[3] = pressedColor
            // OR with 0xFF000000 makes the checked thumb opaque. For example, 0x00336699 becomes
            // 0xFF336699.
            colors[4] = color or 0xFF000000.toInt()
            colors[5] = 0xFFEEEEEE.toInt()
            return ColorStateList(states, colors)
        }

        // On API 28+ the public Icon getter is used, and any non-Icon argument throws
        // ClassCastException there. Older versions call the getter by name through reflection. A
        // failure is logged and returns 0.
        @JvmStatic
        fun getIconResId(icon: Any): Int {
            if (Build.VERSION.SDK_INT >= 28) {
                return (icon as Icon).resId
            }
            return try {
                icon.javaClass.getMethod("getResId").invoke(icon) as Int
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
                0
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
                0
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
                0
            }
        }

        // It follows the same path as getIconResId, and a failed lookup returns null.
        @JvmStatic
        fun getIconResPackage(icon: Any): String? {
            if (Build.VERSION.SDK_INT >= 28) {
                return (icon as Icon).resPackage
            }
            return try {
                icon.javaClass.getMethod("getResPackage").invoke(icon) as String?
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon package", e)
                null
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon package", e)
                null
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon package", e)
                null
            }
        }

        // A reflective failure returns -1, which matches no case in createFromIcon.
        @JvmStatic
        fun getIconType(icon: Any): Int {
            if (Build.VERSION.SDK_INT >= 28) {
                return (icon as Icon).type
            }
            return try {
                icon.javaClass.getMethod("getType").invoke(icon) as Int
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
                -1
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
                -1
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
                -1
            }
        }

        // It follows the same path as the other readers, and a failed lookup returns null.
        @JvmStatic
        fun getIconUri(icon: Any): Uri? {
            if (Build.VERSION.SDK_INT >= 28) {
                return (icon as Icon).uri
            }
            return try {
                icon.javaClass.getMethod("getUri").invoke(icon) as Uri?
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
                null
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
                null
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
                null
            }
        }

        // Wraps the type in a projection with no in or out variance, like a plain type argument
        // such as the String in List<String>.
        @JvmStatic
        fun invariantProjection(type: C_2): o_2 {
            return o_2(p_2.INVARIANT, type)
        }
    }
}
