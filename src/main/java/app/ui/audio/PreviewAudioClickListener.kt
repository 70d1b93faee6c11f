/*
 * Handles clicks in PreviewAudioActivity, with the action picked by the id given at construction.
 * Id 0 toggles playback and 1 goes back. Ids 2 and 3 seek 3 seconds forward or back and update the
 * progress bar and time label. Any other id opens AudioActionDialog. The seek branches read
 * position and duration from the preview manager's player and treat a missing player as 0.
 */
package app.ui.audio

import android.view.View
import app.binding.ActivityPreviewAudioBinding
import app.dialog.AudioActionDialog
import com.facebook.appevents.j_2
import com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity

internal class PreviewAudioClickListener(private val activity: PreviewAudioActivity, private val sourceId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        when (sourceId) {
            0 -> {
                val mediaPreviewManager = activity.mediaPreviewManager
                mediaPreviewManager.togglePlayPause()
            }

            1 -> {
                activity.onActivityBackPressed()
            }

            2 -> {
                // Skip forward 3 seconds, clamped to the duration
                val videoPlayer = activity.mediaPreviewManager.player
                val position = videoPlayer?.currentPosition ?: 0L
                var realCurrent = position + 3000L
                // Example: at position 9000 with duration 10000, the target 12000 is clamped to
                // 10000. With no player the duration is 0, so the target becomes 0.
                if (realCurrent >= (activity.mediaPreviewManager.player?.duration ?: 0L)) {
                    realCurrent = (activity.mediaPreviewManager.player?.duration ?: 0L)
                }
                val activityPreviewAudioBinding = activity.binding
                val activityPreviewAudioBinding2 = (activityPreviewAudioBinding as ActivityPreviewAudioBinding)
                // The progress bar, the player and the time label all get the same millisecond
                // value, so they stay in step.
                activityPreviewAudioBinding2.progressBar.progress = realCurrent.toInt()
                activity.mediaPreviewManager.seekTo(realCurrent)
                val activityPreviewAudioBinding3 = activity.binding
                val activityPreviewAudioBinding4 = (activityPreviewAudioBinding3 as ActivityPreviewAudioBinding)
                activityPreviewAudioBinding4.currentTime.text =
                    j_2.j(realCurrent.toInt())
            }

            3 -> {
                // Skip back 3 seconds, not below zero
                val videoPlayer2 = activity.mediaPreviewManager.player
                val position = videoPlayer2?.currentPosition ?: 0L
                val realCurrent = position - 3000L
                // Example: at position 2000 the target is -1000, which becomes 0.
                val realCurrent2 = if (realCurrent > 0L) realCurrent else 0L

                val activityPreviewAudioBinding5 = activity.binding
                val activityPreviewAudioBinding6 = (activityPreviewAudioBinding5 as ActivityPreviewAudioBinding)
                activityPreviewAudioBinding6.progressBar.progress = realCurrent2.toInt()
                activity.mediaPreviewManager.seekTo(realCurrent2)
                val activityPreviewAudioBinding7 = activity.binding
                val activityPreviewAudioBinding8 = (activityPreviewAudioBinding7 as ActivityPreviewAudioBinding)
                activityPreviewAudioBinding8.currentTime.text =
                    j_2.j(realCurrent2.toInt())
            }

            else -> {
                // The dialog is shown on the activity's own fragment manager, because this
                // listener works inside an activity and not a fragment.
                val audioActionFragment = AudioActionDialog()
                audioActionFragment.show(
                    activity.supportFragmentManager,
                    AudioActionDialog::class.java.simpleName
                )
            }
        }
    }

}
