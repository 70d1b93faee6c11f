/*
 * Saved frame for a suspended Collector.collect call. Its public fields keep the locals and the
 * state label from one resumption to the next.
 */
package app.coroutine;

import app.store.Collector;

import app.flow.SuspendSource;

public final class CollectContinuation extends app.continuation.ContinuationBase {

    public final Collector owner;

    public Collector collector;
    public SuspendSource flow;
    public Object value;
    public Object first;
    public Object result;
    public int label;

    public CollectContinuation(Collector owner, app.continuation.ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit flags this call as a resumption and leaves the low label bits
        // unchanged.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
