/*
 * Wraps the default SharedPreferences together with one editor made at construction. Every setter
 * writes through that editor and applies asynchronously, so listeners that share an AppData write
 * to the same file.
 */
package appdata

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.Locale

/**
 * Settings kept in the default shared preferences, where RecordService reads the recorder's (bit
 * rate, record types): one editor is shared by the listeners of a screen. The text-to-speech
 * screens keep their voice here too.
 */
class AppData(context: Context, kind: Int) {
    // kind names the asking screen (15 for the record quality and language dialogs); the file is
    // the same for all.
    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * There is one editor per instance, so pending puts from different callers are all written
     * together by the next apply.
     */
    @JvmField
    val editor: SharedPreferences.Editor = preferences.edit()

    val prefs: SharedPreferences get() = preferences

    // Text-to-speech voice, stored by language code and read back by TtsState.getSelectedLocale.
    fun setLocale(locale: Locale) = editor.putString("key_language_selected", locale.language).apply()

    /**
     * An alias of setLocale. Only the language code is stored, so the country and variant of the
     * locale are dropped.
     */
    fun saveLocale(locale: Locale) = setLocale(locale)
}
