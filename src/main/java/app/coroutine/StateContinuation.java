/*
 * Saved frame for a suspended StateBaseUsed routine, keeping the value, the cursor and the label
 * between resumptions.
 */
package app.coroutine;

import app.flow.SuspendCursor;

public final class StateContinuation extends app.continuation.ContinuationBase {

    public final StateBaseUsed owner;

    public Object value;
    public Object result;
    public int label;
    public SuspendCursor cursor;

    public StateContinuation(StateBaseUsed owner, app.continuation.ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Resumes through the static resumeState, passing the owner explicitly rather than calling
        // an instance method.
        return StateBaseUsed.resumeState(owner, this);
    }
}
