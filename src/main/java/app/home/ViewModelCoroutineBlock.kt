/*
 * Removes a video through PreviewViewModel, then hands the result to callback on the main thread.
 * The deletion runs in the caller's dispatcher, and only the callback switches to Main.
 */
package app.home

import app.media.PreviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Body of the preview screen's delete job: removes the video through the view model, then gives
 * the outcome to callback on the main thread (CallbackDispatcher kind 0 closes the screen).
 */
class ViewModelCoroutineBlock(
    val callback: (Any?) -> Any?,
    val model: PreviewViewModel,
    val videoPath: String,
    val completion: Any?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val deleted = model.deleteVideo(videoPath)
        // The switch to Main lets the callback close the screen, even when the delete ran on a
        // background dispatcher.
        withContext(Dispatchers.Main) { callback(deleted) }
    }
}
