/*
 * Adds a way to show folders to the list page base. It toggles the empty layout, and for
 * non-premium users, when native ads are loaded, it mixes folder ad slots into a copy of the list
 * before passing it to the adapter.
 */
package app.audio.pages

import androidx.viewbinding.ViewBinding
import app.ads.AdListHolder
import app.util.CommonUtils
import com.torvozo.videovoicechanger.valsavia.ui.App

abstract class FolderListFragment<T : ViewBinding> : ListFragmentBase<T>() {
    fun showFolders(audioFolders: List<Any>, isPremium: Boolean) {
        if (audioFolders.isEmpty()) {
            CommonUtils.setVisible(emptyLayout)
        } else {
            CommonUtils.setGone(emptyLayout)
        }
        if (isPremium) {
            adapter.replaceData(audioFolders)
        } else {
            // fails fast when the fragment is detached
            requireContext()
            if (App.app.nativeManager.ads.isEmpty()) {
                adapter.replaceData(audioFolders)
            } else {
                // native ads go at positions 2, 12 and 22, as far as the list is long enough
                val withAds = java.util.ArrayList(audioFolders)
                // The thresholds are checked against the original size, but each insert shifts
                // later entries. With 25 folders, ads end up at final positions 2, 12 and 22. With
                // 2 or fewer, a single ad goes first.
                if (withAds.size > 22) {
                    withAds.add(2, AdListHolder.folderAds[0])
                    withAds.add(12, AdListHolder.folderAds[1])
                    withAds.add(22, AdListHolder.folderAds[2])
                } else if (withAds.size > 12) {
                    withAds.add(2, AdListHolder.folderAds[0])
                    withAds.add(12, AdListHolder.folderAds[1])
                } else if (withAds.size > 2) {
                    withAds.add(2, AdListHolder.folderAds[0])
                } else {
                    withAds.add(0, AdListHolder.folderAds[0])
                }
                adapter.replaceData(withAds)
            }
        }
    }
}
