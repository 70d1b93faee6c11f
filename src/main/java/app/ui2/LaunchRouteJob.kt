/*
 * Picks the first screen after launch. A "static" shortcut opens the uninstall screen, and a first
 * launch opens the language screen. Otherwise it deletes the files directory, then opens either
 * the permission screen or home.
 */
package app.ui2

import android.content.Intent
import app.navigation.NavigationHelper
import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.GrantPermissionActivity
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.UninstallActivity
import java.io.File

class LaunchRouteJob(val activity: LaunchActivity) {
    fun run() {
        val launchActivity: LaunchActivity = activity
        if (launchActivity.intent.getStringExtra("shortcut_id") == "static") {
            launchActivity.startActivity(Intent(launchActivity, UninstallActivity::class.java))
        } else if (launchActivity.sharePref.prefs.getBoolean("is_first_time_open_app", true)) {
            launchActivity.startActivity(NavigationHelper.createLanguageIntent(launchActivity, true))
        } else {
            val filesPath = (launchActivity.viewModel.value as LaunchViewModel).storageRepository
            val absolutePath = launchActivity.filesDir.absolutePath
            filesPath.javaClass
            // Deletion exceptions are only printed, and routing goes on.
            try {
                val file = File(absolutePath)
                if (file.isDirectory()) {
                    file.deleteRecursively()
                } else {
                    file.deleteOnExit()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // All three permissions must be held to skip straight home; missing any of them opens
            // GrantPermissionActivity.
            if (launchActivity.sharePref.prefs.getBoolean("show_permission_screen", true)) {
                if (launchActivity.permissionManager.hasPermission("android.permission.RECORD_AUDIO")) {
                    if (launchActivity.permissionManager.hasStoragePermission()) {
                        if (launchActivity.permissionManager.hasNotificationPermission()) {
                            LaunchActivity.openHomeScreen(launchActivity)
                            launchActivity.finish()
                            // Returns early because finish was already called.
                            return
                        }
                    }
                }
                launchActivity.startActivity(Intent(launchActivity, GrantPermissionActivity::class.java))
            } else {
                LaunchActivity.openHomeScreen(launchActivity)
            }
        }
        // Every other path finishes the launch activity after starting the next screen.
        launchActivity.finish()
    }
}
