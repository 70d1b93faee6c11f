// Stand-in for Firebase's ConfigFetchHandler: owns the fetched-config cache, the fetch metadata and the custom headers.
package app.storage

import java.util.concurrent.Executor

class ConfigFetcher(
    val executor: Executor,
    val cache: ConfigDefaults.Cache,
    val metadata: ConfigMetadataStore,
) {
    val customHeaders: Map<String, String> = HashMap()

    companion object {
        // Backoff steps in minutes after failed fetches.
        val intervals = intArrayOf(2, 4, 8, 16, 32, 64, 128, 256)

        // Twelve hours, Firebase's default minimum fetch interval.
        val defaultFetchInterval: Long = 43200L
    }
}
