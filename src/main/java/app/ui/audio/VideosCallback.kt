/*
 * Turns events for VideosFragment into UI updates, with the branch chosen by the index fixed at
 * construction. Index 0 dispatches the item action and 1 opens the video action dialog for a
 * single selected video. Index 2 runs an activity action wrapped in an ad, 3 redraws ad rows, 4
 * shows the list and any other index toggles the loading indicator. Unlike AudiosCallback, the
 * list branch also replaces the RecyclerView's grid layout manager each time it runs. Each branch
 * casts its argument, so a wrong pairing throws ClassCastException.
 */
package app.ui.audio

import app.ads.AdItem
import app.actions.ActionLambda as FragmentAction
import app.dialog.VideoActionDialog
import app.main.MainActivityAction
import app.util.CommonUtils.Companion.createGridManager
import app.util.gone
import app.util.visible
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import kotlin.Function1

class VideosCallback(private val fragment: VideosFragment, private val index: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        val fragment = this.fragment
        when (index) {
            0 -> {
                val video = p1 as Video
                fragment.dispatch(FragmentAction(15, fragment, video))
                return Unit
            }

            1 -> {
                val video = p1 as Video
                val videos = arrayListOf<Video>(video)
                fragment.selectedItems.clear()
                fragment.selectedItems.addAll(videos)
                val videoActionFragment = VideoActionDialog()
                // The tag is the fully qualified class name here, where AudiosCallback uses
                // simpleName, so any lookup by tag must use the same form.
                videoActionFragment.show(
                    fragment.childFragmentManager,
                    VideoActionDialog::class.java.name
                )
                return Unit
            }


            2 -> {
                // Nothing runs when the fragment has no listener or the listener's callback is
                // null; otherwise the activity runs action 0.
                val video = p1 as Video
                (fragment.listener?.callback as MainActivity?)?.let { activity ->
                    activity.executeWithAd(MainActivityAction(activity, 0))
                }
                return Unit
            }

            3 -> {
                val value = p1 as Boolean?
                val adapter = fragment.adapter
                // Redraws only ad rows in place; for example, items [Video, AdItem, Video] redraw
                // position 1.
                var index = 0
                for (item in adapter.items) {
                    if (item is AdItem) {
                        adapter.notifyItemChanged(index)
                    }
                    index++
                }
                return Unit
            }

            4 -> {
                val videos = p1 as ArrayList<*>
                if (videos.isNotEmpty()) {
                    fragment.binding.layoutEmptyData.root.gone();
                    val videoList = ArrayList<Any?>()
                    videoList.addAll(videos)
                    // The true flag marks this as the video list when ads are inserted.
                    val withAds = fragment.getViewModel().insertAds(
                        videoList,
                        fragment.sharePref.isPremium() || fragment.sharePref.isShowNativeHome(),
                        true
                    )
                    // The grid manager is built from the same list that is then submitted,
                    // including ads, and is set before submitList so the layout matches the items.
                    val layoutManager = createGridManager(fragment.requireContext(), withAds)
                    fragment.binding.rvMyVideo.layoutManager = layoutManager
                    fragment.adapter.submitList(withAds)
                } else {
                    // Premium or native-home users get an empty list; otherwise
                    // firstItemList(true) supplies the rows shown with the empty-state view.
                    val data = if (fragment.sharePref.isPremium() || fragment.sharePref.isShowNativeHome()) {
                        arrayListOf<Any>()
                    } else {
                        fragment.getViewModel().firstItemList(true)
                    }
                    val layoutManager = createGridManager(fragment.requireContext(), data)
                    fragment.binding.rvMyVideo.layoutManager = layoutManager
                    fragment.adapter.submitList(data)
                    fragment.binding.layoutEmptyData.root.visible()
                }
                return Unit
            }

            else -> {
                // A null value counts as not loading and hides the indicator.
                val isLoading = p1 as Boolean?
                if (isLoading == true) {
                    fragment.binding.layoutLoading.visible()
                } else {
                    fragment.binding.layoutLoading.gone()
                }
                return Unit
            }
        }
    }
}
