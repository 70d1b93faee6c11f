package app.video.preview

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.adapter.VideoListAdapter
import app.anim.AnimationTargets
import app.common.LifecycleRef
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import d6.g0_2
import e5.c_2
import q4.C0_2
import r5.A_2
import r5.t_2
import java.util.ArrayList
import java.util.Timer

class BannerAdBinding {
    @JvmField
    var hostRef: LifecycleRef? = null
    @JvmField
    var controller: t_2? = null
    lateinit var progressView: FrameLayout
    lateinit var previewView: View
    @JvmField
    var contentContainer: ViewGroup? = null
    @JvmField
    var savedPosition: FloatArray? = null
    lateinit var pendingTasks: ArrayList<Any>
    lateinit var pendingCallbacks: ArrayList<Any>
    lateinit var animationTargets: AnimationTargets
    @JvmField
    var gestureHandler: GestureHandler? = null
    @JvmField
    var gestureDetector: GestureDetector? = null

    @JvmField
    var progressTimer: Timer? = null


    @JvmField
    var savedIndex: Int = 0

    @JvmField
    var savedState = 0

    @JvmField
    var dismissed: Boolean=false

    fun resetViews() {
        progressView.visibility = View.GONE

        // This check runs before the position restore, so a non-empty list leaves the preview
        // hidden but neither moved nor rescaled.
        if (pendingCallbacks.isNotEmpty()) {
            // No queued entry can be of the expected callback type
            throw ClassCastException()
        }

        // The array is copied to a local so the null check and both reads use the same array;
        // index 0 is x, index 1 is y, so it needs at least two entries.
        val localSavedPosition = savedPosition
        if (localSavedPosition != null) {
            previewView.x = localSavedPosition[0]
            previewView.y = localSavedPosition[1]
        }

        // The scale is reset to 0.85 whether or not a saved position existed.
        previewView.scaleX = 0.85f
        previewView.scaleY = 0.85f
    }

    fun dismissAndSelect(position: Int) {
        val host: LifecycleRef? = hostRef
        if (host != null) {
            val adapter = host.target as VideoListAdapter
            adapter.player?.apply {
                o0()
                B.c(1, N())
                j0(null)
                c0 = c_2(g0_2.e, h0.r)
            }
            adapter.player?.apply {
                o0()
                val size = p.size
                // Taking the minimum with Integer.MAX_VALUE always returns size, so the count
                // covers the whole list.
                val availablePeriodCount = Math.min(Integer.MAX_VALUE, size)
                // An empty list skips the whole removal block, and no message is sent.
                if (size > 0 && availablePeriodCount != 0) {
                    val playbackInfo = h0
                    val startWindowIndex = K(playbackInfo)
                    val bufferedPosition = B(playbackInfo)
                    val timelineSize = p.size

                    H++

                    Y(availablePeriodCount)

                    val queueTimeline = C0_2(p, M)
                    var newPlaybackInfo = S(playbackInfo, queueTimeline, M(playbackInfo.a, queueTimeline, startWindowIndex, bufferedPosition))

                    // Move to state 4 once every item has been removed
                    val state = newPlaybackInfo.e
                    // The state is left alone when it is already 1 or 4, or when only part of the
                    // list was removed.
                    val shouldEnd = state != 1 &&
                            state != 4 &&
                            availablePeriodCount > 0 &&
                            availablePeriodCount == timelineSize &&
                            startWindowIndex >= newPlaybackInfo.a.o()
                    if (shouldEnd) {
                        newPlaybackInfo = newPlaybackInfo.g(4)
                    }

                    val handler = l.h
                    val message = A_2.b()
                    message.a = handler.a.obtainMessage(20, 0, availablePeriodCount, M)
                    message.b()

                    m0(newPlaybackInfo, 0, 1,
                        newPlaybackInfo.b.a != h0.b.a, 4,
                        H(newPlaybackInfo), -1, false)
                }
            }

            // Out-of-range positions such as -1 and items that are not Video skip the listener,
            // but the removal above has already run.
            if (position > -1 && position < adapter.items.size) {
                val item = adapter.items[position]
                if (item is Video) {
                    adapter.onVideoLongClickListener?.invoke(item)
                }
            }
        }

        // No queued entry can be of the expected task type
        if (pendingTasks.isNotEmpty()) {
            throw ClassCastException()
        }

        // No queued entry can be of the expected callback type
        if (pendingCallbacks.isNotEmpty()) {
            throw ClassCastException()
        }

        // The animations start only when both lists are empty; otherwise the player changes and
        // the listener call above have already happened.
        val targets = animationTargets
        val listener = DismissAnimatorListener(this)

        // Fade out the overlay
        val animator = ObjectAnimator.ofFloat(targets.overlay as ViewGroup, "alpha", 0.0f)
        animator.setDuration(250L)
        // Only the fade carries the listener, and it shares the 250 ms duration, so the dismissal
        // callback fires as the other animations end.
        animator.addListener(listener)

        animator.interpolator = DecelerateInterpolator(1.5f)

        animator.start()

        // Portrait slides the content back on the vertical axis and landscape on the horizontal
        // one, ending at zero translation.
        val orientationProperty = if ((targets.context as Context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            "translationY"
        } else {
            "translationX"
        }
        val container = targets.content as View
        val transAnim = ObjectAnimator.ofFloat(container, orientationProperty, 0.0f)


        // Both scales shrink to 75% over the same 250 ms as the slide, so all three finish
        // together.
        val scaleYAnim = ObjectAnimator.ofFloat(container, "scaleY", 0.75f)
        val scaleXAnim = ObjectAnimator.ofFloat(container, "scaleX", 0.75f)


        scaleXAnim.setInterpolator(DecelerateInterpolator())
        scaleYAnim.setInterpolator(DecelerateInterpolator())
        transAnim.setInterpolator(DecelerateInterpolator())
        scaleXAnim.setDuration(250L)
        scaleYAnim.setDuration(250L)
        transAnim.setDuration(250L)

        scaleXAnim.start()
        scaleYAnim.start()
        transAnim.start()

        System.currentTimeMillis()
    }
}
