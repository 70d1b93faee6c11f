/*
 * Reads the duration and ten frames on the calling dispatcher, then switches to Main to give them
 * to the preview view and ask for a new layout and draw. The retriever is released on every path.
 */
package J9

import android.media.MediaMetadataRetriever
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.customview.VideoSeekbarRemoveNoisePreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a video's duration and ten evenly spaced frames for the remove-noise strip; run off the
 * main thread, it hands them to the view on the main thread.
 */
class WaveformLoadBlock(private val view: VideoSeekbarRemoveNoisePreview, private val video: String) {
    suspend fun run() {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(video)
            // Duration is in milliseconds, and frame i is read at duration*100*i microseconds, one
            // tenth of the clip apart: 5000 ms gives 0, 0.5 s and so on up to 4.5 s. A missing
            // duration puts all ten frames at time 0, and frames that cannot be decoded are
            // dropped. A non-numeric value throws and ends in the catch.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            // Frame times are in microseconds.
            val frames = (0 until 10).mapNotNull { retriever.getFrameAtTime(duration * 100 * it) }
            withContext(Dispatchers.Main) {
                view.videoDuration = duration
                view.videoPath = video
                view.listWaveFiles.clear()
                view.listWaveFiles.addAll(frames)
                view.requestLayout()
                view.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
    }
}
