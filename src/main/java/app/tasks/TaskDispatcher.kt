/*
 * Runs one of two jobs picked by kind on a single Runnable: kind 7 refreshes an
 * AudioEffectActivity and re-posts itself on that activity's seekHandler every 200 ms, and kind 11
 * drives a RecordService capture loop to its end. The capture loop reads from the service's
 * audioRecord for as long as the static RecordService.recording flag stays true. It keeps the
 * static elapsed-time and amplitude values current and writes the bytes counted by AndroidLame.b
 * to the service's outputStream. After the loop, one path only tears the service down. The other
 * flushes the last bytes, reports a result through the service handler, registers the file with
 * MediaStore below Android Q, and posts the saved path over EventBus before stopping. The
 * recording and paused flags are RecordService statics that can change outside this loop, and
 * every pass reads them.
 */
package app.tasks

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.opengl.GLES20
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.naman14.androidlame.AndroidLame
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordActivity
import org.greenrobot.eventbus.EventBus
import app.media2.BuildVersion
import app.audio.StoragePaths
import playback.PlaybackState
import app.config.ConfigValue
import recordui.RecordResultTask
import android.os.Build
import java.io.File
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Lock
import java.util.logging.Level
import kotlin.math.max
import kotlin.math.min

/**
 * One Runnable dispatches many unrelated jobs by kind. Each kind casts target to the type it
 * expects, so a mismatched target throws ClassCastException when run. Other kinds do nothing.
 */
