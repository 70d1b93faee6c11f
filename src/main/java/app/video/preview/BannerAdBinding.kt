/*
 * Holds the views, pending lists, gesture and timer state for a preview overlay, and resets or
 * dismisses it. resetViews hides the progress view and returns the preview to its saved
 * coordinates at 85% scale. dismissAndSelect stops the adapter's player, passes the chosen Video
 * to the long-click listener, then animates the overlay out. The lateinit views, lists and
 * animationTargets must be assigned before either method runs, or access throws
 * UninitializedPropertyAccessException.
 */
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
import app.events2.OnChangeCallback
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import java.util.ArrayList
import java.util.Timer

class BannerAdBinding {
    /**
     * Its target must be a VideoListAdapter when dismissAndSelect runs; when it is null, stopping
     * the player and selecting are skipped.
     */
    @JvmField
    var hostRef: OnChangeCallback? = null
    @JvmField
    var controller: Any? = null
    lateinit var progressView: FrameLayout
    lateinit var previewView: View
    @JvmField
    var contentContainer: ViewGroup? = null
    /**
     * Index 0 is x and index 1 is y, both read by resetViews; null leaves the preview where it is.
     */
    @JvmField
    var savedPosition: FloatArray? = null
    lateinit var pendingTasks: ArrayList<Any>
    lateinit var pendingCallbacks: ArrayList<Any>
    lateinit var animationTargets: AnimationTargets
    @JvmField
    var gestureHandler: GestureDetector.OnGestureListener? = null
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

        // The progress view is hidden before this check, so it stays hidden even when the method
        // throws.
        if (pendingCallbacks.isNotEmpty()) {
            // No queued entry can be of the expected callback type
            throw ClassCastException()
        }

        val localSavedPosition = savedPosition
        if (localSavedPosition != null) {
            previewView.x = localSavedPosition[0]
            previewView.y = localSavedPosition[1]
        }

        // The 0.85 scale is applied whether or not a saved position exists.
        previewView.scaleX = 0.85f
        previewView.scaleY = 0.85f
    }

    fun dismissAndSelect(position: Int) {
        val host: OnChangeCallback? = hostRef
        if (host != null) {
            val adapter = host.target as VideoListAdapter
            // The preview player stops and drops its items (ExoPlayer's public stop and clear).
            adapter.player?.stop()
            adapter.player?.clearMediaItems()

            // With 5 items, only positions 0 to 4 reach the listener. A position of -1 or 5 skips
            // it, but the player is still stopped and the animations still run.
            if (position > -1 && position < adapter.items.size) {
                val item = adapter.items[position]
                // Items that are not a Video are ignored.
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

        val targets = animationTargets
        // The listener gets this binding and is attached only to the overlay fade, so it is told
        // when that 250 ms animation ends.
        val listener = DismissAnimatorListener(this)

        // Fade out the overlay
        val animator = ObjectAnimator.ofFloat(targets.overlay as ViewGroup, "alpha", 0.0f)
        animator.setDuration(250L)
        animator.addListener(listener)

        // A factor of 1.5 slows the end of the fade more sharply than the default of 1.0.
        animator.interpolator = DecelerateInterpolator(1.5f)

        animator.start()

        // In portrait the content slides back along Y, otherwise along X. With a single value,
        // ofFloat animates from the current translation to 0.
        val orientationProperty = if ((targets.context as Context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            "translationY"
        } else {
            "translationX"
        }
        val container = targets.content as View
        val transAnim = ObjectAnimator.ofFloat(container, orientationProperty, 0.0f)


        // Both scales shrink from their current values to 0.75.
        val scaleYAnim = ObjectAnimator.ofFloat(container, "scaleY", 0.75f)
        val scaleXAnim = ObjectAnimator.ofFloat(container, "scaleX", 0.75f)


        scaleXAnim.setInterpolator(DecelerateInterpolator())
        scaleYAnim.setInterpolator(DecelerateInterpolator())
        transAnim.setInterpolator(DecelerateInterpolator())
        scaleXAnim.setDuration(250L)
        scaleYAnim.setDuration(250L)
        transAnim.setDuration(250L)

        // All four animators share a 250 ms duration and start one after another, so the fade,
        // slide and shrink run together.
        scaleXAnim.start()
        scaleYAnim.start()
        transAnim.start()

        System.currentTimeMillis()
    }
}
