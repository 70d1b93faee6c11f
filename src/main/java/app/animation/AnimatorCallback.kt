package app.animation

import K0.v_2
import W.Y_2
import W.b0
import W.f0_2
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.KeyEvent
import android.view.View
import y.e_2

/**
 * Animator listener shared by several owners; [kind] selects how the
 * animation events are forwarded to [first] and [second].
 */
class AnimatorCallback : AnimatorListenerAdapter {
    val kind: Int
    val second: Any
    val first: Any

    /**
     * kind chooses the handling, and any kind other than 0, 1 or 2 requires first to be an
     * AnimatorEndAction.
     */
    constructor(first: Any, second: KeyEvent.Callback, kind: Int) : super() {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Keeps each running animator in [owner]'s list while it runs and removes it
     * from [runningAnimators] when it ends.
     */
    constructor(owner: v_2, runningAnimators: e_2<Animator, *>) : super() {
        // In this mode the animator is added to owner.n on start and removed from both collections
        // on end. Android also calls onAnimationEnd after a cancel, so a cancelled animator is
        // removed too.
        kind = 0
        second = owner
        first = runningAnimators
    }

    /**
     * kind 1 forwards cancel, end and start to Y_2's a, c and b.
     */
    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            1 -> (first as Y_2).a()
            else -> super.onAnimationCancel(animator)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                (first as e_2<Animator, *>).remove(animator)
                (second as v_2).n.remove(animator)
            }
            1 -> (first as Y_2).c()
            // For kind 2, when the animation ends, d(1.0f) runs before b0.e receives the view.
            2 -> {
                (first as f0_2).a.d(1.0f)
                b0.e(second as View)
            }
            else -> (first as AnimatorEndAction).invoke()
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> (second as v_2).n.add(animator)
            1 -> (first as Y_2).b()
            else -> super.onAnimationStart(animator)
        }
    }
}
