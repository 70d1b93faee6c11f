/*
 * Keeps only the audios whose name contains the query, ignoring case, and returns copies whose
 * names wrap the match in a font tag coloured with txt_color. One copy is made per distinct
 * matched spelling, so the query "ab" on the name "Ab ab" gives two entries, each with only one
 * spelling wrapped. An empty list or an empty query returns the input unchanged.
 */
package app.repository

import androidx.core.content.ContextCompat
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

fun searchAudios(
    audios: List<Audio>,
    query: String,
    dependencies: MediaRepository
): List<Audio> {
    if (audios.isEmpty())
        return audios
    if (query.isEmpty())
        return audios

    // Regex.escape makes the query match literally, so a "." or "(" in it is not read as a
    // pattern.
    val pattern = "(?i)(${Regex.escape(query)})"

    val preFilters = audios.filter {
        val matches = Regex(pattern).find(it.name)
        matches != null
    }

    val mAudios = arrayListOf<Audio>()
    preFilters.forEach {
        val matchedResult = Regex(pattern).findAll(it.name)

        val differentValues = HashSet<String>()
        for (x in matchedResult) {
            differentValues.add(x.value)
        }
        differentValues.forEach { m ->
            val replacement =
                "<font color='${ContextCompat.getColor(
                    dependencies.context,
                    R.color.txt_color
                )}'>" + m + "</font>"
            val name =
                it.name.replace(
                    m,
                    replacement
                )

            mAudios.add(
                Audio(
                    it.id,
                    name,
                    it.url,
                    it.uri,
                    it.duration,
                    it.albumId,
                    it.folder,
                    it.album,
                    it.artist,
                    it.size,
                    it.date,
                    it.isSelected
                )
            )
        }
    }
    return mAudios
}
