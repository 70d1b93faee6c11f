/*
 * Row holder for an album item that keeps its binding, the root view's context and the adapter it
 * was given, all fixed at construction.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumItemBinding;

public final class AudioItemHolder extends RecyclerView.ViewHolder {
    public final AlbumItemBinding binding;
    public final Context context;
    public final AudioAdapterFactory owner;

    public AudioItemHolder(AudioAdapterFactory audioAdapter, AlbumItemBinding binding) {
        super(binding.rootView);
        this.owner = audioAdapter;
        this.binding = binding;
        Context context = binding.rootView.getContext();
        this.context = context;
    }
}
