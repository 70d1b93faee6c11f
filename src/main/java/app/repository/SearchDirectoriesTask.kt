/*
 * Runs a case-insensitive search over directory items and marks each match with a font tag
 * coloured with txt_color. Each item is matched by its parent's name when it has a parent,
 * otherwise by its dir's name. A matching item is rebuilt with the marked name, once for each
 * distinct matched spelling. An empty list or an empty query returns the input unchanged.
 */
package app.repository

import androidx.core.content.ContextCompat
import app.model2.DirectoryListItem
import app.model2.PathName
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir

fun searchDirectories(
    directories: List<DirectoryListItem>,
    query: String,
    dependencies: MediaRepository
): List<DirectoryListItem> {
    if (directories.isEmpty())
        return directories
    if (query.isEmpty())
        return directories

    var mDirectories = arrayListOf<DirectoryListItem>()

    val pattern = "(?i)(${Regex.escape(query)})"

    val preFilters = directories.filter {
        val dirName = if (it.parent != null)
            it.parent!!.name!!
        else it.dir!!.name

        val matches = Regex(pattern).find(dirName)
        matches != null
    }

    preFilters.forEach {
        val dirName = it.parent?.name ?: it.dir!!.name

        val matchedResult = Regex(pattern).findAll(dirName)

        val differentValues = HashSet<String>()
        for (x in matchedResult) {
            differentValues.add(x.value)
        }

        // The replacement is case-sensitive, so for the name "Music music" and the query "music",
        // one item marks "Music" and another marks "music".
        differentValues.forEach { m ->
            val replacement  = "<font color='${ContextCompat.getColor(
                dependencies.context,
                R.color.txt_color
            )}'>" + m + "</font>"

            val name =
                dirName.replace(
                    m,
                    replacement
                )

            // A parent-based item gets a new PathName with the original path. Any other item gets
            // a new Dir, and loadVideos and loadAudios are called on that Dir before it is added,
            // because it is a fresh object rather than the one that was searched.
            val i = if (it.parent != null) {
                DirectoryListItem(
                    PathName(
                        path = it.parent!!.path,
                        name = name
                    ), null, 0
                )
            } else {
                DirectoryListItem(
                    null, Dir(
                        path = it.dir!!.path,
                        name = name
                    ), 0
                )
                    .also { item ->
                        item.dir!!.loadVideos()
                        item.dir!!.loadAudios()
                    }
            }

            mDirectories.add(i)
        }
    }

    return mDirectories
}
