/*
 * Reads the banner ad config JSON on the IO dispatcher, parses it with Gson into an array of
 * entities, and stores each converted config in the parent use case's bannerConfigs map, keyed by
 * id.
 */
package app.ads.config

import app.banner.usecase.BannerAdConfigUseCase
import com.data.ads.models.BannerConfigEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerConfigFetcher(
    private val parent: BannerAdConfigUseCase
) {

    suspend fun fetch() {
        val json = withContext(Dispatchers.IO) {
            parent.bannerConfigRepository.loadBannerConfigJson()
        }

        // An empty result leaves the map's earlier entries untouched.
        if (json.isEmpty()) return

        try {
            val type = Array<BannerConfigEntity>::class.java
            val configs = Gson().fromJson(json, type)
            configs.forEach {
                // A repeated id overwrites the earlier entry, so the last one in the array wins.
                parent.bannerConfigs[it.id] = it.toBannerConfig()
            }
        } catch (e: Exception) {
            // A failure while parsing or converting is printed, not rethrown, so fetch still
            // returns normally.
            e.printStackTrace()
        }
    }
}
