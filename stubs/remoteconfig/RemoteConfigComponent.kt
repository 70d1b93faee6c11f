// Stand-in for Firebase's RemoteConfigComponent: creates and keeps the default Remote Config instance.
package remoteconfig

import android.content.Context

class RemoteConfigComponent(private val context: Context) {
    private var instance: RemoteConfig? = null

    @Synchronized
    fun defaultInstance(): RemoteConfig = instance ?: RemoteConfig(context).also { instance = it }
}
