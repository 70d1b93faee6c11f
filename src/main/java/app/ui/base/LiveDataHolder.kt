/*
 * Gives view models one loading LiveData under two names, a result LiveData, and process-wide
 * refresh flags.
 */
package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models: the loading flag their screens observe (some read it as
 * loading) and the result flag a finished job sets.
 */
open class LiveDataHolder : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> get() = isLoading
    val resultLive = MutableLiveData<Boolean>()

    /**
     * Companion flags are shared by every instance and outlive any one view model.
     */
    companion object {
        // Tells the audio list to read the files again when it is next shown.
        @JvmStatic
        var isRefreshAudios = false

        // The same for the video list.
        @JvmStatic
        var isRefreshVideos = false
    }
}
