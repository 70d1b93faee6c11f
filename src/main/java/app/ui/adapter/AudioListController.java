/*
 * View holder for an audio row. It keeps its RecyclerView, two callbacks, a main-thread Handler
 * and mutable row state (owner player, scroll state, playback flag and paths). The constructor
 * creates a DispatchRunnable tagged 14 and a touch listener tagged 1, both given this holder,
 * after the other final fields are assigned.
 */
package app.ui.adapter;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.bravevel.ui.AudioTouchListener;
import app.binding.AudioItemBinding;
import app.dispatch2.DispatchRunnable;
import app.media.ExoPlayerHolder;
import app.model2.PathName;
import app.ui.base.BindingViewHolder;
import kotlin.jvm.functions.Function1;

public final class AudioListController extends BindingViewHolder {
    public final Function1 leftList;
    public final Handler mainHandler;
    public final Function1 rightList;
    public final RecyclerView rv;
    public final AudioTouchListener selectionListener;
    public final DispatchRunnable updateTask;
    public ExoPlayerHolder owner;
    public int scrollState;
    public boolean playbackState;
    public PathName adapterState;
    // The audio this row shows
    public PathName audio;

    public AudioListController(AudioItemBinding binding, RecyclerView recyclerView, Function1 left, Function1 right) {
        super(binding);
        this.rv = recyclerView;
        this.leftList = left;
        this.rightList = right;
        // Bound to the main looper, so work posted here runs on the UI thread whichever thread
        // posts it.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.updateTask = new DispatchRunnable(14, this, binding);
        this.selectionListener = new AudioTouchListener(this, 1);
    }
}
