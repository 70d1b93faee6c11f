/*
 * Wraps one private SharedPreferences file, opened on construction and exposed as prefs.
 */
package app.introducer

import android.content.Context
import android.content.SharedPreferences

class IntroducerPrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("firebase_introducer_shared_pref", Context.MODE_PRIVATE)
}
