/*
 * Handles picks and loaded data on SelectAudioActivity, with actionType choosing the case. Case 0
 * runs action 3 on an Audio through executeWithAd, and case 1 plays an Audio's url in a new
 * player. Cases 2 and 3 refresh the audio list or the album dropdown from loaded lists, and any
 * other value shows a chosen album's name and audios. Cases 2 and 3 check isSearching in opposite
 * ways. Search results replace the list only while searching, and the album adapter is rebuilt
 * only when not searching.
 */
package app.solnelor

import app.media.ExoPlayerHolder
import app.actions.ActionLambda
import app.model2.AudioTitleGroup
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioActivity

class SelectAudioCallback(private val activity: SelectAudioActivity, private val actionType: Int) :
    (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (actionType) {
            0 -> {
                activity.executeWithAd(
                    ActionLambda(
                        3,
                        activity,
                        data as Audio
                    )
                )
            }

            1 -> {
                val audio = data as Audio

                // The old player is released before the new one is made, so two clips never play
                // at once and no player is left behind.
                activity.player?.release()

                val newPlayer = ExoPlayerHolder(activity)
                newPlayer.setSource(audio.url)
                newPlayer.play()
                // The player is kept on the activity so the next preview can release it.
                activity.player = newPlayer
            }

            2 -> {
                activity.apply {
                    // A null list is ignored, and the unchecked cast is not verified per element.
                    val list = data as List<Audio>?

                    if (isSearching && list != null) {
                        updateAudioList(list)
                    }
                }
            }

            3 -> {
                activity.apply {
                    val list = data as List<AudioTitleGroup>?

                    if (!isSearching && list != null) {
                        // A new adapter is built and set each time, so the spinner shows the
                        // latest groups.
                        albumAdapter = AlbumDropdownAdapter(
                            activity,
                            list
                        )
                        binding.spinner.setAdapter(albumAdapter)
                    }
                }
            }

            else -> {
                with(activity) {
                    val item = data as AudioTitleGroup?

                    if (item != null) {
                        binding.tvAlbum.text = item.name
                        updateAudioList(item.videos)
                    }
                }
            }
        }

    }
}
