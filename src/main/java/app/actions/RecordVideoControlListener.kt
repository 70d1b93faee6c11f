/*
 * Dispatches RecordVideoActivity's control buttons by mode. The actions are toggling cameraState
 * after releasing the camera, showing the CutSeekListener or CameraFilterDialog dialogs, launching
 * SelectVideoActivity, going back, starting or stopping a recording, and toggling the flash.
 * Recording state lives in the activity's isAlbumOpen, cameraRecorder and savedFilterName, which
 * mode 5 and RecordVideoClickListener both read and change.
 */
package app.actions

import android.content.Intent
import android.os.Handler
import android.view.View
import app.task.RunnableTask
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity
import java.io.File

class RecordVideoControlListener(val activity: RecordVideoActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.run {
                    releaseCamera()
                    // cameraState alternates between 1 and 2: a 2 becomes 1, and any other value,
                    // such as 1 or 0, becomes 2.
                    cameraState = if (cameraState == 2) 1 else 2
                    isRecording = true
                }
            }

            1 -> {
                activity.run {
                    CutSeekListener().show(supportFragmentManager, null)
                }
            }

            2 -> {
                activity.run {
                    permissionLauncher.launch(
                        Intent(activity, SelectVideoActivity::class.java).apply {
                            // The extra flag lets SelectVideoActivity know it was opened from this
                            // screen.
                            putExtra("extra_from_record_video_activity", true)
                        }
                    )
                }
            }

            3 -> {
                activity.run {
                    onActivityBackPressed()
                }
            }

            4 -> {
                activity.run {
                    CameraFilterDialog().show(supportFragmentManager, null)
                }
            }

            5 -> {
                activity.run {
                    // Mode 5 is a toggle. With isAlbumOpen set it stops cameraRecorder; otherwise
                    // it starts a new recording. The flag is flipped afterwards in both cases.
                    if (isAlbumOpen) {
                        cameraRecorder?.stop()
                    } else {
                        recordStartTime = System.currentTimeMillis()
                        val path = filesDir.absolutePath
                        // The new file goes in the app's internal filesDir, named with the current
                        // millisecond time plus .mp4.
                        val fileName = System.currentTimeMillis().toString() + ".mp4"
                        val newFile = File(path, fileName)
                        // The output path is kept in savedFilterName so later steps can find the
                        // recorded file.
                        savedFilterName = newFile.absolutePath
                        val recorder = cameraRecorder
                        // Start recording into the new file unless it is already running
                        if (recorder != null && !recorder.started) {
                            // The start is posted to the current thread's Handler rather than run
                            // inline. started is set right away, so a second tap before the task
                            // runs does not post it again.
                            Handler().post(RunnableTask(5, recorder, savedFilterName))
                            recorder.started = true
                        }
                    }
                    isAlbumOpen = !isAlbumOpen
                    binding.btnRecordVideo.isSelected = isAlbumOpen
                }
            }

            else -> {
                activity.run {
                    // Nothing happens without a recorder. Without flashSupport no message is sent,
                    // yet isCameraPaused and the flash button still flip.
                    cameraRecorder?.let { recorder ->
                        val flash = recorder.flashSupport
                        if (flash) {
                            if (flash) {
                                recorder.cameraHandler?.let { it.sendMessage(it.obtainMessage(4)) }
                            }
                            recorder.cameraHandler?.let { it.sendMessage(it.obtainMessage(5)) }
                        }
                        isCameraPaused = !isCameraPaused
                        binding.btnCameraFlash.isSelected = isCameraPaused
                    }
                }
            }
        }
    }
}
