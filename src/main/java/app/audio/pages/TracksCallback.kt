/*
 * One callback class covers three roles on the tracks page, chosen by kind: 0 handles an item
 * click, while 1 and 2 handle list emissions.
 */
package app.audio.pages

import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import app.ui.listeners.SolneLorAction

internal class TracksCallback(private val fragment: TracksFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val activity = fragment.requireActivity() as CreateProjectActivity
                // The clicked item must be an Audio. Its url goes to SolneLorAction, which the
                // activity runs through executeWithAd.
                activity.executeWithAd(SolneLorAction((data as Audio).url, activity))
            }
            1 -> {
                val audioFolders = data as List<Audio>?
                if (audioFolders != null) fragment.setAdapterAudios(audioFolders, fragment.sharePref.isAdsRemoved())
            }
            else -> {
                val audioFolders = data as List<Audio>?
                if (audioFolders != null && (fragment.requireActivity() as CreateProjectActivity).isSearching) {
                    fragment.setAdapterAudios(audioFolders, fragment.sharePref.isAdsRemoved())
                }
            }
        }
    }
}
