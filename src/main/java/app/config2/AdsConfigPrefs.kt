/*
 * Wraps the private SharedPreferences file named ads_config_shared_pref for later reads and
 * writes.
 */
package app.config2

import android.content.Context
import android.content.SharedPreferences

class AdsConfigPrefs(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("ads_config_shared_pref", Context.MODE_PRIVATE)
}
