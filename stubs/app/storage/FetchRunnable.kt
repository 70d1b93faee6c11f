// Stand-in for Firebase's fetch continuation: the Remote Config server here is a JSON file of values named by the
// setting -DremoteConfig=<file>; without it a due fetch records a failed attempt and the values already held are kept.
package app.storage

import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FetchRunnable(
    private val fetcher: ConfigFetcher,
    private val minimumFetchIntervalSeconds: Long,
    private val headers: Map<String, String>,
) : Continuation<ConfigDefaults?, Task<ConfigDefaults?>> {

    override fun then(cachedTask: Task<ConfigDefaults?>): Task<ConfigDefaults?> {
        val now = System.currentTimeMillis()
        val cached = if (cachedTask.isSuccessful) cachedTask.result else null
        val lastFetch = fetcher.metadata.lastSuccessfulFetchTime
        if (cached != null && now - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            return Tasks.forResult(cached)
        }
        val server = System.getProperty("remoteConfig")?.let(::File)
        if (server != null && server.isFile) {
            fetcher.metadata.updateLastFetch(ConfigMetadataStore.FETCH_STATUS_SUCCESS, now)
            return fetcher.cache.put(ConfigDefaults(JSONObject(server.readText()), now))
        }
        Log.w("FirebaseRemoteConfig", "No Remote Config server (${headers["X-Firebase-RC-Fetch-Type"]}); keeping the current values.")
        fetcher.metadata.updateLastFetch(ConfigMetadataStore.FETCH_STATUS_FAILURE, now)
        // A failed fetch still completes successfully here, with the held values or null, unlike
        // Firebase, whose fetch task fails with an exception.
        return Tasks.forResult(cached)
    }
}
