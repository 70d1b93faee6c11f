/*
 * Writes a folder's item count into the row it was bound to, using the files_count string.
 */
package folders

import app.ui.adapter.DirItemHolder
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir
import com.voicechanger.audioeffect.editor.funnyvoice.R
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main thread after a folder's count scan (scanDir) has set itemCount, and shows the
 * new count on the row that bound the folder. The third argument is the unused continuation slot.
 */
class LoadDirTask(private val holder: DirItemHolder, private val dir: Dir, completion: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The count is read from the Dir when the task runs, not when it is built, and the string
        // comes from the row view's own context and locale.
        holder.binding.tvDuration.text = holder.binding.root.context.getString(
            R.string.files_count,
            dir.itemCount.toString()
        )
    }
}
