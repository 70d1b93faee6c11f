/*
 * Picks where exported audio and video files go and publishes them to MediaStore. Folder paths are
 * lazy properties, read from Environment on first use. The name builders join the source name with
 * the current preset and effect names from AppConstants and add " (n)" until no file has that
 * path. duplicateCount is shared by all three name builders and only buildOutputPath resets it, so
 * a count left by an earlier call carries into the next. saveRingtone and copyToMediaStore copy a
 * finished file through the ContentResolver into the Ringtones or Music app folder.
 */
package app.audio

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import config.AppConstants
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import logging.LogUtil

class StorageManager(val context: Context) {

    // Appended to generated names while a file with that name already exists
    var duplicateCount = 0

    // The voice-changed audio of the video being edited, which the video export mixes in.
    val changedAudioPath = MutableLiveData("")

    /**
     * External storage root; only buildOutputPath places files directly here.
     */
    val rootDir: String by lazy {
        Environment.getExternalStorageDirectory().absolutePath
    }

    val recordingDir: String by lazy {
        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)}/${AppConstants.appFolder}"
    }

    /**
     * Relative form of recordingDir, used as RELATIVE_PATH on Android 10+, where MediaStore takes
     * paths relative to the volume.
     */
    private val musicRelativePath by lazy {
        Environment.DIRECTORY_MUSIC + File.separator + AppConstants.appFolder
    }

    val downloadDir: String by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    }

    val documentsDir: String by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath
    }

    val ringtoneDir: String by lazy {
        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)}/${AppConstants.appFolder}"
    }

    private val ringtoneRelativePath by lazy {
        Environment.DIRECTORY_RINGTONES + File.separator + AppConstants.appFolder
    }

    // The folders the settings screens show: exported audios and exported videos.
    val outputAudioPath by lazy { MutableLiveData(ringtoneDir) }
    val outputVideoPath by lazy { MutableLiveData(recordingDir) }

    // Where the picked ambient sound's asset is copied before it is played or mixed in
    val cachePath by lazy { MutableLiveData(File(context.cacheDir, "ambient_sound").absolutePath) }

    val cacheDir: String by lazy {
        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)}/.cache"
    }

    // The app's working folder (filesDir/temp_dir, made on first use); the temp paths of
    // DirectoryPathProvider stand in it.
    fun tempDir(): String = DirectoryPathProvider(this, 4).invoke() as String

    /**
     * On Android 10+ this is the collection of the primary external volume, otherwise the legacy
     * external URI. copyToMediaStore inserts here, and audioUri serves saveRingtone the same way.
     */
    private val videoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri("external_primary")
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    private val audioUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri("external_primary")
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Resets the counter, then takes only the file name that noiseRemovedPath picks and puts it
     * under rootDir. The existence check ran in recordingDir, not rootDir. Example: "/x/clip.mp4"
     * becomes rootDir/clip_remove_noise.mp4.
     */
    fun buildOutputPath(originalPath: String): String {
        duplicateCount = 0
        val safeName = noiseRemovedPath(originalPath)
        val file = File(rootDir, File(safeName).name)
        return file.absolutePath
    }

    /**
     * Builds ringtoneDir/<name><prefix><suffix>.mp3 and recurses with duplicateCount raised while
     * that path exists. If "song_P.mp3" is taken, the next try is "song_P (1).mp3", then "song_P
     * (2).mp3". The count is not reset here.
     */
    fun nextAudioPath(source: String): String {
        val baseName = File(source).nameWithoutExtension
        val title = "$baseName${getTitlePrefix()}${getTitleSuffix()}"
        val suffix = if (duplicateCount == 0) "" else " ($duplicateCount)"
        val file = File(ringtoneDir, "$title$suffix.mp3")
        return if (!file.exists()) file.absolutePath else {
            duplicateCount++
            nextAudioPath(source)
        }
    }

    fun nextVideoPath(): String {
        // nameWithoutExtension keeps only the last path part of the app folder name, minus
        // anything after a final dot.
        val title =
            "${File(AppConstants.appFolder).nameWithoutExtension}${getTitlePrefix()}${getTitleSuffix()}"
        val suffix = if (duplicateCount == 0) "" else " ($duplicateCount)"
        val file = File(recordingDir, "$title$suffix.mp4")
        return if (!file.exists()) file.absolutePath else {
            duplicateCount++
            nextVideoPath()
        }
    }

    fun noiseRemovedPath(originalPath: String): String {
        val baseName = File(originalPath).nameWithoutExtension
        // Same counting as nextAudioPath, but always in recordingDir, with the _remove_noise tag
        // and an .mp4 extension.
        val file = File(recordingDir, "${baseName}_remove_noise${if (duplicateCount == 0) "" else " ($duplicateCount)"}.mp4")
        return if (!file.exists()) file.absolutePath else {
            duplicateCount++
            noiseRemovedPath(originalPath)
        }
    }

    fun getTitlePrefix(): String {
        val preset = AppConstants.currentPreset
        // No preset, or preset id 0, adds nothing; otherwise it adds "_" plus the preset's string
        // resource.
        return if (preset == null || preset.id == 0) "" else "_${context.getString(preset.name)}"
    }

    fun getTitleSuffix(): String {
        // Adds the chosen ambient sound's name only when it differs from the default.
        return if (AppConstants.currentEffect.id == AppConstants.defaultPreset.id) ""
        else "_${context.getString(AppConstants.currentEffect.name)}"
    }

    fun saveRingtone(input: String): String? {
        val context = this.context
        val file = File(input)
        val displayName = file.name

        try {
            val contentValues = ContentValues()
            // Android 10+ inserts with IS_PENDING 1 and a relative path, so the entry stays hidden
            // until the bytes are written; older versions put the absolute target in DATA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Audio.Media.IS_PENDING, 1)
                contentValues.put(MediaStore.Audio.Media.RELATIVE_PATH, ringtoneRelativePath)
            } else {
                val relativePath = File(ringtoneDir, displayName).absolutePath
                Log.d("fsdfsfsfsf", "saveAudioToExternal: $relativePath")
                contentValues.put(MediaStore.Audio.Media.DATA, relativePath)
            }
            contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, displayName)
            contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true)

            val uri = context.contentResolver.insert(audioUri, contentValues)
            if (uri != null) {
                val outputStream = context.contentResolver.openOutputStream(uri)
                try {
                    val buffer = ByteArray(1024)
                    val inputStream = FileInputStream(input)
                    var length: Int
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream?.write(buffer, 0, length)
                    }

                    // Clearing IS_PENDING in the update makes the finished entry visible. The same
                    // values are sent again, so the display name and ringtone flag are rewritten
                    // too.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
                    }
                    context.contentResolver.update(uri, contentValues, null, null)
                    contentValues.clear()

                   return File(ringtoneDir, displayName).absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.log("saveAudioToExternal error: ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same copy flow as saveRingtone, but into the video collection under Music/<app folder>, with
     * no result returned; failures are only printed.
     */
    fun copyToMediaStore(input: String) {
        val context = this.context
        val file = File(input)
        val displayName = file.name;

        try {
            // Create a new ContentValues object to store the metadata for the media file.
            val contentValues = ContentValues()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 1)
                contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, musicRelativePath)
            } else {
                val string = File(recordingDir, displayName).absolutePath
                contentValues.put(MediaStore.Video.Media.DATA, string);
            }
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, displayName)

            // Insert the ContentValues into the MediaStore.
            val contentResolver = context.contentResolver
            val uri = contentResolver.insert(videoUri, contentValues)

            if (uri != null) {
                var outputStream: OutputStream? = null
                try {
                    outputStream = contentResolver.openOutputStream(uri)

                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    val inputStream = FileInputStream(input)
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream?.write(buffer, 0, bytesRead)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                    }
                    contentResolver.update(uri, contentValues, null, null)
                    contentValues.clear()
                    val string = File(recordingDir, displayName).absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
