package app.export2

import android.content.Intent
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import app.util.CommonUtils
import app.ads.AdUtils

/**
 * Back and cancel actions of ExportAudioActivity.
 * action 0 = finish, 1 = reopen MainActivity on the export tab,
 * any other = cancel a running FFmpeg session, then finish
 */
internal class ExportAudioCallback(
    private val action: Int,
    private val activity: ExportAudioActivity,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> { activity.finish() }
            1 -> {
                AdUtils.isRewardShowing = false; AdUtils.isInterstitialShowing = false
                // boxed, so the tab goes in as a Serializable extra
                val tab: Int? = 1
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so back from
                // MainActivity cannot return to this export screen.
                activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("tab_export", tab)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity.finish()
            }
            else -> { if (CommonUtils.traceEnabled) FFmpegKitConfig.nativeFFmpegCancel(0L); activity.finish() }
        }
    }
}
