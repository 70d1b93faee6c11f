// Stand-in for Firebase's ConfigContainer (a set of config values with its fetch time) and its in-memory ConfigCacheClient.
package app.storage

import builders.ConfigBuilder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class ConfigDefaults(val configs: JSONObject, val fetchTime: Long) {

    class Cache {
        @Volatile
        var current: ConfigDefaults? = null
            private set

        fun put(container: ConfigDefaults): Task<ConfigDefaults?> {
            // Held only in memory here; Firebase's ConfigCacheClient also persists it to disk.
            current = container
            return Tasks.forResult(container)
        }

        fun get(): Task<ConfigDefaults?> = Tasks.forResult(current)
    }

    companion object {
        fun newBuilder(): ConfigBuilder = ConfigBuilder()
    }
}
