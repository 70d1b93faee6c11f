/*
 * Animator callback that only writes a debug log line when the right-edge snap animation in
 * StickyTouchListener ends.
 */
package dortenex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log

internal class StickyAnimatorEndListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        Log.d("drg", "Animate END Sticky X RIGHT")
    }
}
