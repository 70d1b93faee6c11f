/*
 * Routes a list emitted by one of the albums page's observers into updateAudioList, along with the
 * page's ads-removed flag. The kind chosen at construction decides which rules apply.
 */
package app.audio.pages

import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

internal class AlbumsListCallback(private val fragment: AlbumsFragment, private val kind: Int) : (List<Audio>?) -> Unit {

    override fun invoke(audioFolders: List<Audio>?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a non-null list, and a null one throws here; sharePref must
                // already have been set on attach.
                fragment.updateAudioList(audioFolders!!, fragment.sharePref.isAdsRemoved())
            }
            else -> {
                if (audioFolders != null && (fragment.requireActivity() as CreateProjectActivity).isSearching) {
                    fragment.updateAudioList(audioFolders, fragment.sharePref.isAdsRemoved())
                }
            }
        }
    }
}
