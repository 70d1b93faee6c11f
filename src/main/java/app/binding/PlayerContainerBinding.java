/*
 * Wraps a container whose ConstraintLayout root holds a player, and exposes the nested
 * AudioPlayerItemBinding instead of raw views. There is no factory here, so the caller builds that
 * inner binding and passes both to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlayerContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AudioPlayerItemBinding playerBinding;

    public PlayerContainerBinding(ConstraintLayout rootView,
            AudioPlayerItemBinding playerBinding) {
        this.rootView = rootView;
        this.playerBinding = playerBinding;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
