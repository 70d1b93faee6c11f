/*
 * Writable, observable state that exposes a snapshot and accepts replacement values.
 */
package app.model;

public interface MutableState extends app.codec.WritableState, app.codec.StateObserver {
    StateBase getSnapshot();

    void setState(StateValue newState);
}
