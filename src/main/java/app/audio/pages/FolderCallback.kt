/*
 * The observer callback for FavoritePage. Kind 0 shows the full folder list and requires it to be
 * non-null. Any other kind shows a non-null list only while the hosting activity is searching.
 */
package app.audio.pages

import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity

class FolderCallback(
    private val kind: Int,
    private val owner: FavoritePage,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) { when (kind) {
        0 -> {
            val list = value as List<Any>?
            val extra = list!!

            owner.showFolders(extra, owner.sharePref.isPremium())
        }
        else -> {
            val list = value as List<Any>?
            if (list != null) {
                val extra = owner.requireActivity() as CreateProjectActivity
                if (extra.isSearching) {
                    owner.showFolders(list, owner.sharePref.isPremium())
                }
            }
        }
    } }
}
