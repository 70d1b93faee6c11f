/*
 * Shows a notification permission prompt whose step text is filled with the notification string.
 * Its allow and cancel buttons are handled by NotifyPermissionClickListener as actions 0 and 1,
 * and the listener is resolved when the dialog is attached.
 */
package app.home

import android.content.Context
import android.os.Bundle
import app.binding.NotifyPermissionBinding
import app.ui.base.BaseDialogFragment
import androidx.viewbinding.ViewBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R

class NotifyPermissionDialog : BaseDialogFragment<NotifyPermissionBinding>() {
    var listener: SettingPermissionDialogListener? = null
    override fun inflateBinding(): ViewBinding {
        return NotifyPermissionBinding.inflate(layoutInflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        // Unlike the dark variant, it reads no fragment arguments, so it can be shown without any.
        binding.tvDes2.text =
            getString(R.string.step_open_permission_setting, getString(R.string.notification))
    }

    override fun setupListeners() {

        binding.btnAllow.setOnClickListener(
            NotifyPermissionClickListener(
                this,
                0
            )
        )
        binding.btnCancel.setOnClickListener(
            NotifyPermissionClickListener(
                this,
                1
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {

            // The parent fragment is tried first. A missing parent makes this cast throw as well,
            // so the host context is tried next. If neither implements the interface, listener
            // stays null.
            listener = getParentFragment() as SettingPermissionDialogListener
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                listener = context as SettingPermissionDialogListener
            } catch (e2: Exception) {
                e2.printStackTrace()
            }

        }

    }
}
