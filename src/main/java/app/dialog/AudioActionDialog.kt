/*
 * Builds a plain list dialog from label and action pairs chosen by the host's type; tapping item
 * which runs the action at that same index.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import audio.RewardedAdHolder
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The more-menu of an audio, offering what its host does: the studio list (parent fragment) renames
 * its selected audio; the preview screen (no parent fragment) renames, shares or deletes the audio
 * it shows.
 */
class AudioActionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent fragment is used over the activity when both exist; a host implementing both
        // interfaces gets the three-item menu, since RewardedAdHolder is tested first, and a host
        // of neither type gets a dialog with no items.
        val actions: List<Pair<Int, () -> Unit>> = when (val host = parentFragment ?: requireActivity()) {
            is RewardedAdHolder -> listOf(R.string.rename to host::renameAudio, R.string.share to host::shareAudio, R.string.delete to host::deleteAudio)
            is AudioActionListener -> listOf(R.string.rename to host::openAudio)
            else -> emptyList()
        }
        return AlertDialog.Builder(requireContext())
            .setItems(actions.map { getString(it.first) }.toTypedArray()) { _, which -> actions[which].second() }
            .create()
    }
}
