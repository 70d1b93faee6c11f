package app.actions

import android.widget.Toast
import androidx.activity.result.ActivityResult
import app.ui.ResultListener
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity

class RecordVideoResultCallback(val activity: RecordVideoActivity) :
    ResultListener, androidx.activity.result.ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(value: ActivityResult) {
        val result = value
        // -1 is Activity.RESULT_OK; cancelled results and null data are ignored.
        if (result.resultCode == -1) {
            result.data?.let { data ->
                val path = data.getStringExtra("arg_video_result")
                activity.run {
                    // A missing path is reported by a toast instead of opening the loading step.
                    if (path != null) {
                        executeWithAd(LoadingDialogFragment(0, this, path))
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
