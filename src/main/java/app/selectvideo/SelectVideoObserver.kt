/*
 * Reacts to values pushed to SelectVideoActivity, with the mode fixed at construction deciding how
 * the argument is read. Mode 0 treats it as a tapped video and runs the follow-up action through
 * the activity's ad step. Mode 1 treats it as the loading flag. Any other mode treats it as the
 * album list that fills the video grid and the album spinner.
 */
package app.selectvideo

import app.actions.ActionLambda
import app.binding.SelectVideoBinding
import app.model2.Album
import app.util.CommonUtils
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity

class SelectVideoObserver(
    private val activity: SelectVideoActivity,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val video = arg as Video
                val initialValue = SelectVideoActivity.INITIAL_VALUE
                activity.executeWithAd(ActionLambda(8, activity, video))
            }
            1 -> {
                val bool = arg as Boolean?
                val initialValue = SelectVideoActivity.INITIAL_VALUE
                // A null flag counts as false, so the loading layout is hidden.
                if (bool == true) {
                    CommonUtils.setVisible(activity.binding.layoutLoading)
                } else {
                    CommonUtils.setGone(activity.binding.layoutLoading)
                }
            }
            else -> {
                val list = arg as ArrayList<Album>?
                val initialValue = SelectVideoActivity.INITIAL_VALUE
                // A null or empty album list shows the empty layout and disables the spinner,
                // because there is no album to pick.
                if (list == null || list.isEmpty()) {
                    CommonUtils.setGone(activity.binding.rcvVideo)
                    CommonUtils.setVisible(activity.binding.layoutEmpty)
                    activity.binding.powerSpinner.isEnabled = false
                } else {
                    val videos = ArrayList<Video>()
                    // Only the first album's videos are shown at first, copied into a new
                    // ArrayList for buildVideoItems.
                    videos.addAll(list[0].videos)
                    val buildVideoItems = activity.viewModel.buildVideoItems(
                        videos,
                        activity.sharePref.shouldShowAds()
                    )
                    // The grid manager is built from the same item list, ad rows included, that
                    // the adapter receives next.
                    val createGridManager = CommonUtils.createGridManager(activity, buildVideoItems)
                    activity.binding.rcvVideo.layoutManager = createGridManager
                    activity.adapter.setItems(buildVideoItems)
                    // The spinner's label shows the first album's name, while its adapter gets
                    // every album.
                    activity.binding.powerSpinner.text = list[0].name
                    activity.spinnerAdapter.setItems(list)
                    activity.binding.powerSpinner.isEnabled = true
                }
            }
        }
    }
}
