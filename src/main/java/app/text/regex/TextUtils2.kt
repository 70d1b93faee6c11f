/*
 * Holds one language check, callable from Java as a static method, that compares codes through
 * Locale.
 */
package app.text.regex

import java.util.Locale

object TextUtils2 {
    /**
     * Compares two language codes as Locale normalises them, so an old and a new code of one
     * language ("in"/"id", "iw"/"he") count as the same.
     */
    @JvmStatic
    fun isSameLanguage(first: String?, second: String?): Boolean {
        // Null on either side gives false, so two nulls also count as different languages.
        if (first == null || second == null) return false
        return Locale(first).language == Locale(second).language
    }
}
