/*
 * loadVideoFrames opens the file with a MediaMetadataRetriever, stores the duration on the
 * seekbar, then samples FRAME_COUNT frames at sync points. The retriever is released whatever
 * happens. The duration is set before any frame is read, so it is kept even if frame extraction
 * fails later.
 */
package com.torvozo.videovoicechanger.valsavia.ui.cutvideo.customview

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

/**
 * Reads a video's duration into the trimmer and takes the ten evenly spaced frames it draws under
 * the range. Runs off the main thread; a file that cannot be read gives no frames.
 */
class VideoFrameLoader(private val seekbar: SeekbarCutVideo, private val path: String) {

    fun loadVideoFrames(): List<Bitmap> {
        val frames = mutableListOf<Bitmap>()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L
            seekbar.videoDuration = duration
            for (i in 0 until FRAME_COUNT) {
                // Times are in microseconds; each frame sits in the middle of its tenth.
                val timeUs = duration * 1000L * (2 * i + 1) / (2 * FRAME_COUNT)
                // Null frames are skipped, so fewer than ten bitmaps can be returned.
                retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let { frames.add(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return frames
    }

    companion object {
        // The trimmer lays out ten equal slots.
        const val FRAME_COUNT = 10
    }
}
