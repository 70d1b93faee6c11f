/*
 * Passes a row's long press to the adapter's optional callback along with that row's video. It
 * returns true even when no callback is set, so the press always counts as handled.
 */
package app.solnelor

import android.view.View
import app.adapter.VideoListAdapter
import com.torvozo.videovoicechanger.valsavia.ui.model.Video

/** Long press on a video row: hands the video to the adapter's long-click listener (kind 1). */
class VideoLongClickListener(
    private val adapter: VideoListAdapter,
    private val video: Video,
    private val kind: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.onVideoLongClickListener?.invoke(video)
        return true
    }
}
