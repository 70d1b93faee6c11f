/*
 * Writes messages at debug level to Logcat under the single tag LogUtil.
 */
package logging

import android.util.Log

/**
 * App-wide debug log: export steps, FFmpeg commands and storage errors go to one tag.
 */
object LogUtil {
    private const val TAG = "LogUtil"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /**
     * Does the same as log; both write at debug level under the same tag.
     */
    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
