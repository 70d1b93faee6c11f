/*
 * Collects the videos whose stored path contains a directory string, newest first, as Video
 * objects. A MediaStore query matches the DATA column with a LIKE pattern. Each row becomes a
 * Video unless its path or title is null, its base name is excluded, or it lasts under 1000 ms.
 * When the query yields nothing, the folder's own files are listed through folderFiles instead.
 */
package app.audio.query

import app.audio.AudioUtils
import android.content.ContentUris
import android.provider.MediaStore
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load all [Video]s of at least one second whose path contains the given directory.
 */
suspend fun VideoCache.FolderVideoLoader(directory: String): ArrayList<Video> {
    val songs: ArrayList<Video> = ArrayList()
    // The directory is wrapped in %, so this is a substring match: "Movies" matches
    // /sdcard/Movies/a.mp4 and also /sdcard/OldMovies/b.mp4, subfolders included.
    val cursor = appContext.contentResolver.query(
            contentUri,
            arrayOf(
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.DATE_ADDED
            ),
            MediaStore.Video.VideoColumns.DATA + " LIKE ?",
            arrayOf("%${directory}%"),
            MediaStore.Video.VideoColumns.DATE_ADDED + " DESC"
        )

    if (cursor != null) {
        cursor.use {
            val fileCol =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
            val titleCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val dateAddedCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)
            while (cursor.moveToNext()) {
                val albumId = cursor.getLong(idCol)
                val dateAdded = cursor.getInt(dateAddedCol)
                // A row without a path is skipped before File is built from it, since the name
                // check needs a non-null string.
                val absoluteFileName = cursor.getString(fileCol) ?: continue
                val fileWithoutExtension = File(absoluteFileName).nameWithoutExtension
                // excludedPaths is compared with the base name, so /sdcard/Movies/clip.mp4 is
                // tested as "clip".
                if (fileWithoutExtension in VideoCache.excludedPaths) continue

                val songTitle = cursor.getString(titleCol) ?: continue
                var duration = cursor.getInt(durationCol)

                // A zero DURATION is replaced by probing the file, and only that probe moves to
                // Dispatchers.IO.
                if (duration == 0) {
                    duration = withContext(Dispatchers.IO) {
                        AudioUtils.getAudioDuration(absoluteFileName).toInt()
                    }
                }
                // Durations are in milliseconds, so this drops anything under one second,
                // including a probe that still returns 0.
                if (duration < 1000) continue
                // The row id is appended to the external video content URI, so id 42 gives
                // .../video/media/42.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    albumId
                )

                songs.add(
                    Video(
                        albumId,
                        uri,
                        absoluteFileName,
                        songTitle,
                        duration,
                        dateAdded,
                        100,
                        false,
                        false
                    )
                )
            }
            cursor.close()
        }
    }

    // The MediaStore knows none of the folder's files (no media scanner, as under Robolectric): the
    // folder's own files, newest first.
    if (songs.isEmpty()) folderFiles(directory, "video").mapTo(songs) { file ->
        Video(file.path.hashCode().toLong(), android.net.Uri.fromFile(file), file.path, file.name,
            AudioUtils.getAudioDuration(file.path).toInt(), (file.lastModified() / 1000).toInt(), 100, false, false)
    }
    // The list holds either the MediaStore rows or the folder fallback, never a mix, and it may be
    // empty.
    return songs
}
