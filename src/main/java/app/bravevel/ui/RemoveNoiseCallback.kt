/*
 * Function objects bound to AudioRemoveNoiseActivity, each taking an untyped value and updating
 * the noise removal screen: show an error and close, draw the waveform, mark the selected option,
 * rebuild the player or rebuild the option views. RemoveNoiseCallback4 fills activity.cacheMap,
 * which maps each NoiseRemoveState to its item view, and RemoveNoiseCallback2 reads it, so a
 * selection can only be marked after the list has been built.
 */
package app.bravevel.ui

import android.view.ViewGroup
import app.binding.NoiseRemoveScreenBinding
import app.media.ExoPlayerHolder
import app.actions.MultiClickListener
import logging.LogUtil
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity

class RemoveNoiseCallback(private val activity: AudioRemoveNoiseActivity) : (Any?) -> Unit {

    override fun invoke(it: Any?): Unit = run {
        // The passed value is ignored.
        AppHelpers.showToast(R.string.something_went_wrong, activity)
        activity.finish()
    }

}

class RemoveNoiseCallback1(private val activity: AudioRemoveNoiseActivity) : (Any?) -> Unit {

    /**
     * Expects a list; entries that are not Int are dropped before the values reach the waveform
     * preview.
     */
    override fun invoke(it: Any?): Unit = run {
        (activity.binding as NoiseRemoveScreenBinding).noisePreview.setWaveFiles((it as List<*>).filterIsInstance<Int>())
    }

}

class RemoveNoiseCallback2(private val activity: AudioRemoveNoiseActivity) : (Any?) -> Unit {

    override fun invoke(it: Any?): Unit = run {
        LogUtil.log("selectedRemoveNoise")

        // Every highlight is cleared first, then only the view mapped to the given state is
        // marked; a value that is not a state, or has no view, leaves none selected.
        with(activity.cacheMap) {
            this.entries.forEach {
                it.value.setItemSelected(false)
            }
            (it as? NoiseRemoveState)?.let { state ->
                this[state]?.setItemSelected(true)
            }
        }
    }

}

class RemoveNoiseCallback3(private val activity: AudioRemoveNoiseActivity) : (Any?) -> Unit {

    override fun invoke(it: Any?): Unit = run {
        // The old player is released before being replaced, and playback starts at
        // viewModel.startTrim, e.g. 2500 seeks to 2500 ms while 0 skips the seek.
        activity.audioPlayer?.release()
        activity.audioPlayer = ExoPlayerHolder(activity).apply {
            resumeFromSaved = true
            savedPosition = activity.viewModel.startTrim.toLong()
            playerListener = activity
            setSource(it as String)
            if (activity.viewModel.startTrim > 0) {
                seekTo(activity.viewModel.startTrim.toLong())
            }
            play()
        }
    }

}

class RemoveNoiseCallback4(private val activity: AudioRemoveNoiseActivity) : (Any?) -> Unit {

    override fun invoke(it: Any?): Unit = run {
        // The map is cleared so it holds only views for the new list. Each new view is inserted at
        // its list index in layoutControls and highlighted when its id matches the current state.
        activity.cacheMap.clear()
        @Suppress("UNCHECKED_CAST")
        (it as List<NoiseRemoveState>).forEachIndexed { index, noiseRemoveState ->
            RemoveNoiseItemView(activity).let { it ->
                it.set(noiseRemoveState)
                it.setOnClickListener(MultiClickListener(2, activity, noiseRemoveState))
                (activity.viewModel.stateLive.value)?.let { selectedState ->
                    it.setItemSelected(noiseRemoveState.id == selectedState.id)
                }
                activity.cacheMap[noiseRemoveState] = it
                (activity.binding as NoiseRemoveScreenBinding).layoutControls.addView(
                    it,
                    index,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

}
