package app.input;

import androidx.lifecycle.ViewModelStore;

/**
 * Pairs a {@link ViewModelStore} with associated data.
 */
public final class StoreHolder {

    /**
     * Both fields are public, mutable and start as null.
     */
    public ViewModelStore store;
    public Object data;
}
