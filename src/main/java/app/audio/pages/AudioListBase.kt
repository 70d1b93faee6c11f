/*
 * Shared list update for the grid pages. It toggles the empty-state view, then hands the adapter
 * either the bare list or a copy with native ad items spliced in. The copy comes with a two-column
 * grid whose span lookup knows where the ads sit. Subclasses supply emptyLayout, recyclerView,
 * adapter and adItems.
 */
package app.audio.pages

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.actions.ListSpanSizer
import app.util.setGone
import app.util.setVisible
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

abstract class AudioListBase<T : ViewBinding> : ListFragmentBase<T>() {
    fun updateAudioList(audioFolders: List<Audio>, isRemoved: Boolean) {
        if (audioFolders.isNotEmpty()) {
            emptyLayout.setGone()
        } else {
            emptyLayout.setVisible()
        }
        if (!isRemoved) {
            // Fails early when the fragment is not attached.
            requireContext()
            val nativeManager = com.torvozo.videovoicechanger.valsavia.ui.App.app.nativeManager
            if (nativeManager.ads.isEmpty()) {
                val layout = recyclerView
                layout.layoutManager = GridLayoutManager(context, 2)
                adapter.replaceData(audioFolders)
            } else {
                // Native ad items go in at fixed positions, depending on the list length.
                val listWithAds = ArrayList<Any>(audioFolders)
                // Thresholds are checked on the original size, and each insert shifts later
                // indices. So 20 items get ads at 2, 9 and 16, giving 23 entries, and 10 items get
                // ads at 2 and 9; adItems needs three entries on the longest branch.
                if (listWithAds.size > 16) {
                    listWithAds.add(2, adItems[0])
                    listWithAds.add(9, adItems[1])
                    listWithAds.add(16, adItems[2])
                } else if (listWithAds.size > 9) {
                    listWithAds.add(2, adItems[0])
                    listWithAds.add(9, adItems[1])
                } else if (listWithAds.size > 2) {
                    listWithAds.add(2, adItems[0])
                } else {
                    // Two or fewer items, including none, get one ad placed first.
                    listWithAds.add(0, adItems[0])
                }
                val layout = recyclerView
                layout.layoutManager = GridLayoutManager(requireContext(), 2).also { it.spanSizeLookup = ListSpanSizer(2, listWithAds) }
                adapter.replaceData(listWithAds)
            }
        } else {
            // With ads removed, the layout manager is left as it already is.
            adapter.replaceData(audioFolders)
        }
    }
}
