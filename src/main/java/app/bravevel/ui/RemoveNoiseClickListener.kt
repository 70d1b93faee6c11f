/*
 * Click handler for VideoRemoveNoiseActivity, chosen by type. Back pauses playback, then finishes
 * at once if the idle level (id 0) is selected, or opens ExportQualityDialog otherwise. HELP opens
 * the help dialog, and SAVE runs the activity's back handling. Any other type toggles playback.
 */
package app.bravevel.ui

import android.view.View
import app.ui.ExportQualityDialog
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity

class RemoveNoiseClickListener(
    private val activity: VideoRemoveNoiseActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
            when (type) {
                BACK_ALERT_DETAIL -> {
                    activity.pausePlayback()
                    if (activity.viewModel.state.id == 0) {
                        activity.finish()
                    } else {
                        ExportQualityDialog().show(activity.supportFragmentManager, null)
                    }
                }
                HELP -> {
                    AudioRemoveNoiseHelpDialog().show(activity.supportFragmentManager, null)
                }
                SAVE -> {
                    activity.onActivityBackPressed()
                }
                else -> {
                    // wasPlaying is null without a preview player; that counts as not playing, so
                    // playback starts.
                    val wasPlaying: Boolean? = activity.previewPlayer?.isPlaying
                    if (wasPlaying == true) {
                        activity.pausePlayback()
                    } else {
                        activity.startPlayback()
                    }
                }
            }

    }

    companion object {
        const val BACK_ALERT_DETAIL = 0
        const val HELP = 1
        const val SAVE = 2
    }
}
