/*
 * Adapts a fixed CoroutineContext into a CoroutineScope: the context passed to the constructor is
 * returned as is by getCoroutineContext and is shown in toString.
 */
package app.coroutines2;

import app.coroutine2.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ContextScope implements CoroutineScope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override // app.coroutine2.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
