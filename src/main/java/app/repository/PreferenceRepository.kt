package app.repository

import app.prefs.AppPreferences

/**
 * Gives singleton users the app preferences; no caller reads more than the constructor.
 */
class PreferenceRepository(val prefs: AppPreferences)
