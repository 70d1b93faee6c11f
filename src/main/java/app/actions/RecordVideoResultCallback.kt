/*
 * Handles an ActivityResult for RecordVideoActivity. On RESULT_OK (-1) with an arg_video_result
 * path, it stores that path in savedFilterName and runs RecordActionFunction mode 2 through
 * executeWithAd. When the path is missing, it shows an error toast instead.
 */
package app.actions

import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity

class RecordVideoResultCallback(val activity: RecordVideoActivity) :
    androidx.activity.result.ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(value: ActivityResult) {
        val result = value
        // Cancelled results and a null data intent are ignored silently.
        if (result.resultCode == -1) {
            result.data?.let { data ->
                val path = data.getStringExtra("arg_video_result")
                activity.run {
                    if (path != null) {
                        // The picked video goes on to the effect screen the same way a recorded one does.
                        savedFilterName = path
                        executeWithAd(RecordActionFunction(this, 2))
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
