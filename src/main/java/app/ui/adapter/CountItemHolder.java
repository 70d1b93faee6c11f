/*
 * Row holder for a folder item that keeps its binding, the root view's context and the adapter it
 * was given, all fixed at construction.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FolderItemBinding;

public final class CountItemHolder extends RecyclerView.ViewHolder {
    public final FolderItemBinding binding;
    public final Context context;
    public final AudioAdapterFactory owner;

    public CountItemHolder(AudioAdapterFactory countAdapter, FolderItemBinding binding) {
        super(binding.rootView);
        this.owner = countAdapter;
        this.binding = binding;
        Context context = binding.rootView.getContext();
        this.context = context;
    }
}
