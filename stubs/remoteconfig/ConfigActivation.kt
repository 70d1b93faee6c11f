// Stand-in for the step of FirebaseRemoteConfig.fetch() that turns the fetch result into Task<Void>.
package remoteconfig

import app.storage.ConfigDefaults
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigActivation(val kind: Int) : SuccessContinuation<ConfigDefaults?, Void?> {
    override fun then(fetched: ConfigDefaults?): Task<Void?> = Tasks.forResult(null)
}
