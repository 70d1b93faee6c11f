/*
 * Decides whether an ad may be shown, based on elapsed time, whether an ad is on screen, and
 * premium status.
 */
package app.core

import app.prefs.AppPreferences

class AdGate(private val sharePref: AppPreferences) {
    var lastAdTime: Long = 0
    var adShowing = false

    private var intervalMillis = 5 * 1000L

    fun isAdAllowed(): Boolean {
        val now = System.currentTimeMillis()
        // With intervalMillis 5000 and lastAdTime 10000, an ad is allowed only once now passes
        // 15000.
        return now - lastAdTime > intervalMillis && !adShowing && !sharePref.isPremium()
    }

}
