package ui.adapter;

import app.binding.LayoutLoadingBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.l0_2;

public final class ConstraintBindingHolder extends l0_2 {
    public final LayoutLoadingBinding binding;
    public final MediaListAdapter adapter;

    public ConstraintBindingHolder(MediaListAdapter mediaListAdapter, LayoutLoadingBinding layoutLoadingBinding) {
        super((ConstraintLayout) layoutLoadingBinding.root);
        this.adapter = mediaListAdapter;
        this.binding = layoutLoadingBinding;
    }
}
