/*
 * Applies updates to a SelectVideoFragment, with kind choosing the handler. A chosen Video opens
 * the editor once runWithAd runs its block. A count of exactly 1 requests a permission, and a
 * loading flag switches the loading view. An album list either fills the screen from its first
 * album or shows the empty state. Each handler casts arg to its own type, so a mismatched kind
 * throws.
 */
package app.ui.valsavia

import app.model2.Album
import app.util.CommonUtils
import com.torvozo.videovoicechanger.valsavia.ui.model.Video

internal class ListUiObserver(
    private val owner: SelectVideoFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val video = arg as Video

                owner.runWithAd {
                    owner.navigateToEditor(video.mediaUri.toString())
                }
            }
            1 -> {
                // A null count, or any count other than 1, does nothing.
                val count = arg as Int?
                if (count == 1) {
                    owner.permissionManager.requestPermission(owner.permissionLauncher)
                }
            }
            2 -> {
                val isLoading = arg as Boolean?
                CommonUtils.setGone(owner.binding.layoutEmpty)
                if (isLoading == true) {
                    CommonUtils.setVisible(owner.binding.layoutLoading)
                } else {
                    CommonUtils.setGone(owner.binding.layoutLoading)
                }
            }
            else -> {
                // Only the first album's videos are shown, while the whole list is given to
                // spinnerAdapter.
                val albums = arg as ArrayList<*>?
                if (!albums.isNullOrEmpty()) {
                    CommonUtils.setVisible(owner.binding.layoutContent)
                    CommonUtils.setGone(owner.binding.layoutEmpty)
                    CommonUtils.setGone(owner.binding.layoutLoading)
                    val firstAlbumVideos = arrayListOf<Video>()
                    firstAlbumVideos.addAll((albums[0] as Album).videos)
                    val listVideoVisible = owner.audioViewModel.buildVideoItems(
                        firstAlbumVideos,
                        owner.audioViewModel.sharePref.getFlag()
                    )
                    // A new grid manager is built from the filtered items on every list update.
                    val layoutManager = CommonUtils.createGridManager(owner.requireContext(), listVideoVisible)
                    owner.binding.recyclerView.layoutManager = layoutManager
                    owner.audioAdapter.setItems(listVideoVisible)
                    owner.binding.albumTitle.text = (albums[0] as Album).name
                    owner.spinnerAdapter.updateItems(albums)
                    owner.binding.confirmButton.isEnabled = true
                } else {
                    // A null or empty list shows the empty layout, hides content and loading, and
                    // disables the confirm button.
                    CommonUtils.setGone(owner.binding.layoutContent)
                    CommonUtils.setVisible(owner.binding.layoutEmpty)
                    CommonUtils.setGone(owner.binding.layoutLoading)
                    owner.binding.confirmButton.isEnabled = false
                }
            }
        }
    }
}
