/*
 * Holder for a video row in the media list, keeping the binding and the adapter that created it;
 * the binding's root becomes the holder's item view.
 */
package ui.adapter;

import app.binding.MultiVideoItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBindingHolder extends RecyclerView.ViewHolder {
    public final MultiVideoItemBinding binding;
    public final MediaListAdapter adapter;

    public ListBindingHolder(MediaListAdapter mediaListAdapter, MultiVideoItemBinding multiVideoItemBinding) {
        super(multiVideoItemBinding.root);
        this.adapter = mediaListAdapter;
        this.binding = multiVideoItemBinding;
    }
}
