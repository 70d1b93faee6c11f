package app.input;

import androidx.lifecycle.h0_2;

/**
 * Pairs a {@link h0_2} with associated data.
 */
public final class StoreHolder {

    /**
     * Both fields are public, mutable and start as null.
     */
    public h0_2 store;
    public Object data;
}
