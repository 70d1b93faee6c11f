/*
 * Receives the results of the delete and rename launchers that AudioDeleteFragment registers, with
 * mode choosing the branch. A confirmed delete (mode 0) calls onDeleteFinished and then posts a
 * success toast through X_2.e(owner).b. Any other mode, on success, opens a FileNameViewModel
 * dialog for the first selected audio. Cancelled results do nothing in either branch.
 */
package valsavia.ui.files

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.X_2
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import dialogs.FileNameViewModel

class ResultHandler internal constructor(
    private val owner: AudioDeleteFragment<*>?,
    private val mode: Int
) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                // -1 is Activity.RESULT_OK, so only a granted request counts as success.
                if (result.resultCode == -1) {
                    owner!!.onDeleteFinished()
                    X_2.e(owner).b {
                        val context: Context = owner.requireContext()
                        Toast.makeText(
                            context,
                            context.getString(R.string.delete_file_success),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }

            else -> {
                if (result.resultCode == -1) {
                    // An empty selection leaves nothing to rename, so no dialog opens.
                    if (owner!!.selectedAudios.isEmpty()) {
                        return
                    }
                    val audio: Audio = owner.selectedAudios.get(0)
                    val dialog = FileNameViewModel()
                    // The dialog receives the audio under the key arg_audio.
                    dialog.arguments = androidx.core.os.bundleOf(
                        Pair("arg_audio", audio)
                    )
                    dialog.show(
                        owner.childFragmentManager,
                        FileNameViewModel::class.java.getSimpleName()
                    )
                }
            }
        }
    }
}
