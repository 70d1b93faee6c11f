/*
 * onComplete never reads the task it is given: it copies seven remote values into one preference
 * file in a single edit, then starts introducerSyncCoroutine with the app and the remote config.
 */
package app.core

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.torvozo.videovoicechanger.valsavia.ui.App
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfig

/**
 * Completion of App's remote config fetch and activate. The ad tuning values and Home's update
 * switch are copied into "shared_preferences_app", where the ad managers and Home read them,
 * whether or not the fetch succeeded: without fetched values they are the bundled defaults. Then
 * the introducer sync starts.
 */
class ConfigFetchListener(val kind: Int, val app: App, val remoteConfig: RemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // One editor collects all seven puts and apply publishes them together in memory, writing
        // to disk asynchronously, so a reader never sees part of the set; toInt keeps the low 32
        // bits, so a remote long outside Int range would wrap.
        app.getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE).edit()
            .putBoolean("inter_splash_on_off", remoteConfig.getBoolean("inter_splash_on_off"))
            .putLong("min_time_gap_key", remoteConfig.getLong("min_time_gap_key"))
            .putLong("max_time_gap_key", remoteConfig.getLong("max_time_gap_key"))
            // Read back with getInt.
            .putInt("ignore_gap_time_reload_number", remoteConfig.getLong("ignore_gap_time_reload_number").toInt())
            .putBoolean("monetization_key", remoteConfig.getBoolean("monetization_key"))
            .putInt("number_native_need_load_key", remoteConfig.getLong("number_native_need_load_key").toInt())
            // Home's store check for a newer version (remote.UpdateFlags).
            .putBoolean("is_upgrade_app", remoteConfig.getBoolean("is_upgrade_app"))
            .apply()
        // The process scope outlives the activities, so the sync is not cut short by a screen change.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // lifecycleScope runs on the main dispatcher, so a long sync has to suspend rather
            // than block, or it holds up the main thread.
            introducerSyncCoroutine(app, remoteConfig)
        }
    }
}
