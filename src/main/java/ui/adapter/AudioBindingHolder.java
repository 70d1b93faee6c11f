package ui.adapter;

import app.binding.MyAudioItemBinding;

import androidx.recyclerview.widget.l0_2;

public final class AudioBindingHolder extends l0_2 {
    public final MyAudioItemBinding binding;
    public final MyAudioAdapter adapter;

    public AudioBindingHolder(MyAudioAdapter myAudioAdapter, MyAudioItemBinding myAudioItemBinding) {
        super(myAudioItemBinding.root);
        this.adapter = myAudioAdapter;
        this.binding = myAudioItemBinding;
    }
}
