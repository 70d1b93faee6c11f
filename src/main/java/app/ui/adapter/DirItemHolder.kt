/*
 * One folder row; the click listener is set once per holder and reads the current dir, so
 * rebinding needs only dir and bind.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.FolderItemBinding
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir

/**
 * A folder row of the file browser. A tap hands the folder's path to onClick; bind starts the
 * folder's scans, whose results come back through the dir's callbacks.
 */
class DirItemHolder(val binding: FolderItemBinding, private val onClick: (Any?) -> Unit) :
    RecyclerView.ViewHolder(binding.root), ReleaseOwner {
    var dir: Dir? = null

    init {
        // A tap while dir is null does nothing.
        binding.root.setOnClickListener { dir?.let { onClick(it.path) } }
    }

    fun bind() {
        dir?.loadAudios()
        dir?.loadVideos()
    }

    // The audio scan is done: a folder without audio is shown dimmed.
    override fun release() {
        // Only isRoot decides the alpha: the root stays at 1, and every other folder is drawn at
        // 0.5.
        binding.root.alpha = if (dir?.isRoot == true) 1f else 0.5f
    }
}
