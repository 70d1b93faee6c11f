/*
 * Each read of state asks the preferences again and wraps the answer in a new snapshot.
 */
package app.ads.condition

import app.prefs.AppPreferences

/**
 * On while no new ad may be requested: a paying user loads none.
 */
class LoadCondition(val appPreferences: AppPreferences) {
    val state: ConditionState
        get() = ConditionState(appPreferences.isAdFree())
}
