/*
 * Appends one key and value pair to a caller-owned list that makes up an error report.
 */
package app.firebase

import android.util.Pair

/** Collects the key and value pairs of an error report. */
object ErrorReporter {
    fun addPair(key: String, value: Any?, pairs: MutableList<Pair<String, Any?>>) {
        pairs.add(Pair(key, value))
    }
}
