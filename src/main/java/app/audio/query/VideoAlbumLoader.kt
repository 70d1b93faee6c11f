/*
 * Groups every video of at least one second into albums: first one album holding all of them under
 * the recent_added string, then one album per containing folder. The query filters on DURATION and
 * sorts by DATE_ADDED descending, so every album keeps newest-first order. While rows are read,
 * each folder path goes into a set. Afterwards each folder is matched against all collected videos
 * by recomputing the same folder string from the video's url. An empty list comes back when no
 * video qualifies.
 */
package app.audio.query

import app.audio.AudioUtils
import android.content.ContentUris
import android.provider.MediaStore
import android.util.Log
import app.model2.Album
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load videos of at least one second as albums: one with all of them,
 * then one per folder.
 */
suspend fun VideoCache.VideoAlbumLoader(): ArrayList<Album> {
    val songs: MutableList<Video> = ArrayList<Video>()
    val albums: ArrayList<Album> = ArrayList<Album>()
    val foders = hashSetOf<String>()
    // The selection argument is one second converted to milliseconds, the string "1000".
    val cursor = appContext.contentResolver.query(
            contentUri,
            arrayOf(
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.DATE_ADDED,
            ),
            MediaStore.Video.VideoColumns.DURATION + " >= ?",
            arrayOf(
                TimeUnit.MILLISECONDS.convert(1L, TimeUnit.SECONDS).toString()
            ),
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
                    val absoluteFileName = cursor.getString(fileCol) ?: continue
                    val fileWithoutExtension = File(absoluteFileName).nameWithoutExtension
                    // Excluded base names are dropped before their folder is recorded.
                    if (fileWithoutExtension in VideoCache.excludedPaths) continue

                    // Strip the file name, leaving the folder path
                    val regex = Pattern.compile("[^/]+$")
                    val matcher = regex.matcher(absoluteFileName)
                    // Removing the last path segment keeps the trailing slash, so
                    // /sdcard/DCIM/Camera/v.mp4 gives /sdcard/DCIM/Camera/.
                    val result = matcher.replaceAll("")

                    // The folder is recorded before the title check, so a folder can enter the set
                    // with no video in songs. The empty check below skips such folders.
                    foders.add(result)

                    val songTitle = cursor.getString(titleCol) ?: continue
                    Log.d("hshfshfsdhfhsd", "queryAlbums: $songTitle")
                    var duration = cursor.getInt(durationCol)
                    // A zero value is re-read from the file on Dispatchers.IO, and if that also
                    // gives 0 the row is dropped.
                    if (duration == 0) {
                        duration = withContext(Dispatchers.IO) {
                            AudioUtils.getAudioDuration(absoluteFileName).toInt()
                        }
                    }
                    if (duration == 0) continue
                    val dateAdded = cursor.getInt(dateAddedCol)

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

    // With no videos, no album is created, not even the all-videos one.
    if (songs.size <= 0) {
        return albums
    }
    val all = appContext.getString(R.string.recent_added)
    // ArrayList(songs) gives the all-videos album its own list, separate from songs.
    albums.add(
        Album(
            all,
            ArrayList(songs),
        )
    )

    // HashSet iteration order sets the order of the folder albums, so they follow neither date nor
    // name.
    foders.forEach { folder ->
        val filterByFolder = arrayListOf<Video>()

        // Each folder rescans every video with the same regex used when collecting folders, so
        // equal folders give equal strings.
        songs.forEach {
            val regex = Pattern.compile("[^/]+$")
            val matcher = regex.matcher(it.url)
            val folderName = matcher.replaceAll("")

            if (folder == folderName) {
                filterByFolder.add(it)
            }

        }
        if (filterByFolder.isEmpty()) {
            return@forEach
        }
        // The album is named after the folder that holds its first video
        val albumName = File(filterByFolder[0].url).parentFile?.name
        // For /sdcard/DCIM/Camera/v.mp4 the name is "Camera". A bare file name has no parentFile,
        // which gives an empty name.
        albums.add(
            Album(
                albumName.orEmpty(), filterByFolder,
            )
        )
    }

    return albums
}
