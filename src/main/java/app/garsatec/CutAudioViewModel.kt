/*
 * Holds the cut-audio screen's selected range in milliseconds, the file duration and the waveform
 * load result. startTime and endTime fall back to the whole file while no position has been set,
 * and isFullRange compares the range against that file length.
 */
package app.garsatec

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.GarsaTecStatus

/**
 * State of the cut-audio screen: the selected range in milliseconds, the file's duration, and the
 * waveform load. Positions are plain LiveData so the trimmer, the pickers and the arrow buttons
 * all write the same values the labels observe.
 */
class CutAudioViewModel : ViewModel() {
    /** The cut that waits for a permission; onResume retries it while it is set. */
    var pendingStatus: GarsaTecStatus? = null
    /**
     * Stays 0 until the screen sets it, so endTime returns 0 before then.
     */
    var duration: Float = 0f
    val startPosition = MutableLiveData<Float>()
    val endPosition = MutableLiveData<Float>()

    /** Null while the amplitudes load, then their result (a list of Int on success). */
    val state = MutableLiveData<Result<*>?>(null)

    fun startTime(): Float = startPosition.value ?: 0f

    /**
     * For example, with duration 30000 and no end posted, endTime is 30000, so isFullRange is true
     * while the start is still 0.
     */
    fun endTime(): Float = endPosition.value ?: duration

    /** The whole file is selected, so there is nothing to cut. */
    fun isFullRange(): Boolean = startTime() <= 0f && endTime() >= duration

    /** Amplitudes arrive on an IO thread, hence postValue. */
    fun onAmplitudes(result: Result<*>) {
        // If several results are posted before the main thread runs, observers receive only the
        // last one.
        state.postValue(result)
    }
}
