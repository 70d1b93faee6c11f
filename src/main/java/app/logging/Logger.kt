/*
 * Writes the crash reporter's debug and warning lines to Logcat.
 */
package app.logging

import android.util.Log

/**
 * The crash reporter's log: debug and warning lines under the FirebaseCrashlytics tag.
 */
class Logger(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun warn(throwable: Throwable?, message: String) {
        Log.w(tag, message, throwable)
    }

    companion object {
        /**
         * The shared instance that the crash-reporting code logs through.
         */
        val instance = Logger("FirebaseCrashlytics")
    }
}
