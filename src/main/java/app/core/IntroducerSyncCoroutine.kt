package app.core

import app.remoteconfig.RemoteConfig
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
