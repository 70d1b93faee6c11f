/*
 * Groups audio items by their artist string, with one AudioArtistGroup for each distinct artist,
 * in first-seen order.
 */
package app.repository

import app.model2.AudioArtistGroup
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import java.util.ArrayList
import java.util.HashMap

class GroupAudioByArtist(
  private val audios: List<Audio>
) {
  operator fun invoke(): ArrayList<AudioArtistGroup> {
    val groups = arrayListOf<AudioArtistGroup>()
    val nameMap = HashMap<String, ArrayList<Audio>>()
    for (audio in audios) {
      val artist = audio.artist
      // The map and the group share each list, so later tracks by a known artist are appended into
      // the group already in the result. For example, artists A, B, A give [A(2), B(1)].
      nameMap[artist]?.let {
        it.add(audio)
      } ?: run {
        val list = arrayListOf<Audio>()
        list.add(audio)
        groups.add(AudioArtistGroup(artist, list))
        nameMap[artist] = list
      }
    }
    return groups
  }
}
