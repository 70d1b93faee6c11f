package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.audio.ViewBindingFragment
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The more-menu of a studio video; its action works on the list's selected video.
 */
class VideoActionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.share))) { _, _ -> shareVideo() }
            .create()

    // Hands the selected video to the system share sheet.
    private fun shareVideo() {
        val video = (parentFragment as? ViewBindingFragment<*>)?.selectedItems?.firstOrNull() as? Video ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("video/*")
            .putExtra(Intent.EXTRA_STREAM, video.uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
    }
}
