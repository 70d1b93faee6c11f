package ui.adapter;

import app.binding.MultiVideoItemBinding;

import androidx.recyclerview.widget.l0_2;

public final class ListBindingHolder extends l0_2 {
    public final MultiVideoItemBinding binding;
    public final MediaListAdapter adapter;

    public ListBindingHolder(MediaListAdapter mediaListAdapter, MultiVideoItemBinding multiVideoItemBinding) {
        super(multiVideoItemBinding.root);
        this.adapter = mediaListAdapter;
        this.binding = multiVideoItemBinding;
    }
}
