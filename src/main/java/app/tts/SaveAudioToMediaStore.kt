/*
 * Publishes a synthesized audio file to shared audio storage and reports the outcome on the main
 * thread. On API 30 and above it inserts a pending MediaStore entry with name, duration and
 * relative path, streams the file into it, clears the pending flag and reads the entry back. Below
 * API 30 it copies the file into the TTS directory, registers it and looks it up by path. Any
 * caught exception leaves audioInfo null, which posts a failure action; otherwise the clip length
 * picks one of two actions, and busy is cleared on both exits.
 */
package app.tts

import android.content.ContentValues
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.actions.ActionLambda
import app.audio.StoragePaths
import app.model2.AudioInfo
import app.media2.BuildVersion
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import java.io.File
import java.io.FileInputStream
import app.tts.UiActionRunnable as TtsUiAction

object SaveAudioToMediaStore {

    suspend fun process(
        input: File,
        activity: TextToSpeechActivity,
        state: TtsState
    ) {
        val inputPath = input.path
        val fileName = input.name

        // Tạo audio info
        var audioInfo: AudioInfo? = null
        if (Build.VERSION.SDK_INT >= 30) {
            val collection = MediaStore.Audio.Media.getContentUri("external")
            val values = ContentValues()
            // is_pending = 1 keeps the new entry hidden from other apps while its bytes are
            // written; the flag is set back to 0 after the copy.
            values.put("is_pending", 1)
            values.put(
                "_display_name",
                fileName
            )
            // Stays 0 if the retriever throws or reports no duration. The metadata value is in
            // milliseconds, e.g. "2500" becomes 2500L.
            var duration = 0L
            try {
                val retr = MediaMetadataRetriever()
                retr.setDataSource(activity, Uri.fromFile(File(inputPath)))
                val time =
                    retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                retr.release()
                if (time != null) {
                    duration = time.toLong()
                }
            } catch (e: Exception) {
            }

            values.put("duration", duration)
            values.put(
                "relative_path",
                StoragePaths.musicTtsDir
            )
            try {
                val item = activity.contentResolver.insert(collection, values)
                if (item != null) {
                    val outputStream = activity.contentResolver.openOutputStream(
                        item
                    )
                    outputStream.use {
                        val fileInputStream = FileInputStream(inputPath)
                        fileInputStream.use {
                            val buffer = ByteArray(1024)
                            while (true) {
                                val length = fileInputStream.read(buffer)
                                if (length <= 0) {
                                    break
                                }
                                outputStream!!.write(buffer, 0, length)
                            }
                        }
                    }
                    values.put("is_pending", 0)
                    activity.contentResolver.update(item, values, null, null)
                    values.clear()
                    audioInfo = with(BuildVersion) { activity.queryAudioFromUri(item) }
                }
            } catch (e: Exception) {
            }
        } else {
            // Phiên bản thấp hơn Android 11
            try {
                val file =
                    StoragePaths.ttsDirPath + "/" + fileName
                val target = File(file)
                // By default copyTo throws if the target already exists; that lands in the catch
                // and leaves audioInfo null.
                File(inputPath).copyTo(target)
                with(BuildVersion) { activity.registerAudioFile(file) }
                audioInfo = with(BuildVersion) { activity.findAudioByPath(file) }
            } catch (e: Exception) {
            }
        }

        // Kiểm tra và xử lý nếu cần

        if (audioInfo == null) {
            state.busy = false
            TtsState.runOnMain(TtsUiAction(state, 18))
            return

        }

        Log.d(
            "hehez",
            "onDone: " + audioInfo.duration
        )
        // A clip under one second, e.g. 800 ms, takes the first action. At 1000 ms or more,
        // audioInfo is passed on through ActionLambda.
        if (audioInfo.duration < 1000L) {
            TtsState.runOnMain(TtsUiAction(state, 19))
        } else {
            TtsState.runOnMain(ActionLambda(12, state, audioInfo))
        }
        state.busy = false
    }
}
