/*
 * Creates the shared SpinnerSettings lazily. The null check is repeated inside the lock, so
 * concurrent first calls build only one instance. Later calls return that instance and ignore
 * their context.
 */
package app.spinner

import android.content.Context

class SpinnerPreferencesBuilder {
    fun getInstance(context: Context): SpinnerSettings {
        return SpinnerSettings.instance ?: synchronized(this) {
            SpinnerSettings.instance ?: SpinnerSettings().also {
                SpinnerSettings.instance = it
                SpinnerSettings.preferences = context.getSharedPreferences(
                    "com.skydoves.powerspinenr",
                    Context.MODE_PRIVATE
                )
            }
        }
    }
}
