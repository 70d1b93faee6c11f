/*
 * Row holder for the audio list: it hands the binding's root view to RecyclerView.ViewHolder and
 * keeps the binding and owning adapter for later binding code.
 */
package ui.adapter;

import app.binding.MyAudioItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AudioBindingHolder extends RecyclerView.ViewHolder {
    public final MyAudioItemBinding binding;
    public final MyAudioAdapter adapter;

    public AudioBindingHolder(MyAudioAdapter myAudioAdapter, MyAudioItemBinding myAudioItemBinding) {
        super(myAudioItemBinding.root);
        this.adapter = myAudioAdapter;
        this.binding = myAudioItemBinding;
    }
}
