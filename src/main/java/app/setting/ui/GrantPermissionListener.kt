/*
 * Applies the outcome of a permission request to one switch on the grant screen, chosen by action.
 * A granted result leaves the switch checked and disabled so the user can't turn it back off from
 * here; a refused result unchecks and re-enables it and opens an explanation sheet.
 */
package app.setting.ui

import androidx.activity.result.ActivityResultCallback

import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.setting.GrantPermissionActivity

/**
 * Permission result callback for GrantPermissionActivity.
 * [action] selects which permission switch is updated with the Boolean result.
 */
class GrantPermissionListener(
    private val activity: GrantPermissionActivity,
    private val action: Int
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        val granted = isGranted
        // Action 0 drives swFile, 1 drives swReadVideo and every other value drives swMicro.
        when (action) {
            0 -> {
                if (granted) {
                    activity.binding.swFile.isChecked = true
                    activity.binding.swFile.isEnabled = false
                } else {
                    activity.binding.swFile.isChecked = false
                    activity.binding.swFile.isEnabled = true
                    // Both storage switches share the same storage sheet, so a refusal on either
                    // opens identical content.
                    activity.showStoragePermissionSheet()
                }
            }
            1 -> {
                if (granted) {
                    activity.binding.swReadVideo.isChecked = true
                    activity.binding.swReadVideo.isEnabled = false
                } else {
                    activity.binding.swReadVideo.isChecked = false
                    activity.binding.swReadVideo.isEnabled = true
                    activity.showStoragePermissionSheet()
                }
            }
            else -> {
                if (granted) {
                    activity.binding.swMicro.isChecked = true
                    activity.binding.swMicro.isEnabled = false
                } else {
                    activity.binding.swMicro.isChecked = false
                    activity.binding.swMicro.isEnabled = true
                    // The microphone case builds its sheet from three string resources instead of
                    // using the storage sheet.
                    activity.showPermissionSheet(
                        activity.getString(R.string.microphone_per),
                        activity.getString(R.string.microphone),
                        activity.getString(R.string.des_micro_per)
                    )
                }
            }
        }
    }
}
