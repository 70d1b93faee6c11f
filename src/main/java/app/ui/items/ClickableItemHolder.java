/*
 * Row holder for the audio list. It keeps its adapter and binding and, at construction, installs a
 * click listener on the root that receives both this holder and the adapter.
 */
package app.ui.items;

import app.actions.MultiClickListener;
import app.binding.MyAudioItemBinding;
import app.data.DataHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickableItemHolder extends RecyclerView.ViewHolder {
    public final EffectsAdapter adapter;
    public final MyAudioItemBinding binding;
    /**
     * Not set by the constructor, so it is null until the row is bound.
     */
    public DataHolder itemContent;

    public ClickableItemHolder(EffectsAdapter mAdapter, MyAudioItemBinding mBinding) {
        super(mBinding.root);
        this.adapter = mAdapter;
        this.binding = mBinding;
        mBinding.root.setOnClickListener(new MultiClickListener(14, this, mAdapter));
    }
}
