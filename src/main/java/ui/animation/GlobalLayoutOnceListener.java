package ui.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import function.Action;

public final class GlobalLayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Action callback;
    public final View view;

    public GlobalLayoutOnceListener(View view, Action callback) {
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
