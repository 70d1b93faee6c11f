/*
 * Helpers for the audio screens: a recursive scan for audio files by extension, conversions
 * between milliseconds, clock strings and TimeValue, waveform and duration reads, and small
 * keyboard and vibration calls. Every time helper splits a millisecond count the same way: first
 * into fractional hours, then the remainder times 60 for minutes, then again for seconds, so the
 * helpers agree with one another. extractWaveform and getAudioDuration do their work on
 * Dispatchers.IO.
 */
package app.audio

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.inputmethod.InputMethodManager
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import com.torvozo.videovoicechanger.valsavia.ui.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import linc.com.amplituda.Amplituda
import model.TimeValue
import android.os.VibrationEffect
import java.io.File

object AudioUtils {

    /**
     * Compared with File.extension exactly, so matching is case-sensitive and "song.MP3" is not
     * collected.
     */
    val SUPPORTED_EXTENSIONS = listOf("m4a", "flac", "mp3", "wav", "wma", "aac")

    // Paths found by collectAudioFiles for the picker screens, which touch it when they open.
    val itemList = ArrayList<String>()

    /**
     * Walks dir depth-first, adding each matching file's path to outList and recursing into every
     * entry that is not a file. Each recursive call has its own try, so an error in one subfolder
     * is printed and ends only that folder's loop.
     */
    fun collectAudioFiles(dir: String, outList: ArrayList<String>) {
        try {
            val listFiles = File(dir).listFiles() ?: return

            for (file in listFiles) {
                if (file.isFile) {
                    for (ext in SUPPORTED_EXTENSIONS) {
                        if (file.extension == ext) {
                            outList.add(file.toString())
                            break
                        }
                    }
                } else {
                    collectAudioFiles(file.toString(), outList)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: 90,000 ms gives 0.025 hours, 1.5 minutes and 30 seconds, so "01:30". The hours
     * field appears only once the duration reaches one hour, and each part is truncated, not
     * rounded.
     */
    fun formatDurationHms(durationMs: Double): String {
        val totalHours = durationMs / 1000 / 3600
        val minutes = totalHours % 1 * 60
        val seconds = minutes % 1 * 60

        return if (totalHours.toInt() > 0) {
            String.format("%02d:%02d:%02d", totalHours.toInt(), minutes.toInt(), seconds.toInt())
        } else {
            String.format("%02d:%02d", minutes.toInt(), seconds.toInt())
        }
    }

    fun formatDurationWithTenths(durationMs: Double): String {
        val totalHours = (durationMs / 1000 / 3600)
        val minutes = (totalHours % 1 * 60)
        val seconds = minutes % 1 * 60
        // Tenths of a second, truncated: 125,500 ms leaves 5.5 seconds, giving "02:05.5".
        val tenths = (seconds % 1 * 10).toInt()

        return if (totalHours.toInt() > 0) {
            String.format(
                "%02d:%02d:%02d.%1d",
                totalHours.toInt(),
                minutes.toInt(),
                seconds.toInt(),
                tenths
            )
        } else {
            String.format("%02d:%02d.%1d", minutes.toInt(), seconds.toInt(), tenths)
        }
    }

    /**
     * Success passes amplitudesAsList() as Result.success and failure passes the exception, and
     * the callback runs on the IO coroutine rather than the main thread.
     */
    fun extractWaveform(url: String, amplituda: Amplituda, callback: (Result<*>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            amplituda.processAudio(url).get(
                { result -> callback(Result.success(result.amplitudesAsList())) },
                { exception -> callback(Result.failure<Any>(exception)) }
            )
        }
    }

    fun toMilliseconds(
        cuttingTime: TimeValue
    ): Double {
        // Sums the parts in seconds, scales to ms and truncates with toInt: 0 h, 1 min, 2 s and
        // fraction 0.5 give 62,500.0.
        return ((cuttingTime.hours * 3600 + (cuttingTime.minutes * 60) + cuttingTime.seconds + (cuttingTime.fraction)) * 1000.0).toInt()
            .toDouble()
    }

    fun toCuttingTime(durationMs: Double): TimeValue {
        val totalHours = durationMs / 1000 / 3600
        val minutes = totalHours % 1 * 60
        val seconds = minutes % 1 * 60

        val time = TimeValue()
        time.hours = totalHours.toInt()
        time.minutes = minutes.toInt()
        time.seconds = seconds.toInt()
        time.fraction = seconds % 1

        return time
    }

    fun getDurationMs(path: String): Double = getAudioDuration(path).toDouble()

    // "MM:SS" (or "HH:MM:SS") of a time in milliseconds.
    fun formatTime(timeMs: Number): String = formatDurationHms(timeMs.toDouble())

    /**
     * Returns the duration in milliseconds, or 0 when the file can't be opened or has no duration
     * key, because the !! then throws and is caught. The retriever is released on an IO coroutine
     * after the value is read.
     */
    fun getAudioDuration(path: String): Long {
        try {
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(App.app, Uri.fromFile(File(path)))
            val outDuration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toLong()
            CoroutineScope(Dispatchers.IO).launch {
                metaRetriever.release()
            }
            return outDuration
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    // Shows the soft keyboard for the view that has just taken focus (the search fields).
    fun showKeyboard(activity: android.app.Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.currentFocus, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(activity: BaseActivity<*>) {
        activity.currentFocus?.let {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 2)
        }
    }

    fun isNonEmptyFile(path: String): Boolean {
        val file = File(path)
        return file.exists() && file.length() > 0
    }

    /**
     * A 30 ms one-shot buzz. VibratorManager supplies the vibrator from Android 12 (S), and
     * VibrationEffect is used from Android 8 (O).
     */
    fun vibrate(context: Context) {
        val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator!!.vibrate(
                VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            vibrator!!.vibrate(30)
        }
    }


}
