/*
 * Serves as the fragment's callback in two cases chosen by n. Code 0 renders an emitted folder
 * into the header and track list, and any other code passes the value to the fragment's runWithAd.
 */
package app.ui.detail

import app.actions.ActionLambda
import app.ads.AdListHolder
import app.model2.BaseAlbum
import app.ui.adapter.ThumbLoadListener
import com.bumptech.glide.Glide
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.App

class DetailCallback(
    private val fragment: AudioDetailFragment,
    private val n: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (n) {
            0 -> {
                val data = p1 as BaseAlbum
                // Needs at least one entry in videos, because the first track's album art feeds
                // the large thumbnail. An empty list throws before the name and size are set.
                fragment.binding.ivBigThumbDefault.setImageResource(data.iconRes)
                val activity = fragment.requireActivity()
                Glide.with(activity)
                    .load(data.videos[0].getAlbumArtUri())
                    .listener(ThumbLoadListener(fragment, 2).asGlideListener())
                    .into(fragment.binding.ivBigThumb)

                // Keeps only the last path segment, so "Music/Rock" shows as "Rock" and a name
                // without a slash shows in full.
                fragment.binding.tvName.text = data.name.split("/").last()
                fragment.binding.tvSize.text = fragment.getString(R.string.tracks_count, data.videos.size)

                if (fragment.sharePref.isPremium()) {
                    fragment.audioAdapter.setItems(data.videos)
                } else {
                    fragment.requireContext()
                    App.app
                    val response = App.app.nativeManager
                    if (response.ads.isEmpty()) {
                        fragment.audioAdapter.setItems(data.videos)
                    } else {
                        // With 20 tracks the list becomes v0, ad0, v1 to v13, ad1, v14 to v19,
                        // which is 22 entries. Ads are taken from AdListHolder.items in order, so
                        // a folder with more than 30 tracks reads three of them.
                        val newData = mutableListOf<Any>()

                        // Native ads are placed before the items at positions 1, 14 and 30.
                        var adIndex = 0
                        data.videos.forEachIndexed { i, audio ->
                            if (i == 1 || i == 14 || i == 30) {
                                newData.add(AdListHolder.items[adIndex])
                                adIndex++
                            }
                            newData.add(audio)
                        }
                        fragment.audioAdapter.setItems(newData)
                    }
                }
            }

            else -> {
                fragment.runWithAd(ActionLambda(6, fragment, p1))
            }
        }
    }
}
