package ui.animation;

import android.view.animation.Animation;

import function.Action;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final Action callback;

    public AnimationEndListener(Action callback) {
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