class TaskDispatcher(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The same instance is posted again after each refresh, so updateSeed runs about every
            // 200 ms for as long as this runnable stays queued on seekHandler.
            7 -> {
                val activity = target as AudioEffectActivity
                activity.updateSeed()
                activity.seekHandler.postDelayed(this, 200)
            }
            11 -> {
                Log.d("recordtrace", "run" + RecordService.mMaxAmptitude)
                val threads = target as RecordService
                val bufferSize = threads.bufferSize
                // Both buffers are sized once from the service's bufferSize and reused on every
                // pass; for a bufferSize of 1024 the byte buffer holds 1024 * 2.5 + 7200 = 9760
                // bytes.
                val arrayOfShort = ShortArray(bufferSize)
                val byteArray = ByteArray((bufferSize * 2.5 + 7200.0).toInt())
                // Tells the code after the loop why the loop ended: true only when a read returned
                // no data, false when recording was switched off.
                var readFailed = false
                while (true) {
                    // The loop only ends here or on a failed read, so clearing the static
                    // recording flag, either elsewhere or through the time limit below, is what
                    // ends a normal session.
                    if (!RecordService.recording) {
                        readFailed = false
                        break
                    }
                    // While paused, the start mark is kept 80 ms behind the current time, so the
                    // first pass after resuming adds only about 80 ms rather than the whole pause.
                    if (RecordService.paused) {
                        threads.recordStartTime = SystemClock.elapsedRealtime() - 80L
                        continue
                    }
                    // Elapsed time grows by the gap since the last pass, and the start mark is
                    // reset right after, so each pass counts only its own slice of time.
                    RecordService.elapsedTime += (SystemClock.elapsedRealtime() - threads.recordStartTime).toInt()
                    // Compares whole seconds so the notification is refreshed at most once per
                    // second; for example, elapsedTime 1999 against pausedTime 1500 gives 1 > 1
                    // and is skipped, while 2003 gives 2 > 1 and updates it.
                    if (RecordService.elapsedTime / 1000 > RecordService.pausedTime / 1000) {
                        RecordService.pausedTime = RecordService.elapsedTime
                        threads.foregroundNotifier.updateNotification(false)
                    }
                    threads.recordStartTime = SystemClock.elapsedRealtime()
                    val maxDuration = threads.recordLimitMillis
                    // A limit of 0 means no limit. Past the limit, the flag is cleared but this
                    // pass still reads and writes one more buffer, and the loop exits at the top
                    // of the next pass.
                    if (maxDuration != 0 && RecordService.elapsedTime > maxDuration) {
                        RecordService.recording = false
                    }
                    val read = threads.audioRecord.read(arrayOfShort, 0, threads.bufferSize)
                    Log.d("tags123", "run 0: read " + read)
                    // A zero or negative read stops the recording through the service and ends the
                    // loop with readFailed set, which leads to a failure result below.
                    if (read <= 0) {
                        Log.d("tags123", "run 0: read < 0")
                        RecordService.stopRecording()
                        readFailed = true
                        break
                    }
                    // The returned count n2 is the number of leading bytes of byteArray that are
                    // written to the output stream.
                    val n2 = AndroidLame.b(arrayOfShort, arrayOfShort, read, byteArray)
                    // Keeps the largest absolute sample in the buffer; for samples -300 and 120
                    // the stored amplitude is 300.
                    var value = 0.0
                    for (i in 0 until bufferSize) {
                        if (Math.abs(arrayOfShort[i].toInt()) >= value) {
                            value = Math.abs(arrayOfShort[i].toInt()).toDouble()
                        }
                    }
                    RecordService.mMaxAmptitude = value.toInt()
                    if (n2 > 0) {
                        // A failed write is only printed, so capture goes on with the next buffer.
                        try {
                            threads.outputStream.write(byteArray, 0, n2)
                        } catch (e4: Exception) {
                            e4.printStackTrace()
                        }
                    }
                }
                // When release is requested, the audio source is stopped and released and the
                // service is taken out of the foreground and stopped. No final bytes are written,
                // no result is posted and nothing is registered.
                if (threads.releaseRequested) {
                    val audioRecord = threads.audioRecord
                    if (audioRecord != null) {
                        audioRecord.stop()
                        threads.audioRecord.release()
                        AndroidLame.a()
                    }
                    val mBinder = threads.foregroundNotifier
                    mBinder.stopped = true
                    (mBinder.service as RecordService).stopForeground(true)
                    (mBinder.notificationManager as NotificationManager).cancel(1)
                    threads.stopSelf()
                } else {
                    // AndroidLame.c fills byteArray one last time, and its return value is used as
                    // the count of bytes to append before the stream is closed.
                    val encodedSize: Int = AndroidLame.c(byteArray)
                    if (readFailed) {
                        Log.d("tags1234", "run 1: read < 0")
                        threads.handler.post(RecordResultTask(this, 0))
                    } else if (encodedSize > 0) {
                        Log.d("tags1234", "run 1: read > 0" + encodedSize)
                        try {
                            threads.outputStream.write(byteArray, 0, encodedSize)
                            threads.outputStream.close()
                        } catch (x: Exception) {
                            x.printStackTrace()
                        }
                        threads.handler.post(RecordResultTask(this, 1))
                    }
                    val audioRecordIsOpenning = threads.audioRecord
                    if (audioRecordIsOpenning != null) {
                        audioRecordIsOpenning.stop()
                        threads.audioRecord.release()
                        AndroidLame.a()
                    }
                    // The path is the record directory, the static file name and the service's
                    // extension, the same path that is rebuilt for the EventBus event further
                    // down.
                    val accompanyPath = StoragePaths.recordDirPathSlash + RecordService.fileName + "." + threads.fileExtension
                    // Manual MediaStore registration through the _data column runs only below
                    // Android Q. Any exception in it is printed and the shutdown steps after it
                    // still run.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        try {
                            val accompanyFile = File(accompanyPath)
                            if (accompanyFile.exists()) {
                                val duration = BuildVersion.getDurationMs(accompanyPath)
                                // Files whose measured duration is zero or less are not
                                // registered.
                                if (duration > 0L) {
                                    val displayName: String? = accompanyFile.nameWithoutExtension
                                    val dateTaken = System.currentTimeMillis() / 1000L
                                    val val11 = ContentValues()
                                    val11.put("duration", duration)
                                    val11.put("title", displayName)
                                    val11.put("date_added", dateTaken)
                                    val11.put("date_modified", dateTaken)
                                    val11.put("_size", accompanyFile.length())
                                    val11.put("mime_type", "audio/*")
                                    val11.put("_data", accompanyPath)
                                    val11.put("artist", StoragePaths.superRecordName)
                                    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(threads.applicationContext)
                                    sharedPreferences.edit()
                                    // The type flags come from default shared preferences; if
                                    // unset, a recording counts as music only.
                                    val isMusic = sharedPreferences.getBoolean("record_type_music", true)
                                    val isRingtone = sharedPreferences.getBoolean("record_type_ringtone", false)
                                    val isAlarm = sharedPreferences.getBoolean("record_type_alarm", false)
                                    val isPodcast = sharedPreferences.getBoolean("record_type_podcast", false)
                                    val11.put("is_music", isMusic)
                                    val11.put("is_alarm", isAlarm)
                                    val11.put("is_ringtone", isRingtone)
                                    val11.put("is_podcast", isPodcast)
                                    val contentResolver = threads.contentResolver
                                    val whereArgs2 = arrayOf(accompanyPath)
                                    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                    // Acts as an upsert keyed on the file path: an existing row is
                                    // updated, otherwise a row is inserted and a media scanner
                                    // broadcast is sent with the returned uri.
                                    val cursor = contentResolver.query(uri, null, "_data = ?", whereArgs2, null)
                                    if (cursor != null && cursor.count > 0) {
                                        contentResolver.update(uri, val11, "_data = ?", whereArgs2)
                                    } else {
                                        val inserted = contentResolver.insert(uri, val11)
                                        threads.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", inserted))
                                    }
                                    cursor?.close()
                                    val cursor2 = contentResolver.query(uri, null, "_data = ?", whereArgs2, null)
                                    if (cursor2 != null && cursor2.moveToFirst()) {
                                        cursor2.getLong(cursor2.getColumnIndex("_id"))
                                    }
                                    cursor2?.close()
                                }
                            }
                        } catch (e3: Exception) {
                            e3.printStackTrace()
                        }
                    }
                    val recordName = RecordService.fileName
                    // Clears the activity's static record name before the saved path is published.
                    RecordActivity.recordName = ""
                    val event5 = ConfigValue()
                    event5.value = ""
                    val savedPath = StoragePaths.recordDirPathSlash + RecordService.fileName + "." + threads.fileExtension
                    event5.value = savedPath
                    // Playback state is reset to the start of the new file, and its duration is
                    // read from that file.
                    PlaybackState.progress = 0f
                    PlaybackState.duration = BuildVersion.getDurationMs(savedPath)
                    Log.d("log_hehehehe", "run: " + event5.value)
                    // Subscribers receive the full saved path in the ConfigValue event.
                    EventBus.getDefault().post(event5)
                    // Ends the session the same way as the release branch: marks the notifier
                    // stopped, leaves the foreground, cancels notification 1 and stops the
                    // service.
                    val mBinder2 = threads.foregroundNotifier
                    mBinder2.stopped = true
                    (mBinder2.service as RecordService).stopForeground(true)
                    (mBinder2.notificationManager as NotificationManager).cancel(1)
                    threads.stopSelf()
                }
            }
        }
    }
}
