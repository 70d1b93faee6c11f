/*
 * Row holder for an album item in the file list that keeps its binding, the root view's context
 * and the adapter it was given.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumItemBinding;

public final class FileItemHolder extends RecyclerView.ViewHolder {
    public final AlbumItemBinding binding;
    public final Context context;
    public final AudioAdapterFactory owner;

    public FileItemHolder(AudioAdapterFactory fileAdapter, AlbumItemBinding binding) {
        super(binding.rootView);
        this.owner = fileAdapter;
        this.binding = binding;
        Context context = binding.rootView.getContext();
        this.context = context;
    }
}
