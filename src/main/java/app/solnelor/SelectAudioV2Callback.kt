/*
 * Handles loaded data and user picks for SelectAudioV2Activity, with type choosing the case. The
 * cases cover album groups, a chosen album, an audio to process, an audio to preview, an id list
 * and search results. Preview reuses the activity's player when one exists, pausing it and
 * pointing it at the new url, and makes a new ExoPlayerHolder only when none exists. Picking an
 * audio stores its duration before action 4 runs through executeWithAd.
 */
package app.solnelor

import app.media.ExoPlayerHolder
import app.actions.ActionLambda
import app.model2.AudioTitleGroup
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity

class SelectAudioV2Callback(private val activity: SelectAudioV2Activity, private val type: Int) :
    (Any?) -> Unit {

    override fun invoke(data: Any?) {
        activity.apply {
            when (type) {
                0 -> {
                    val list = data as List<AudioTitleGroup>?

                    if (!isSearching && list != null) {
                        AlbumDropdownAdapter(activity, list)
                    }
                }

                1 -> {
                    with(activity) {
                        val item = data as AudioTitleGroup?

                        if (item != null) {
                            binding.tvAlbum.text = item.name
                            audioAdapter.setItems(item.videos)
                        }
                    }
                }

                2 -> {
                    val audio = data as Audio
                    // The duration is stored as a Float before the action runs, so it is in place
                    // when the action reads shared state.
                    TorvozoConstants.audioDuration = audio.duration.toFloat()

                    executeWithAd(ActionLambda(4,
                        activity,
                        audio))
                }

                3 -> {
                    val audio = data as Audio

                    // The current clip is paused before the source changes so two clips never
                    // overlap.
                    player?.pause()

                    val newPlayer = player ?: ExoPlayerHolder(activity)
                    newPlayer.setSource(audio.url)
                    newPlayer.play()
                    activity.player = newPlayer
                }

                4 -> {
                    val list = data as ArrayList<Int>?
                    updateTitle()
                }

                else -> {
                    val list = data as List<Audio>?

                    if (isSearching && list != null) {
                        audioAdapter.setItems(list)
                    }
                }
            }

        }
    }

}
