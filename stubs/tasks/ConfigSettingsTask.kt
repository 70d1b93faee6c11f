// Stand-in for the callable inside FirebaseRemoteConfig.setConfigSettingsAsync(): saves the settings in the fetch metadata.
package tasks

import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigSettings
import java.util.concurrent.Callable

class ConfigSettingsTask(
    val kind: Int,
    private val remoteConfig: RemoteConfig,
    private val settings: RemoteConfigSettings,
) : Callable<Void?> {
    override fun call(): Void? {
        remoteConfig.fetcher.metadata.setConfigSettings(settings)
        return null
    }
}
