/*
 * Groups the home screen's click handlers, LiveData observers and update-info handlers into one
 * function type, and caseIndex picks the branch for each instance. Click branches ask HomeFragment
 * for a permission and navigate only when the request returns true. Update-info branches read an
 * AppUpdateInfo and may start the immediate update through the fragment's launcher and update
 * manager. Observer branches toggle the tabs, end the loading state, fill the ad slot or show the
 * purchase toast once.
 */
package app.home

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.voicechanger.audioeffect.editor.funnyvoice.R
import kotlinx.coroutines.launch

/**
 * The home screen's clicks, observers and update-info handlers; [caseIndex] picks one. Clicks: 1
 * camera, 2 video to audio, 3 text to speech, 11 voice message, 13 new project. Update info: 0 on
 * resume, 4 from the daily check, 12 from the upgrade dialog. Observers: 5 introduction, 6 native
 * ad loaded, 7 selected studio tab, 8 videos, 9 audios, 10 purchase result.
 */
internal class HomeCallback(
    private val host: HomeFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            // An update the user already started keeps going when home comes back.
            0 -> {
                val info = value as AppUpdateInfo
                // Any other availability does nothing here, since the daily check in case 4
                // decides about new updates.
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startUpdate(info)
                }
            }
            1 -> host.requestRecordingPermissions()
            // Action 6 runs only when the permission call returns true.
            2 -> if (host.permissionManager.requestVideoPermission(host.storagePermissionLauncher)) {
                host.action(HomeNavigationAction(host, 6))
            }
            3 -> host.action(HomeNavigationAction(host, 4))
            4 -> {
                val info = value as AppUpdateInfo
                // The check is marked finished before the result is used, so the dialog coroutine
                // sees the final state.
                host.updateChecking = false
                // Both conditions are required: an update that allows only the flexible type, for
                // example, leaves this false.
                host.isUpdateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                // Launched in the fragment's lifecycleScope, so the dialog step is cancelled if
                // the fragment is destroyed first.
                host.lifecycleScope.launch { HomeDialogCoroutine(host) }
            }
            // The home layout has no introduction banner: nothing to show.
            5 -> Unit
            // A native ad came in: fill the home slot with it.
            6 -> host.loadNativeAd()
            // Tab 1 shows the studio audios (btnMyAudio, the export's "tab_export"), tab 0 the videos.
            7 -> {
                // Only the Int 0 selects videos, and any other value, including null, shows the
                // audios.
                val videosTab = value == 0
                host.binding.frameAudios.visibility = if (videosTab) android.view.View.GONE else android.view.View.VISIBLE
                host.binding.frameVideos.visibility = if (videosTab) android.view.View.VISIBLE else android.view.View.GONE
                host.binding.btnMyAudio.isSelected = !videosTab
                host.binding.btnMyVideo.isSelected = videosTab
            }
            // The studio lists observe the same live data themselves; home only ends its loading.
            8, 9 -> host.viewModel.loadingState.value = false
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val result = (value as SingleEvent<Result<String>>).getContentIfNotHandled() ?: return
                val message = if (result.isSuccess) R.string.purchase_success else R.string.something_went_wrong
                Toast.makeText(host.requireContext(), host.getString(message), Toast.LENGTH_SHORT).show()
            }
            11 -> host.requestStoragePermission()
            12 -> startUpdate(value as AppUpdateInfo)
            else -> if (host.permissionManager.requestAudioPermission(host.overlayPermissionLauncher)) {
                host.action(HomeNavigationAction(host, 0))
            }
        }
    }

    // The store's update screen; its result comes back to the launcher's callback (case 10 there).
    private fun startUpdate(info: AppUpdateInfo) {
        // Uses the IMMEDIATE type, the same type case 4 requires before it marks an update
        // available.
        host.appUpdateManager.startUpdateFlowForResult(
            info,
            host.mediaPickerLauncher,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
        )
    }
}
