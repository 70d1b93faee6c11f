/*
 * Builds an explicit Intent carrying the path under the extra key the screen reads; C returns the
 * same Intent.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2

/**
 * Intent that opens the video effect screen on a file (VideoEffectActivity2 reads
 * extra_video_path); the dispatchers call it by its shrunk name C.
 */
object VideoEffectNavigator {
    /**
     * A null path still puts the extra, with a null value.
     */
    @JvmStatic
    fun newIntent(context: Context, path: String?): Intent =
        Intent(context, VideoEffectActivity2::class.java).putExtra("extra_video_path", path)

    @JvmStatic
    fun C(context: Context, path: String?): Intent = newIntent(context, path)
}
