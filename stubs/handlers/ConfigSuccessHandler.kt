// Stand-in for the step of FirebaseRemoteConfig.setDefaultsAsync() that drops the stored container and answers Task<Void>.
package handlers

import app.storage.ConfigDefaults
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigSuccessHandler(val kind: Int) : SuccessContinuation<ConfigDefaults?, Void?> {
    override fun then(stored: ConfigDefaults?): Task<Void?> = Tasks.forResult(null)
}
