/*
 * Turns millisecond counts into zero-padded clock text, dropping partial seconds. Locale.US keeps
 * the digits ASCII whatever the device language.
 */
package com.facebook.appevents

import java.util.Locale

/**
 * The app's own time-label helpers that the shrinker moved into this package (not Facebook).
 * Callers pass a position or duration in milliseconds, as an Int or a Long.
 */
object j_2 {

    /**
     * "mm:ss", or "hh:mm:ss" once the time reaches an hour; used by the player labels and the
     * cursor texts of the trim seek bars.
     */
    @JvmStatic
    fun i(ms: Number): String {
        // Example: 3725999 ms gives 3725 s, so hours 1, minutes 2, seconds 5, and the label
        // "01:02:05". 59999 ms gives "00:59".
        val totalSeconds = ms.toLong() / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * "mm:ss" with the minutes counted past 59 (no hour field); used by the effect screens'
     * current-time labels.
     */
    @JvmStatic
    fun j(ms: Number): String {
        // Example: 3725000 ms gives 62 minutes and 5 seconds, which prints as "62:05".
        val totalSeconds = ms.toLong() / 1000
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }
}
