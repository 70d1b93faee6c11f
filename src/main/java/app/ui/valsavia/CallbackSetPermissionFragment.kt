/*
 * Fills the permission dialog's texts in setupData and wires its two buttons in setupListeners.
 * Both are hooks of BaseDialogFragment, which also uses the binding that inflateBinding creates.
 * The dialog keeps no state of its own, and either button dismisses it.
 */
package app.ui.valsavia

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.binding.DarkPermissionBinding
import app.home.openAppSettings
import app.ui.base.BaseDialogFragment
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Shown by the video picker when the storage permission is still missing after the system
 * request: explains the file-and-media permission and opens this app's settings page.
 */
class CallbackSetPermissionFragment : BaseDialogFragment<DarkPermissionBinding>() {

    override fun inflateBinding(): ViewBinding = DarkPermissionBinding.inflate(layoutInflater)

    override fun setupData(savedInstanceState: Bundle?) {
        val permission = getString(R.string.file_and_media_permission)
        binding.tvTitle.text = getString(R.string.grant_permission)
        binding.tvDes.text = permission
        // The permission name is formatted into the step text, so this string resource needs
        // exactly one placeholder.
        binding.tvDes2.text = getString(R.string.step_open_permission_setting, permission)
    }

    override fun setupListeners() {
        binding.btnAllow.setOnClickListener {
            // Settings opens as a separate screen, and the dialog closes itself right after.
            requireContext().openAppSettings()
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }
}
