/*
 * Runs a callback on click, then turns off clicks on the captured view and posts a
 * ClickableRunnable to it after the given delay in milliseconds.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function1;

import android.view.View;

import app.ui.util.ClickableRunnable;

public final class DebouncedClickListener implements View.OnClickListener {
    public final /* synthetic */ Function1 $callback;
    public final /* synthetic */ long $delay;
    public final /* synthetic */ View $view;

    public DebouncedClickListener(Function1 callback, View view, long delay) {
        this.$callback = callback;
        this.$view = view;
        this.$delay = delay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 callback = this.$callback;
        View target = this.$view;
        // The callback gets the captured view, not the view argument passed to onClick.
        callback.invoke(target);
        target.setClickable(false);
        target.postDelayed(new ClickableRunnable(1, target), this.$delay);
    }
}
