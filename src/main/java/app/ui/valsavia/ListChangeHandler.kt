/*
 * Handles a change of the selected album by showing that album's videos. It copies the album's
 * videos into a new list and filters them through the view model's buildVideoItems, using the flag
 * stored in shared preferences. The result goes to the adapter, and the album name is shown in
 * powerSpinner. Kind 0 serves a SelectVideoFragment and any other kind a SelectVideoActivity.
 */
package app.ui.valsavia

import app.model2.Album
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity

internal class ListChangeHandler(
    private val owner: Any,
    private val kind: Int
) : (Int, Any?, Int, Any?) -> Unit {
    /**
     * Only newValue is read. It must be a non-null Album, or the cast throws.
     */
    override fun invoke(
        oldList: Int,
        oldValue: Any?,
        newList: Int,
        newValue: Any?
    ) {
        when (kind) {
            0 -> {
                val newAlbum = newValue as Album
                // buildVideoItems gets a fresh ArrayList instead of the album's own collection.
                val videos = arrayListOf<Video>()
                videos.addAll(newAlbum.videos)
                val viewModel = (owner as SelectVideoFragment).audioViewModel
                val listVideoVisible = viewModel.buildVideoItems(videos, viewModel.sharePref.getFlag())
                owner.adapter.setItems(listVideoVisible)
                owner.binding.powerSpinner.text = newAlbum.name
            }
            else -> {
                val newAlbum = newValue as Album
                val videos = ArrayList<Video>()
                videos.addAll(newAlbum.videos)
                val activity = owner as SelectVideoActivity
                val listVideoVisible = activity.viewModel.buildVideoItems(
                    videos,
                    activity.sharePref.getFlag()
                )
                activity.adapter.setItems(listVideoVisible)
                activity.binding.powerSpinner.text = newAlbum.name
            }
        }
    }
}
