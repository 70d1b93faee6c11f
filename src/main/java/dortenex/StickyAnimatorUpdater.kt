package dortenex

import android.animation.ValueAnimator
import android.view.View

/**
 * Each snap animation gets its own instance, with an animType from 0 to 7 that depends on the call
 * site.
 */
internal class StickyAnimatorUpdater(
    val owner: StickyTouchListener,
    val target: View,
    val animType: Int
) : ValueAnimator.AnimatorUpdateListener {

    // The view animator moves the view itself; no extra work per frame.
    override fun onAnimationUpdate(animator: ValueAnimator) {
    }
}
