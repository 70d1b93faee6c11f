/*
 * Groups audio items by their album string into AudioTitleGroup entries, with one entry for each
 * distinct album, in first-seen order.
 */
package app.repository

import app.model2.AudioTitleGroup
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import java.util.ArrayList
import java.util.HashMap

class GroupAudioByTitle(
  private val audios: List<Audio>
) {
  operator fun invoke(): ArrayList<AudioTitleGroup> {
    val groups = arrayListOf<AudioTitleGroup>()
    val nameMap = HashMap<String, ArrayList<Audio>>()
    for (audio in audios) {
      val artist = audio.album
      // A map hit appends into the list the group already holds. For example, albums X, Y, X give
      // [X(2), Y(1)].
      nameMap[artist]?.let {
        it.add(audio)
      } ?: run {
        val list = arrayListOf<Audio>()
        list.add(audio)
        groups.add(AudioTitleGroup(artist, list))
        nameMap[artist] = list
      }
    }
    return groups
  }
}
