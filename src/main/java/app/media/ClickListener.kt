package app.media

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.provider.MediaStore
import android.view.View
import app.util.gone
import app.util.visible
import com.torvozo.videovoicechanger.valsavia.ui.preview.BaseVideoPlayerActivity

/**
 * Buttons of the video player screens; action 0 closes, 1 shares, 2 removes, 3 turns the screen,
 * 4 shows or hides the controls and any other value plays or pauses.
 */
class ClickListener(val activity: BaseVideoPlayerActivity<*>, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onActivityBackPressed()
            1 -> shareVideo(activity, activity.videoPath)
            2 -> activity.onVideoPathSet(activity.videoPath)
            3 -> {
                // The screen handles the rotation itself (onConfigurationChanged swaps the icon).
                activity.requestedOrientation =
                    if (activity.orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            4 -> {
                val controller = activity.playerBinding.layoutController
                if (controller.visibility == View.VISIBLE) controller.gone() else controller.visible()
            }
            else -> activity.mediaPreviewManager.togglePlayPause()
        }
    }

    companion object {
        /**
         * Shares the file through its MediaStore entry, since the app has no file provider; a file
         * MediaStore does not know, or no app to take it, leaves the screen as it is.
         */
        fun shareVideo(activity: Activity, videoPath: String) {
            try {
                val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                activity.contentResolver.query(
                    collection, arrayOf(MediaStore.Video.Media._ID),
                    MediaStore.Video.Media.DATA + "=?", arrayOf(videoPath), null
                )?.use { cursor ->
                    if (!cursor.moveToFirst()) return
                    val uri = ContentUris.withAppendedId(collection, cursor.getLong(0))
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "video/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    activity.startActivity(Intent.createChooser(intent, null))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
