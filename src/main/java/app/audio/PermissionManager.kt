/*
 * Checks and requests runtime permissions for one activity, choosing the permission string by
 * Android version: media reads use READ_MEDIA_AUDIO or READ_MEDIA_VIDEO from Android 13 (TIRAMISU)
 * and READ_EXTERNAL_STORAGE before it. Each request method checks first and returns true when
 * nothing is needed. Otherwise it launches the caller's launcher and returns false, so the grant
 * arrives later through that launcher's callback, not through the return value. The class is a
 * lifecycle observer, but its callbacks do nothing.
 */
package app.audio

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.content.ContextCompat

class PermissionManager(val activity: AppCompatActivity) : DefaultLifecycleObserver {

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    // The camera screen needs both the camera and the microphone.
    fun hasAllPermissions(): Boolean =
        hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.RECORD_AUDIO)

    fun hasAudioPermission(): Boolean {
        val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_AUDIO
        else
            Manifest.permission.READ_EXTERNAL_STORAGE
        return hasPermission(perm)
    }

    fun hasVideoPermission(): Boolean {
        val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_VIDEO
        else
            Manifest.permission.READ_EXTERNAL_STORAGE
        return hasPermission(perm)
    }

    fun hasNotificationPermission(): Boolean {
        // Below Android 13 notifications need no runtime grant, so this is true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                hasPermission(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Above Android 10 (Q) write access is reported as granted without a check; only Q and older
     * test WRITE_EXTERNAL_STORAGE.
     */
    fun hasStoragePermission(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ||
            hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun requestAudioPermission(requestPermissionLauncher: ActivityResultLauncher<String>): Boolean {
        if (hasAudioPermission()) return true
        val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_AUDIO
        else
            Manifest.permission.READ_EXTERNAL_STORAGE
        requestPermissionLauncher.launch(perm)
        return false
    }

    fun requestVideoPermission(requestPermissionLauncher: ActivityResultLauncher<String>): Boolean {
        if (hasVideoPermission()) return true
        val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_VIDEO
        else
            Manifest.permission.READ_EXTERNAL_STORAGE
        requestPermissionLauncher.launch(perm)
        return false
    }

    /**
     * Returns nothing. On Android 13+ without the grant it launches the request; on any other
     * version, or when the grant is already held, it does nothing.
     */
    fun requestNotificationPermission(requestPermissionLauncher: ActivityResultLauncher<String>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    fun requestRecordAudioPermission(requestPermissionLauncher: ActivityResultLauncher<String>): Boolean {
        if (hasPermission(Manifest.permission.RECORD_AUDIO)) return true
        requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        return false
    }

    fun requestStoragePermission(requestPermissionLauncher: ActivityResultLauncher<String>): Boolean {
        // Matches hasStoragePermission: above Q nothing is requested and true is returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) return true
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) return true
        requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return false
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}
