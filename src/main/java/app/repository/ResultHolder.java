/*
 * Immutable holder wrapping a single AppPreferences instance given at construction.
 */
package app.repository;

import app.prefs.AppPreferences;

public final class ResultHolder {

    public final AppPreferences value;

    public ResultHolder(AppPreferences appPreferences) {
        this.value = appPreferences;
    }
}
