/*
 * Builds an alert with a settings button and a cancel button; cancel only closes the dialog.
 * Settings opens the system overlay-permission page for this package. The result is requested from
 * the parent fragment when there is one, so the parent's onActivityResult sees request code 11.
 * Without a parent, the dialog fragment itself receives the result.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Explains why the floating voice-message window needs the draw-over-apps permission and opens its
 * settings page. The host fragment gets request code 11 back and starts the window if it was
 * granted.
 */
class VoiceMessageDialog : DialogFragment() {
    /**
     * The package: URI opens the page for this app instead of the list of all apps.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.voice_message_overlay_permission)
            .setPositiveButton(R.string.settings) { _, _ ->
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().packageName)
                )
                (parentFragment ?: this).startActivityForResult(intent, 11)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
