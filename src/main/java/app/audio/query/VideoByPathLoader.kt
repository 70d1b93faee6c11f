/*
 * Looks up the MediaStore video whose DATA column equals a path exactly and turns it into a Video.
 * Only the first row is read and no sort order is given, so if several rows share the path the
 * provider decides which one is used. Null comes back when the cursor is null or empty, when the
 * title or path is null, or when the duration is under 1000 ms. A zero duration is probed from the
 * file first.
 */
package app.audio.query

import app.audio.AudioUtils
import android.content.ContentUris
import android.provider.MediaStore
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load the [Video] stored at the given path, or null if it is missing or shorter than one second.
 */
suspend fun VideoCache.VideoByPathLoader(path: String): Video? {
    val cursor = appContext.contentResolver.query(
        contentUri,
        arrayOf(
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED,
        ),
        MediaStore.Video.VideoColumns.DATA + " = ?",
        arrayOf(path),
        null
    )
    if (cursor != null) {
        cursor.use {
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
            val titleCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)
            val fileCol =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val dateAddedCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)
            // Returning from inside use still closes the cursor.
            if (cursor.moveToFirst()) {
                val albumId = cursor.getLong(idCol)
                val title = cursor.getString(titleCol) ?: return null
                val absoluteFileName = cursor.getString(fileCol) ?: return null
                val dateAdded = cursor.getInt(dateAddedCol)
                var duration = cursor.getInt(durationCol)
                if (duration == 0) {
                    duration = withContext(Dispatchers.IO) {
                        AudioUtils.getAudioDuration(absoluteFileName).toInt()
                    }
                }
                // For example, a stored 800 ms clip returns null, as does a probe that yields 0.
                if (duration < 1000) return null
                // The URI is built from the row id under the external video table, whatever
                // contentUri was queried.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    albumId
                )

                return Video(
                    albumId,
                    uri,
                    absoluteFileName,
                    title,
                    duration,
                    dateAdded,
                    100,
                    false,
                    false
                )

            }
            cursor.close()
        }
    }

    return null
}
