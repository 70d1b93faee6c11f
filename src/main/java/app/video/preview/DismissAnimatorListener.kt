/*
 * Attached to the fade-out animator, it does its work in onAnimationEnd, which Android also calls
 * after a cancel, so the overlay is removed either way.
 */
package app.video.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

/**
 * Ends a peek preview once its fade-out is over: the overlay leaves the window and the preview
 * views go back to their resting state for the next peek.
 */
class DismissAnimatorListener(val preview: BannerAdBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        preview.dismissed = true
        val overlay = preview.animationTargets.overlay
        (overlay.parent as ViewGroup?)?.removeView(overlay)
        preview.resetViews()
    }
}
