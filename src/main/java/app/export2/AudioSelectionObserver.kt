/*
 * Reacts to an observed value by casting the held activity according to kind. For kind 0 the
 * activity is used as ExportAudioActivity, and an Audio is wrapped in a one-element array before
 * going to processSelectedAudios. For other kinds it is used as PreviewAudioActivity, and an Audio
 * rebuilds its rotation animator, sets the preview source and text, and starts a cover art load. A
 * non-Audio value shows the common error toast, and in the preview case also finishes the
 * activity. The kind must match the activity's real type, or the cast throws.
 */
package app.export2

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity
import com.torvozo.videovoicechanger.valsavia.base.base.BaseAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import app.audio.export.LoadCoverArtCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Observers for a selected audio.
 * kind 0 = Audio → process export audios;  any other kind = Audio → load preview
 */
internal class AudioSelectionObserver(
    private val kind: Int,
    private val activity: BaseAudioActivity,
) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        if (kind == 0) {
            val ex = activity as ExportAudioActivity
            if (p is Audio) ex.processSelectedAudios(ra.h_2.u(arrayOf(p)))
            else app.util.AppHelpers.showToast(R.string.error_common, ex)
        } else {
            val pa = activity as PreviewAudioActivity
            if (p is Audio) {
                // The old animator is paused and dropped before a new one is built, so two
                // animators never rotate the same view.
                pa.progressAnimator?.pause(); pa.progressAnimator = null
                pa.progressAnimator = ObjectAnimator.ofFloat(pa.binding.g, View.ROTATION, 0f, 360f)
                    .setDuration(10000L)
                // A repeatCount of -1 is ValueAnimator.INFINITE, so the view keeps turning at a
                // constant 36 degrees per second.
                pa.progressAnimator?.repeatCount = -1
                pa.progressAnimator?.interpolator = LinearInterpolator()
                // Starting and then pausing at once leaves the animator at 0 degrees, so a later
                // resume() continues from there.
                pa.progressAnimator?.start(); pa.progressAnimator?.pause()
                pa.mediaPreviewManager.setSource(p.url)
                val path = p.url
                pa.binding.k.text = Ba.k_2.D(File(path))
                val vm = pa.viewModel
                // The cover art loads in a new CoroutineScope on Dispatchers.IO, which keeps the
                // file read off the main thread.
                CoroutineScope(Dispatchers.IO).launch(block = LoadCoverArtCoroutine(vm, path, null))
            } else {
                app.util.AppHelpers.showToast(R.string.error_common, pa); pa.finish()
            }
        }
    }
}
