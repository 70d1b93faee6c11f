/*
 * Each call casts activity to GarsaTecActivity, so a wrong activity fails with ClassCastException
 * only at the first move. Int positions become a Float for the view model and a Long for seekTo.
 */
package callback

import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity

/**
 * Listener of the cut-audio trimmer (SeekbarGarsaTec). Start-thumb moves set the range start and
 * cursor moves seek the preview; the end thumb writes the view model through activity itself.
 * kind 8 is the cut-audio screen, the one user.
 */
class OnChangeCallback(val activity: Any, val kind: Int) {

    fun onStartThumbMoved(position: Int) {
        (activity as GarsaTecActivity).cutViewModel.startPosition.value = position.toFloat()
    }

    fun onCursorMoved(position: Int) {
        (activity as GarsaTecActivity).mediaPreviewManager.seekTo(position.toLong())
    }
}
