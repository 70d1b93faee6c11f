/*
 * Connects each permission switch to PermissionManager. The mode fixed at construction picks both
 * the request method and the matching launcher of GrantPermissionActivity, and only a switch
 * turned on starts a request. This listener never moves the switch back itself.
 */
package callbacks

import android.widget.CompoundButton
import com.torvozo.videovoicechanger.valsavia.ui.setting.GrantPermissionActivity

/**
 * Switches of the grant-permission screen: 0 files (audio on Android 13+), 1 videos, any other
 * value the microphone. Turning one on asks for its permission; the answer comes back through
 * the matching launcher's GrantPermissionListener.
 */
class PermissionSwitchListener(val activity: GrantPermissionActivity, val mode: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Turning a switch off asks nothing; onResume checks it again while the permission is held.
        if (!isChecked) return
        val manager = activity.permissionManager
        // Any mode other than 0 or 1, negative values included, requests the microphone.
        when (mode) {
            0 -> manager.requestAudioPermission(activity.filePermissionLauncher)
            1 -> manager.requestVideoPermission(activity.videoPermissionLauncher)
            else -> manager.requestRecordAudioPermission(activity.audioPermissionLauncher)
        }
    }
}
