package app.core

import com.data.models.FirebaseIntroduction
import com.google.gson.Gson
import remoteconfig.RemoteConfig
import app.introducer.repository.PreferencesStore
import com.torvozo.videovoicechanger.valsavia.ui.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the introducer sync on the IO dispatcher so the caller's thread is not blocked; the
 * repository is read from the App before switching.
 */
suspend fun introducerSyncCoroutine(self: App, repository: RemoteConfig) {
    val introducerRepository = self.introducerRepository
    withContext(Dispatchers.IO) {
        syncIntroducer(repository, introducerRepository)
    }
}

/**
 * Stores the promoted apps published in the remote config value "introduction" (a
 * FirebaseIntroduction JSON) for IntroductionPresenter's screens. An empty value (nothing fetched
 * and none in the bundled defaults) leaves what is stored as it is.
 */
fun syncIntroducer(remoteConfig: RemoteConfig, repository: PreferencesStore) {
    val json = remoteConfig.getString("introduction")
    if (json.isEmpty()) {
        return
    }
    repository.storeIntroduction(Gson().fromJson(json, FirebaseIntroduction::class.java).toIntroduction())
}
