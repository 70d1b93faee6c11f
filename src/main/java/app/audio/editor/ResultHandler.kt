package app.audio.editor

import app.solnelor.AlbumDropdownAdapter
import app.model2.AudioTitleGroup

// Observer body for AudioFragment: kind 0 reacts to the selected tab, any other kind to a result list.
class ResultHandler(
    private val fragment: AudioFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The kind is fixed at construction, and each instance must be observing the matching LiveData
     * type, or the cast fails.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handleSelectedTab(p1)
            else -> handleResultList(p1)
        }
    }

    private fun handleSelectedTab(p1: Any?) {
        // Only tab index 0 starts the permission request; null and every other index are ignored.
        val tab = p1 as Int?
        if (tab != null && tab == 0) {
            fragment.permissionManager.requestAudioPermission(fragment.permissionLauncher)
        }
    }

    private fun handleResultList(p1: Any?) {
        // The album groups the view model posts for the dropdown.
        @Suppress("UNCHECKED_CAST")
        val list = p1 as List<AudioTitleGroup>?
        if (list != null) {
            val context = fragment.requireContext()
            // The adapter is built from the list but not kept or attached anywhere.
            AlbumDropdownAdapter(context, list)
        }
    }
}
