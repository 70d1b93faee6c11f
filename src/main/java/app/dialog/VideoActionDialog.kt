package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.audio.ViewBindingFragment
import app.util.CommonUtils
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.io.File

/**
 * The more-menu of a studio video; its actions (share, delete) work on the list's selected video.
 */
class VideoActionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.share), getString(R.string.delete))) { _, which ->
                if (which == 0) shareVideo() else deleteVideo()
            }
            .create()

    // Hands the selected video to the system share sheet.
    private fun shareVideo() {
        val video = (parentFragment as? ViewBindingFragment<*>)?.selectedItems?.firstOrNull() as? Video ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("video/*")
            .putExtra(Intent.EXTRA_STREAM, CommonUtils.shareableUri(requireContext(), video.uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
    }

    // Removes the selected video (a file read from the output folder has no MediaStore row, so it
    // goes from disk); the list then reports it and reloads.
    private fun deleteVideo() {
        val host = parentFragment as? ViewBindingFragment<*> ?: return
        val video = host.selectedItems.firstOrNull() as? Video ?: return
        if (video.uri.scheme == ContentResolver.SCHEME_FILE) File(video.url).delete()
        else requireContext().contentResolver.delete(video.uri, null, null)
        host.onDeleteSuccess()
    }
}
