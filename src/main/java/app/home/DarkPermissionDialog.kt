/*
 * Shows a permission prompt whose title, permission name and description come from the fragment
 * arguments. Its allow and cancel buttons go to DarkPermissionClickListener as actions 0 and 1.
 * The listener those buttons report to is chosen once, in onAttach.
 */
package app.home

import android.content.Context
import android.os.Bundle
import app.binding.DarkPermissionBinding
import app.ui.base.BaseDialogFragment
import androidx.viewbinding.ViewBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R

class DarkPermissionDialog : BaseDialogFragment<DarkPermissionBinding>() {
    var listener: SettingPermissionDialogListener? = null
    var title: String = ""
    var permission: String = ""
    var description: String = ""

    override fun inflateBinding(): ViewBinding {
        return DarkPermissionBinding.inflate(layoutInflater)
    }

    override fun setupData(savedInstanceState: Bundle?) {
        // requireArguments and each !! throw if the arguments are absent or any of arg_title,
        // arg_permission or arg_des is missing.
        title = requireArguments().getString("arg_title")!!
        permission = requireArguments().getString("arg_permission")!!
        description = requireArguments().getString("arg_des")!!
        binding.tvTitle.text = title
        binding.tvDes.text = description
        binding.tvDes2.text = getString(R.string.step_open_permission_setting, permission)
    }

    override fun setupListeners() {
        binding.btnAllow.setOnClickListener(DarkPermissionClickListener(this, 0))
        binding.btnCancel.setOnClickListener(DarkPermissionClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            val fragment = parentFragment
            // The parent fragment is preferred over the host. With no parent, casting null throws
            // too, so the context cast is tried next. If both fail, listener stays null and cancel
            // only dismisses.
            listener = fragment as SettingPermissionDialogListener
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
