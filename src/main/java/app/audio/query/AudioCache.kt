/*
 * Lists the audio files under one folder, newest first, as Audio items for the app's lists.
 * loadAudioFiles asks the MediaStore's external audio table for rows whose DATA path starts with
 * the folder and keeps only the rows whose file is still on disk. When the resolver returns no
 * cursor or no row survives, folderAudios walks the folder itself through folderFiles instead. The
 * table URI is fixed once per instance, and both paths fill the same result list.
 */
package app.audio.query

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import java.io.File

/**
 * Source of the device's audio files, read from the MediaStore.
 */
class AudioCache(val context: Context) {
    /**
     * Falls back to the given context when applicationContext is null, so appContext is never
     * null.
     */
    val appContext: Context = context.applicationContext ?: context

    // From Q the external volume is queried by name; before Q there is only the one external URI.
    val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * The audio files whose path lies under [directory], newest first. Blocking; callers run it on
     * the IO dispatcher.
     */
    fun loadAudioFiles(directory: String): ArrayList<Audio> {
        // Filled by the cursor loop, or left empty and then filled by folderAudios.
        val result = ArrayList<Audio>()
        // The column order here does not matter, since the loop reads each value through the index
        // it finds by name.
        val projection = arrayOf(
            MediaStore.Audio.AudioColumns._ID,
            MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.DISPLAY_NAME,
            MediaStore.Audio.AudioColumns.DURATION,
            MediaStore.Audio.AudioColumns.ALBUM_ID,
            MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.AudioColumns.ARTIST,
            MediaStore.Audio.AudioColumns.SIZE,
            MediaStore.Audio.AudioColumns.DATE_ADDED,
        )
        // The directory is passed as a parameter; the trailing separator keeps sibling folders
        // with the same prefix out.
        val cursor = appContext.contentResolver.query(
            contentUri,
            projection,
            MediaStore.Audio.AudioColumns.DATA + " LIKE ?",
            arrayOf(directory.trimEnd('/') + "/%"),
            MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC",
        ) ?: return folderAudios(directory, result)
        // use closes the cursor even when a lookup throws; getColumnIndexOrThrow throws
        // IllegalArgumentException if the provider lacks one of the projected columns.
        cursor.use {
            val idCol = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID)
            val fileCol = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
            val nameCol = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)
            val durationCol = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)
            val albumIdCol = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)
            val albumCol = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)
            val artistCol = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)
            val sizeCol = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)
            val dateCol = it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_ADDED)
            while (it.moveToNext()) {
                val path = it.getString(fileCol) ?: continue
                // Rows whose file was deleted outside the MediaStore are skipped.
                val file = File(path)
                if (!file.exists()) continue
                // The row id both identifies the item and forms its content URI: id 42 gives the
                // external audio table's URI with /42 appended.
                val id = it.getLong(idCol)
                result.add(
                    Audio(
                        id = id,
                        name = it.getString(nameCol) ?: file.name,
                        url = path,
                        uri = ContentUris.withAppendedId(contentUri, id),
                        duration = it.getLong(durationCol).toDouble(),
                        albumId = it.getLong(albumIdCol),
                        folder = file.parentFile?.name ?: "",
                        album = it.getString(albumCol) ?: "",
                        artist = it.getString(artistCol) ?: "",
                        size = it.getInt(sizeCol),
                        date = it.getInt(dateCol),
                        isSelected = false,
                    )
                )
            }
        }
        // An empty list here means either that no row matched or that every matched file is gone.
        // Either way the folder walk decides the answer, so a folder the MediaStore has not
        // indexed still lists its files.
        return if (result.isEmpty()) folderAudios(directory, result) else result
    }

    // The MediaStore knows none of the folder's files (no media scanner, as under Robolectric):
    // the folder's own files, with what each file tells.
    private fun folderAudios(directory: String, result: ArrayList<Audio>) = folderFiles(directory, "audio").mapTo(result) { file ->
        Audio(
            id = file.path.hashCode().toLong(), name = file.name, url = file.path, uri = Uri.fromFile(file),
            duration = app.audio.AudioUtils.getAudioDuration(file.path).toDouble(), albumId = 0,
            folder = file.parentFile?.name ?: "", album = "", artist = "", size = file.length().toInt(),
            date = (file.lastModified() / 1000).toInt(), isSelected = false,
        )
    }
}
