/*
 * Turns events for AudiosFragment into UI updates, with the branch chosen by the index fixed at
 * construction. AudiosFragment wires 0 to native-ad updates, 1 to the audio list, 2 to the loading
 * state, and 3, 4 and 5 to the adapter's click, more-click and long-click handlers. Each branch
 * casts the untyped argument to the type its source sends, so pairing an index with the wrong
 * source throws ClassCastException.
 */
package app.ui.audio

import app.ads.AdItem
import app.actions.ActionLambda as FragmentAction
import app.dialog.AudioActionDialog
import app.main.MainActivityAction
import app.util.gone
import app.util.visible
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import kotlin.Function1

class AudiosCallback(
    private val fragment: AudiosFragment,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        val fragment = this.fragment
        when (index) {
            0 -> {
                val value = p1 as Boolean?
                val adapter = fragment.adapter
                // Counts adapter positions so that each ad row is redrawn in place. For example,
                // items [Audio, AdItem, Audio, AdItem] redraw positions 1 and 3 only.
                var index = 0
                for (item in adapter.items) {
                    if (item is AdItem) {
                        adapter.notifyItemChanged(index)
                    }
                    index++
                }
                return Unit
            }

            1 -> {
                val audios = p1 as ArrayList<*>
                if (audios.isNotEmpty()) {
                    fragment.binding.layoutEmptyData.root.gone()
                    // Copies the audios into an ArrayList<Any?> so insertAds can mix ad entries in
                    // with them; the false flag marks this as the audio list, where VideosCallback
                    // passes true.
                    val audioList = ArrayList<Any?>()
                    audioList.addAll(audios)
                    val withAds = fragment.getViewModel().insertAds(
                        audioList,
                        fragment.sharePref.isPremium() || fragment.sharePref.isShowNativeHome(),
                        false
                    )
                    fragment.adapter.submitList(withAds)
                } else {
                    // An empty result still submits a list. Premium or native-home users get no
                    // rows, and everyone else gets the list from firstItemList(false).
                    val data = if (fragment.sharePref.isPremium() || fragment.sharePref.isShowNativeHome()) {
                        arrayListOf<Any>()
                    } else {
                        fragment.getViewModel().firstItemList(false)
                    }
                    fragment.adapter.submitList(data)
                    fragment.binding.layoutEmptyData.root.visible()
                }
                return Unit
            }

            2 -> {
                val isLoading = p1 as Boolean?
                if (isLoading == true) {
                    fragment.binding.layoutLoading.visible()
                } else {
                    fragment.binding.layoutLoading.gone()
                }
                return Unit
            }

            3 -> {
                val audio = p1 as Audio
                fragment.dispatch(FragmentAction(14, fragment, audio))
                return Unit
            }

            4 -> {
                val audio = p1 as Audio
                val audios = arrayListOf<Audio>(audio)
                // Replaces the selection with just this audio, so the action dialog and openAudio
                // work on it alone.
                fragment.selectedItems.clear()
                fragment.selectedItems.addAll(audios)
                val audioActionFragment = AudioActionDialog()
                audioActionFragment.show(
                    fragment.childFragmentManager,
                    AudioActionDialog::class.java.simpleName
                )
                return Unit
            }

            else -> {
                // If the fragment has no HomeFragment parent, or that parent has no callback,
                // nothing runs. Otherwise the activity runs action 1 through executeWithAd.
                val audio = p1 as Audio
                (fragment.listener?.callback as MainActivity?)?.let { activity ->
                    activity.executeWithAd(MainActivityAction(activity, 1))
                }
                return Unit
            }
        }
    }
}
