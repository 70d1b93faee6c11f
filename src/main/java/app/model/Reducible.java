/*
 * Readable, listenable state exposing its initial state and its current result.
 */
package app.model;

public interface Reducible extends app.codec.ReadableState, app.codec.StateListener {
    StateBase getInitialState();

    StateValue getResult();
}
