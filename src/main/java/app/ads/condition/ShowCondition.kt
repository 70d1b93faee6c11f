/*
 * Reads the same isAdFree flag as LoadCondition and returns a new snapshot on every access of
 * state.
 */
package app.ads.condition

import app.prefs.AppPreferences

/**
 * On while loaded ads must not be handed out: a paying user sees none. Read afresh each time, so
 * a purchase takes effect at the next check.
 */
class ShowCondition(val appPreferences: AppPreferences) {
    val state: ConditionState
        get() = ConditionState(appPreferences.isAdFree())
}
