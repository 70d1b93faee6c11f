/*
 * Handles results from the home fragment's launchers, one branch per case index. Every denial
 * except case 9 records the interrupted flow in viewModel.navigator and then shows a rationale
 * dialog. A grant continues the flow, often by requesting the next permission in a chain: camera,
 * then microphone, then recording permissions. Case 1 and the else case read an ActivityResult.
 * Every other case casts the result to Boolean and throws if the launcher delivers another type.
 */
package app.home

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.voicechanger.audioeffect.editor.funnyvoice.R

/** Result callback shared by the fragment's launchers; [caseIndex] selects which launcher it serves. */
internal class HomePermissionCallback(
    private val host: HomeFragment,
    private val caseIndex: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0: on grant, clears the pending navigator and opens video selection
                // (navigation case 6).
                val isGranted = result as Boolean
                if (isGranted) {
                    host.viewModel.fetchAds()
                    host.viewModel.navigator = null
                    host.action(HomeNavigationAction(host, 6))
                } else {
                    host.viewModel.navigator = GarsaTecStatus.CREATE_NEW_PROJECT
                    host.showStoragePermissionDialog()
                }
            }
            1 -> {
                val record = result as ActivityResult
                // Case 1: only an OK result with data is used. A cancel or null data ends
                // silently, and OK data without the path shows a toast.
                if (record.resultCode == Activity.RESULT_OK) {
                    val data = record.data
                    if (data != null) {
                        val result = data.getStringExtra("arg_video_record_result")
                        if (result != null) {
                            // HomeVideoEffectAction case 0 passes itself through host.action
                            // before starting the effect screen with this path.
                            host.action(HomeVideoEffectAction(host, result, 0))
                        } else {
                            Toast.makeText(
                                host.requireContext(),
                                host.getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                }
            }
            2 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    // Case 2: even after this grant, audio selection opens only when
                    // requestStoragePermission, given the storage launcher, returns true.
                    if (host.permissionManager.requestStoragePermission(host.storagePermissionLauncher)) {
                        host.action(HomeNavigationAction(host, 1))
                    }
                } else {
                    host.viewModel.navigator = GarsaTecStatus.OPEN_AUDIO
                    host.showStoragePermissionDialog()
                }
            }
            3 -> {
                val isGranted = result as Boolean
                // Cases 3 and 4 share one grant sequence: refresh, ask for notifications, then
                // fetch plans. Case 4 also clears navigator and fetches ads first.
                if (isGranted) {
                    Log.d("naoh", ": openMyAudioAudiosPermissionLauncher isGranted")
                    host.refreshAfterPermission()
                    host.requestNotificationPermission()
                    host.viewModel.fetchPlans()
                } else {
                    Log.d("naoh", ": openMyAudioAudiosPermissionLauncher")
                    host.viewModel.navigator = GarsaTecStatus.OPEN_MY_AUDIO
                    host.showStoragePermissionDialog()
                }
            }
            4 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    host.viewModel.apply {
                        navigator = null
                        fetchAds()
                    }
                    host.refreshAfterPermission()
                    host.requestNotificationPermission()
                    host.viewModel.fetchPlans()
                } else {
                    host.viewModel.navigator = GarsaTecStatus.SORT_VIDEOS
                    host.showStoragePermissionDialog()
                }
            }
            5 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    // Case 5 is the camera result. A grant moves on to the microphone, and
                    // recording permissions are requested only when requestRecordAudioPermission
                    // returns true.
                    if (host.permissionManager.requestRecordAudioPermission(host.audioPermissionLauncher)) {
                        host.requestRecordingPermissions()
                    }
                } else {
                    host.viewModel.navigator = GarsaTecStatus.CAMERA
                    val title = host.getString(R.string.read_camera_per)
                    val cancel = host.getString(R.string.camera)
                    val positive = host.getString(R.string.des_camera_per)
                    host.showPermissionDialog(title, cancel, positive)
                }
            }
            6 -> {
                if (result as Boolean) {
                    // Case 6: a microphone grant for video recording calls
                    // requestRecordingPermissions again.
                    host.requestRecordingPermissions()
                } else {
                    host.viewModel.navigator = GarsaTecStatus.RECORD_AUDIO_FOR_RECORDING_VIDEO
                    val title = host.getString(R.string.microphone_per)
                    val cancel = host.getString(R.string.microphone)
                    val positive = host.getString(R.string.des_micro_per)
                    host.showPermissionDialog(title, cancel, positive)
                }
            }
            7 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    // Case 7: a microphone grant moves on to the floating permission request, the
                    // same request HomeClickListener case 4 makes.
                    host.requestFloatingPermission()
                } else {
                    host.viewModel.navigator = GarsaTecStatus.RECORD_AUDIO
                    val string = host.getString(R.string.microphone_per)
                    val cancel = host.getString(R.string.microphone)
                    val positive = host.getString(R.string.des_micro_per)
                    host.showPermissionDialog(string, cancel, positive)
                }
            }
            8 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    // Case 8: a write-storage grant also re-enters requestRecordingPermissions.
                    // The denial dialog below uses the same string for its title and cancel text.
                    host.requestRecordingPermissions()
                } else {
                    host.viewModel.navigator = GarsaTecStatus.WRITE_STORAGE
                    val title = host.getString(R.string.write_media_permission)
                    val cancel = host.getString(R.string.write_media_permission)
                    val positive = host.getString(R.string.des_write_storage)
                    host.showPermissionDialog(title, cancel, positive)
                }
            }
            9 -> {
                val isGranted = result as Boolean
                // Case 9 does nothing on grant. A denial shows NotifyPermissionDialog and leaves
                // navigator unchanged.
                if (!isGranted) {
                    val notifyPermissionDialog = NotifyPermissionDialog()
                    notifyPermissionDialog.show(
                        host.childFragmentManager,
                        NotifyPermissionDialog::class.java.name
                    )
                }
            }
            else -> {
                // This bare cast smart-casts result to ActivityResult for the lines below and
                // throws if it is another type.
                result as ActivityResult
                if (result.resultCode != Activity.RESULT_OK) {
                    // Any result other than RESULT_OK, such as a cancel, sets updateDialogShown.
                    host.updateDialogShown = true
                }
            }
        }
    }
}
