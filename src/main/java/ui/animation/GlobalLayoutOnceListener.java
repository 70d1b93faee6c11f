/*
 * Runs a callback after the next global layout pass of a view and then stops listening:
 * onGlobalLayout first unregisters this listener from the view's current tree observer, then
 * invokes the callback, so later layout passes do not run it again.
 */
package ui.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class GlobalLayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0 callback;
    public final View view;

    public GlobalLayoutOnceListener(View view, Function0 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        this.callback.invoke();
    }
}
