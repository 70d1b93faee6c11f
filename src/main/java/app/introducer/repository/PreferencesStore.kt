/*
 * Stores the remote config's introduction packs as JSON under each locale in the introducer
 * preferences, and keeps a set of app ids already opened. loadScreen reads the list stored under a
 * target id and returns the first matching app not yet introduced. storeIntroApp adds an opened
 * app's id to the set, so that app is skipped afterwards. storeIntroduction must run first, or
 * loadScreen finds no key and returns null.
 */
package app.introducer.repository

import android.content.Context
import app.introducer.IntroducerPrefs
import com.domain.models.IntroApp
import com.domain.models.Introduction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads the apps to introduce from the introducer preference file: each target id keys a JSON list
 * of [IntroApp], and the ids of apps already opened are kept so they are not offered again.
 */
class PreferencesStore(val context: Context, val introducerPrefs: IntroducerPrefs) {
    private val gson = Gson()

    /**
     * The first app for this screen under targetId that is switched on and not yet introduced, or
     * null when there is none or the stored list cannot be read.
     */
    fun loadScreen(targetId: String, screen: String): IntroApp? {
        // A target id with no stored list returns null.
        val json = introducerPrefs.prefs.getString(targetId, null) ?: return null
        val apps: List<IntroApp> = try {
            // The type argument is spelt out: inferred from "?: return null" it would be Void.
            gson.fromJson<List<IntroApp>>(json, object : TypeToken<List<IntroApp>>() {}.type) ?: return null
        } catch (e: Exception) {
            // Malformed JSON gives null rather than an exception to the caller.
            return null
        }
        // The set is read once, not once per app in the search.
        val introduced = introducedIds()
        // For example, with apps A (already introduced) and B both on this screen and switched on,
        // B is returned.
        return apps.firstOrNull { it.onScreen == screen && it.shouldShow() && it.appId !in introduced }
    }

    // Called after the store page of the app was opened.
    fun storeIntroApp(app: IntroApp) {
        // Adding an id that is already in the set leaves it unchanged.
        val ids = introducedIds() + app.appId
        introducerPrefs.prefs.edit().putStringSet(KEY_INTRODUCED, ids).apply()
    }

    // The remote config's packs: each pack's apps under its locale, the target id loadScreen reads.
    fun storeIntroduction(introduction: Introduction) {
        val editor = introducerPrefs.prefs.edit()
        // Packs that share a locale overwrite one another, so the last one wins.
        introduction.packs.forEach { editor.putString(it.locale, gson.toJson(it.apps)) }
        editor.apply()
    }

    /**
     * The set from SharedPreferences must not be modified in place, so it is copied.
     */
    private fun introducedIds(): Set<String> =
        introducerPrefs.prefs.getStringSet(KEY_INTRODUCED, null)?.toSet() ?: emptySet()

    companion object {
        private const val KEY_INTRODUCED = "introduced_app_ids"
    }
}
