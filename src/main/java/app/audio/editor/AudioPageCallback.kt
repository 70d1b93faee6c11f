/*
 * Serves AudioFragment in two roles: as the tab configuration strategy it names each tab from the
 * matching page, and as the permission result callback it either loads the root directory or shows
 * a settings dialog that explains the denied permission.
 */
package app.audio.editor

import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.home.SettingPermissionDialog

class AudioPageCallback(private val fragment: AudioFragment) :
    TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Boolean> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes fragment.pages, so pages must be filled before the mediator attaches;
        // position 3 gives the AlbumsFragment title.
        val title = fragment.getString(fragment.pages[position].getTitleRes())
        tab.text = title
    }

    override fun onActivityResult(granted: Boolean) {
        Log.d("hehehehe", ": audio$granted")
        if (granted) {
            fragment.secondaryViewModelStore.value.loadRootDirectory()
        } else {
            // API 33 and up gets the video strings, API 30 to 32 the files strings, and API 29 or
            // lower uses the storage string for both title and permission name.
            val (titleResId, permissionNameResId, permissionDescriptionResId) = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Triple(
                    R.string.read_video_title,
                    R.string.videos_and_photos,
                    R.string.des_read_videos
                )
                Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> Triple(
                    R.string.read_files_title,
                    R.string.files_and_media,
                    R.string.des_read_files
                )
                else -> Triple(
                    R.string.storage,
                    R.string.storage,
                    R.string.des_read_files
                )
            }
            // Shown on the fragment's child fragment manager, tagged with the dialog's class name.
            SettingPermissionDialog().apply {
                arguments = bundleOf(
                    Pair("arg_title", fragment.getString(titleResId)),
                    Pair("arg_permission", fragment.getString(permissionNameResId)),
                    Pair("arg_des", fragment.getString(permissionDescriptionResId))
                )
            }.also { dialog ->
                dialog.show(
                    fragment.childFragmentManager,
                    SettingPermissionDialog::class.java.name
                )
            }
        }
    }
}
