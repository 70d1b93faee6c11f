/*
 * Shows the elapsed recording time on the record screen as hours, minutes and seconds.
 */
package ticker

import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordActivity
import java.util.Locale

/**
 * Shows the recorded time (RecordService.elapsedTime, ms) on the record screen and posts itself
 * again while the service records; the screen stops it by clearing its handler.
 */
class RecordTickRunnable(private val activity: RecordActivity) : Runnable {
    override fun run() {
        // Stops posting itself once the service stops recording, so the ticker also ends on its
        // own.
        if (!RecordService.recording) return
        // Whole seconds: 3,725,400 ms gives 3725 s, shown as 01:02:05. Locale.US keeps the digits
        // ASCII.
        val seconds = RecordService.elapsedTime / 1000
        activity.binding.tickText.text =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        // Runs every 200 ms, so the shown second lags the real time by at most a fifth of a
        // second.
        activity.handler.postDelayed(this, 200)
    }
}
