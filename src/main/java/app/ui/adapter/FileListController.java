/*
 * View holder for a file-list audio row. It keeps its RecyclerView, two callbacks, a main-thread
 * Handler and mutable row state (player holder, scroll state, current audio and a refreshing
 * flag). The constructor creates a DispatchRunnable tagged 15 and a touch listener tagged 2, both
 * given this holder, after the other final fields are assigned.
 */
package app.ui.adapter;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.bravevel.ui.AudioTouchListener;
import app.binding.AudioItemBinding;
import app.dispatch2.DispatchRunnable;
import app.media.ExoPlayerHolder;
import app.ui.base.BindingViewHolder;
import kotlin.jvm.functions.Function1;

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio;

public final class FileListController extends BindingViewHolder {
    public final RecyclerView recyclerView;
    public final Function1 leftList;
    public final Function1 rightList;
    public final Handler mainHandler;
    public final DispatchRunnable updateTask;
    public final AudioTouchListener selectionListener;

    public ExoPlayerHolder adapterState;
    public int scrollState;
    public Audio currentAudio;
    public boolean refreshing;

    public FileListController(AudioItemBinding binding, RecyclerView recyclerView, Function1 left, Function1 right) {
        super(binding);
        this.recyclerView = recyclerView;
        this.leftList = left;
        this.rightList = right;
        // Bound to the main looper, so any work it runs happens on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.updateTask = new DispatchRunnable(15, this, binding);
        this.selectionListener = new AudioTouchListener(this, 2);
    }
}
