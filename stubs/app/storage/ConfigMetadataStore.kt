// Stand-in for Firebase's ConfigMetadataClient: the fetch settings and the last fetch, kept in shared preferences.
package app.storage

import android.content.SharedPreferences
import remoteconfig.RemoteConfigSettings

class ConfigMetadataStore(val preferences: SharedPreferences) {

    fun setConfigSettings(settings: RemoteConfigSettings) {
        preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds).apply()
    }

    val lastSuccessfulFetchTime: Long
        get() = preferences.getLong("last_successful_fetch_time_in_millis", 0L)

    fun updateLastFetch(status: Int, time: Long) {
        val editor = preferences.edit().putInt("last_fetch_status", status)
        if (status == FETCH_STATUS_SUCCESS) editor.putLong("last_successful_fetch_time_in_millis", time)
        editor.apply()
    }

    companion object {
        const val FETCH_STATUS_SUCCESS = -1
        const val FETCH_STATUS_FAILURE = 1
    }
}
