/*
 * Holder for the loading row of the media list; the binding's root is cast to ConstraintLayout
 * before reaching the ViewHolder constructor, so a root of another type throws ClassCastException.
 */
package ui.adapter;

import app.binding.LayoutLoadingBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintBindingHolder extends RecyclerView.ViewHolder {
    public final LayoutLoadingBinding binding;
    public final MediaListAdapter adapter;

    public ConstraintBindingHolder(MediaListAdapter mediaListAdapter, LayoutLoadingBinding layoutLoadingBinding) {
        super((ConstraintLayout) layoutLoadingBinding.root);
        this.adapter = mediaListAdapter;
        this.binding = layoutLoadingBinding;
    }
}
