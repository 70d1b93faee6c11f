// Stand-in for the step of FirebaseRemoteConfig.fetchAndActivate() that activates after a successful fetch.
package remoteconfig

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

class ConfigActivationListener(private val remoteConfig: RemoteConfig) : SuccessContinuation<Void?, Boolean> {
    override fun then(unused: Void?): Task<Boolean> = remoteConfig.activate()
}
