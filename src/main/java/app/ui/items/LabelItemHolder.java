/*
 * Row holder with the same ExpandEffectNoneBinding layout as AdapterItemHolder; it keeps the
 * adapter and binding and installs no click listener.
 */
package app.ui.items;

import app.binding.ExpandEffectNoneBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelItemHolder extends RecyclerView.ViewHolder {
    public final EffectsAdapter adapter;
    public final ExpandEffectNoneBinding binding;

    public LabelItemHolder(EffectsAdapter mAdapter, ExpandEffectNoneBinding mBinding) {
        super(mBinding.rootLayout);
        this.adapter = mAdapter;
        this.binding = mBinding;
    }
}
