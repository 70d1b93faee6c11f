/*
 * Adapts a Kotlin no-argument function to Animation.AnimationListener, running it at each
 * animation end and ignoring start and repeat events; a null function makes onAnimationEnd throw
 * NullPointerException.
 */
package ui.animation;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final Function0 callback;

    public AnimationEndListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.callback.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
