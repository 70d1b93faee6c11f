/*
 * Feeds lists from the artists page's observers into updateAudioList, together with the page's
 * ads-removed flag.
 */
package app.audio.pages

import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

internal class ArtistsListCallback(private val fragment: ArtistsFragment, private val kind: Int) : (List<Audio>?) -> Unit {

    override fun invoke(audioFolders: List<Audio>?) {
        when (kind) {
            0 -> {
                fragment.updateAudioList(audioFolders!!, fragment.sharePref.isAdsRemoved())
            }
            else -> {
                // Null lists are dropped here, while kind 0 throws on them. A host that is not a
                // CreateProjectActivity throws ClassCastException.
                if (audioFolders != null && (fragment.requireActivity() as CreateProjectActivity).isSearching) {
                    fragment.updateAudioList(audioFolders, fragment.sharePref.isAdsRemoved())
                }
            }
        }
    }
}
