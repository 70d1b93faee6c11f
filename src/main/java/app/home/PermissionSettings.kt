/*
 * Opens the system settings so the user can grant a permission they denied earlier.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

// The settings-permission dialog the screens show (title, permission and description arguments);
// DarkPermissionDialog is that dialog.
typealias SettingPermissionDialog = DarkPermissionDialog

// Opens this app's page in the system settings, where the user can grant a denied permission.
fun Context.openAppSettings() {
    // The package URI points the settings screen at this app's own details page.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    // NEW_TASK is needed so the intent can start from a context that is not an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
