/*
 * Saved frame for a suspended InterstitialAdHolder.receive call, keeping the sink, both channels
 * and the label between resumptions.
 */
package app.coroutine;

import app.flow.SuspendChannel;
import app.flow.SuspendSink;

public final class ReceiveContinuation extends app.continuation.ContinuationBase {

    public final InterstitialAdHolder owner;

    public SuspendSink channel;
    public SuspendChannel source;
    public SuspendChannel target;
    public Object result;
    public int label;

    public ReceiveContinuation(InterstitialAdHolder owner, app.continuation.ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The first argument is null, so only this frame is handed back to receive.
        return owner.receive(null, this);
    }
}
