/*
 * Shows an edit box seeded with the current file name and, on OK, renames the audio: a file-scheme
 * audio on disk, any other through its content URI. The new name keeps the old folder and
 * extension.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.os.Bundle
import android.provider.MediaStore
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.ui.base.LiveDataHolder
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.io.File

/**
 * Renames the studio audio passed as "arg_audio": the new display name is written to MediaStore
 * (write access was granted before this opens) and the audio list is flagged for a reload.
 */
class AudioEditDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val audio = requireArguments().getParcelable<Audio>("arg_audio")!!
        // nameWithoutExtension drops only the suffix after the last dot, so my.song.mp3 shows as
        // my.song.
        val input = EditText(requireContext()).apply { setText(File(audio.url).nameWithoutExtension) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rename)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ -> rename(audio, input.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * newName arrives trimmed, so input of only spaces counts as empty.
     */
    private fun rename(audio: Audio, newName: String) {
        val context = requireContext()
        val file = File(audio.url)
        // The old extension is always appended: typing clip for /x/a.mp3 targets /x/clip.mp3,
        // while typing clip.mp3 targets /x/clip.mp3.mp3.
        val target = File(file.parentFile, newName + "." + file.extension)
        // An empty name short-circuits before the exists check; either case shows its own message
        // and changes nothing.
        if (newName.isEmpty() || target.exists()) {
            Toast.makeText(context, if (newName.isEmpty()) R.string.please_enter_file_name else R.string.file_name_is_already_exists, Toast.LENGTH_SHORT).show()
            return
        }
        val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, target.name) }
        // Any exception counts as failure and shows the error toast instead of crashing; the
        // resolver path succeeds only when at least one row was updated.
        val updated = try {
            // A file the MediaStore does not hold (read from the folder itself) is renamed on disk.
            if (audio.uri.scheme == "file") file.renameTo(target)
            else context.contentResolver.update(audio.uri, values, null, null) > 0
        } catch (e: Exception) {
            false
        }
        if (updated) {
            // The list reloads at once when it is the parent, else when it is next resumed.
            LiveDataHolder.isRefreshAudios = true
            (parentFragment as? app.ui.audio.AudiosFragment)?.onRefresh()
            Toast.makeText(context, R.string.file_successfully_renamed, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, R.string.error_common, Toast.LENGTH_SHORT).show()
        }
    }
}
