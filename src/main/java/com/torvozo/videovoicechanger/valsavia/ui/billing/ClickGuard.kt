/*
 * Drops repeated taps per view by keeping the last accepted tap time in the view's tag, under an
 * id-resource key as setTag(int, Object) requires. A dropped tap does not refresh that time.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing

import android.os.SystemClock
import android.view.View

// A second tap on the same button within a second is dropped, so one purchase flow starts at a time.
private const val CLICK_INTERVAL_MS = 1000L

fun View.isAvailable(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = getTag(R_ID_LAST_CLICK) as Long?
    if (last != null && now - last < CLICK_INTERVAL_MS) return false
    setTag(R_ID_LAST_CLICK, now)
    return true
}

private val R_ID_LAST_CLICK = com.voicechanger.audioeffect.editor.funnyvoice.R.id.btnGetPremium
