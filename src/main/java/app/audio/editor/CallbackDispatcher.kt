/*
 * Routes ViewPager2 page events to one of several screens, chosen by an integer kind fixed at
 * construction. Kind 0 serves AudioFragment, 1 SelectAudioV2Activity, 3 a list of nested
 * callbacks, 4 WalkThoughtActivity, and any other kind MainActivity on page selection only.
 * Scroll-state and scroll events act only for kinds 3 and 4, and every other kind ignores them.
 */
package app.audio.editor

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.nativead.FullScreenNativeAdFragment as InfoFragment
import com.torvozo.videovoicechanger.valsavia.ui.launch.WalkThoughtActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity
import kotlinx.coroutines.launch
import java.util.ConcurrentModificationException

// One page-change callback type shared by several targets; kind 3 forwards to a list of callbacks.
class CallbackDispatcher : OnPageChangeCallback {
    /**
     * Its type must match kind, since each branch casts it; a mismatched pair throws
     * ClassCastException on the first event it handles.
     */
    private val target: Any
    private val kind: Int

    constructor() : super() {
        // Starts as an empty list with room for three callbacks, paired with kind 3.
        this.target = ArrayList<OnPageChangeCallback>(3)
        this.kind = 3
    }

    constructor(target: Any, kind: Int) : super() {
        this.target = target
        this.kind = kind
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (this.kind) {
            3 -> try {
                // A list changed while this loop runs surfaces as ConcurrentModificationException,
                // which is rethrown below as IllegalStateException.
                for (callback in this.target as List<*>) {
                    (callback as OnPageChangeCallback).onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            4 -> {
                val activity = this.target as WalkThoughtActivity
                // State 0 is idle and 1 is dragging; settling (2) leaves isDragging untouched, and
                // onLastPageSettled fires only once the last page comes to rest.
                if (state == 0) {
                    if (activity.isLastPage) {
                        activity.onLastPageSettled()
                    }
                    activity.isDragging = false
                } else if (state == 1) {
                    activity.isDragging = true
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (this.kind) {
            3 -> try {
                for (callback in this.target as List<*>) {
                    (callback as OnPageChangeCallback).onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            4 -> {
                val activity = this.target as WalkThoughtActivity
                val isDragging = activity.isDragging
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (this.kind) {
            0 -> onAudioPageSelected(position)
            1 -> onSelectAudioPageSelected(position)
            // Kind 2 was ViewPager2's own FragmentMaxLifecycleEnforcer (package-private); the library
            // registers and runs it itself, and no app code builds this kind.
            3 -> try {
                for (callback in this.target as List<*>) {
                    (callback as OnPageChangeCallback).onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            4 -> {
                val activity = this.target as WalkThoughtActivity
                val adapter = activity.fragments
                // getOrNull gives null past the end, which counts as not a full-screen ad, so
                // swiping stays enabled and the bottom layout shows.
                val item = adapter.getOrNull(position)
                val isInputEnabled = item is InfoFragment
                activity.binding.viewPager.isUserInputEnabled = !isInputEnabled
                activity.binding.bottomLayout.visibility = if (isInputEnabled) View.GONE else View.VISIBLE
                // With four pages lastIndex is 3, so only position 3 marks the last page for the
                // idle check in onPageScrollStateChanged.
                activity.isLastPage = position == adapter.lastIndex
            }
            else -> {
                val activity = this.target as MainActivity
                // Launched in the activity's lifecycle scope, so showPage is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    activity.showPage(position)
                }
            }
        }
    }

    private fun onAudioPageSelected(position: Int) {
        val audioFragment = this.target as AudioFragment
    }

    private fun onSelectAudioPageSelected(position: Int) {
        val activity = this.target as SelectAudioV2Activity
        // Set before onPageChanged runs, so that call sees the new position.
        activity.currentPage = position
        activity.onPageChanged()
    }
}
