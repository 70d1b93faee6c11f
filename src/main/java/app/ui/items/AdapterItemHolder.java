/*
 * Row holder for the effects list that uses the ExpandEffectNoneBinding layout and keeps its
 * adapter and binding; unlike ClickableItemHolder, it installs no click listener.
 */
package app.ui.items;

import app.binding.ExpandEffectNoneBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterItemHolder extends RecyclerView.ViewHolder {
    public final EffectsAdapter adapter;
    public final ExpandEffectNoneBinding binding;

    public AdapterItemHolder(EffectsAdapter mAdapter, ExpandEffectNoneBinding mBinding) {
        super(mBinding.rootLayout);
        this.adapter = mAdapter;
        this.binding = mBinding;
    }
}
