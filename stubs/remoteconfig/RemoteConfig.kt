// Stand-in for FirebaseRemoteConfig: values come from the activated config, else from the defaults set by the app.
package remoteconfig

import android.content.Context
import app.storage.ConfigDefaults
import app.storage.ConfigFetcher
import app.storage.ConfigMetadataStore
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class RemoteConfig(val context: Context) {
    val executor: Executor = Executors.newSingleThreadExecutor()
    val defaultsCache = ConfigDefaults.Cache()
    val activatedCache = ConfigDefaults.Cache()
    val fetcher = ConfigFetcher(
        executor,
        ConfigDefaults.Cache(),
        ConfigMetadataStore(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)),
    )

    /**
     * Makes the defaults, overlaid by the last fetched values, the active values. Answers false
     * when there was nothing to activate or it is already active.
     */
    fun activate(): Task<Boolean> {
        val merged = JSONObject()
        // This stub activates the defaults merged with the fetched values and compares contents,
        // unlike FirebaseRemoteConfig, which activates only the fetched config and answers false
        // when none was fetched or it is not newer than the active one.
        listOf(defaultsCache.current, fetcher.cache.current).forEach { container ->
            container?.configs?.let { configs -> configs.keys().forEach { merged.put(it, configs.get(it)) } }
        }
        val active = activatedCache.current
        if (merged.length() == 0 || (active != null && active.configs.toString() == merged.toString())) {
            return Tasks.forResult(false)
        }
        return activatedCache.put(ConfigDefaults(merged, System.currentTimeMillis())).continueWith { it.isSuccessful }
    }

    private fun value(key: String): String? =
        listOf(activatedCache.current, defaultsCache.current).firstNotNullOfOrNull { it?.configs?.optString(key, null) }

    // Missing keys read as Firebase's static defaults: "", false, 0.
    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean = value(key)?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0
}
