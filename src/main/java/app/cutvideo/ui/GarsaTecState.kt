/*
 * Unset range ends fall back to the whole clip: no start means 0, no end means the full duration.
 */
package app.cutvideo.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.GarsaTecStatus

/**
 * State of the cut-video screen: the selected range in milliseconds, the clip's duration and the
 * permission step it waits on. The trimmer, the time pickers and the arrow buttons all write the
 * range LiveData that the screen observes.
 */
class GarsaTecState : ViewModel() {
    var status: GarsaTecStatus? = null
    var originalDuration: Long = 0L
    /**
     * Read from originalDuration on every access, so setting originalDuration later also moves the
     * default end.
     */
    val duration: Float get() = originalDuration.toFloat()
    val startTime = MutableLiveData<Float>()
    val endTime = MutableLiveData<Float>()

    fun startTime(): Float = startTime.value ?: 0f

    /**
     * With a 5000 ms clip and nothing set, startTime() is 0 and endTime() 5000, so isFullDuration
     * is true.
     */
    fun endTime(): Float = endTime.value ?: duration

    /** The whole clip is selected, so there is nothing to cut. */
    fun isFullDuration(): Boolean = startTime() <= 0f && endTime() >= duration
}
