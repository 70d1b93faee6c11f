// Stand-in for FirebaseRemoteConfigSettings: the minimum interval between two fetches.
package remoteconfig

import app.storage.ConfigFetcher

class RemoteConfigSettings {
    var minimumFetchIntervalSeconds: Long = ConfigFetcher.defaultFetchInterval
}
