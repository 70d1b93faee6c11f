/*
 * Handles the result of a launched activity in one of two modes. Mode 0 deletes the activity's
 * selected items after an OK result. Any other mode, after an OK result, shows an AudioEditDialog
 * for the first audio in the activity's list.
 */
package app.ui.base

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.dialog.AudioEditDialog as FileNameViewModel
import kotlinx.coroutines.launch
import app.util.AppHelpers
import com.torvozo.videovoicechanger.valsavia.base.base.BaseAudioActivity

class AudioResultHandler(private val activity: BaseAudioActivity<*>,
                         private val mode: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any mode other than 0 takes the dialog branch; non-OK results do nothing in both
        // branches.
        if (mode == 0) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.deleteSelected()
            }
        } else {
            if (result.resultCode == Activity.RESULT_OK) {
                // An empty list means no dialog is shown.
                if (activity.audioList.isNotEmpty()) {
                    activity.lifecycleScope.launch {
                        val audio = activity.audioList[0]
                        val currentNameDialog = FileNameViewModel().apply {
                            // The dialog receives the audio under the "arg_audio" key.
                            arguments = androidx.core.os.bundleOf("arg_audio" to audio)
                        }
                        // The class's simple name is the tag, so BaseDialogFragment's show adds at
                        // most one such dialog at a time.
                        currentNameDialog.show(activity.supportFragmentManager, FileNameViewModel::class.java.simpleName)
                    }
                }
            }
        }
    }
}
