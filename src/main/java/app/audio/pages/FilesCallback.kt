/*
 * One callback class for the file browser page, where kind picks the behaviour. Kinds 0 and 1 trim
 * or extend the list of selected directories, 2 runs the chosen item behind an ad, 3 redraws the
 * path strip, 4 and 7 show file results, 5 rebinds the path and restarts the audio scan, and 6
 * toggles the loading layout. Kinds 0 and 1 write selectedDirectories, and FolderPage observes
 * that with kind 5, so each path change leads to a rescan.
 */
package app.audio.pages

import androidx.lifecycle.viewModelScope
import app.actions.ActionLambda
import app.audio.editor.searchAudioCoroutine
import app.model2.PathName
import app.util.CommonUtils
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir
import kotlinx.coroutines.launch

class FilesCallback(
    private val kind: Int,
    private val owner: FolderPage,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) { when (kind) {
        0 -> {
            val dir = value as Dir
            val dirs = owner.audioViewModel.selectedDirectories
            val directories = dirs.value!!
            val newList = ArrayList<Dir>()
            // Keeps the entries up to and including the tapped one. For example, path [a, b, c]
            // with b tapped gives [a, b], and a dir that is not found gives an empty list.
            val index = directories.indexOfFirst { it.path == dir.path }
            if (index >= 0) {
                for (i in 0..index) {
                    newList.add(directories[i])
                }
            }
            dirs.value = newList
        }
        1 -> {
            val path = value as String
            val dirs = owner.audioViewModel.selectedDirectories
            val dir = Dir(path, path.split("/").last())
            dirs.value!!.add(dir)
            // add changes the list in place, so assigning the same list back is what makes
            // LiveData notify its observers.
            dirs.value = dirs.value
        }
        2 -> {
            val item = value as PathName
            owner.runWithAd(ActionLambda(7, owner, item))
        }
        3 -> {
            val dirs = value as Boolean
            owner.pathAdapter.notifyDataSetChanged()
        }
        4 -> {
            val ids = value as List<Any>?
            if (ids != null) {
                owner.showFiles(ids, owner.sharePref.isPremium())
            }
        }
        5 -> {
            val items = value as ArrayList<Any>
            owner.pathAdapter.setItems(items)

            owner.audioViewModel.apply {
                // Cancels the previous scan job before a new one is started for the current
                // directory.
                scanJob?.cancel()
                // the current directory is the last entry of the path
                val lastDir = selectedDirectories.value!!.last().path
                scanJob = viewModelScope.launch { searchAudioCoroutine(this@apply, lastDir) }
            }
        }
        6 -> {
            val isLoading = value as Boolean
            if (isLoading) {
                CommonUtils.setVisible(owner.binding.layoutLoading.root)
            } else {
                CommonUtils.setGone(owner.binding.layoutLoading.root)
            }
        }
        else -> {
            val ids = value as List<Any>?
            if (ids != null) {
                val extra = owner.requireActivity() as CreateProjectActivity
                // Search results are shown only while the activity is in search mode.
                if (extra.isSearching) {
                    owner.showFiles(ids, owner.sharePref.isPremium())
                }
            }
        }
    } }
}
