/*
 * Saved frame for a suspended Collector.emit call, keeping the collector, the pending state, the
 * label and the done flag between resumptions.
 */
package app.coroutine;

import app.store.Collector;

public final class EmitContinuation extends app.continuation.ContinuationBase {

    public final Collector owner;

    public Collector collector;
    public StateBaseUsed pending;
    public Object result;
    public int label;
    public boolean done;

    public EmitContinuation(Collector owner, app.continuation.ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this call as a resumption, and the low label bits stay unchanged.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
