/*
 * Three deferred actions, each a no-argument function that holds the create-project activity and
 * the value it needs, so a caller can store one and run it later, for example after an ad. Running
 * an action starts the next screen from that activity. None of them keeps state between runs.
 */
package app.ui.listeners

import android.content.Intent
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2

/** Opens the video effect screen on the clip the recorder returned to the create-project screen. */
class ExtraResult(private val activity: CreateProjectActivity, private val path: String) : () -> Unit {
    override fun invoke() {
        // The path goes into the intent as the string extra extra_video_path, so the receiving
        // screen has to read it under that same key.
        activity.startActivity(Intent(activity, VideoEffectActivity2::class.java).putExtra("extra_video_path", path))
    }
}

/** Opens the audio effect screen on a track picked in the create-project library. */
class SolneLorAction(private val path: String, private val activity: CreateProjectActivity) : () -> Unit {
    override fun invoke() {
        // AudioEffectActivity.newIntent builds the intent, with the create-project activity as its
        // context.
        activity.startActivity(AudioEffectActivity.newIntent(activity, path))
    }
}

/** Actions the library pages run after an ad; kind 2 opens the chosen album's track list. */
class DeferredActionRunnable(private val activity: CreateProjectActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.openDetail()
}
