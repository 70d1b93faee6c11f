/*
 * A DispatcherBase that only records a worker count given at construction.
 */
package app.coroutines2;

public final class SizedDispatcher extends DispatcherBase {
    public final int maxWorkers;

    public SizedDispatcher(int i) {
        this.maxWorkers = i;
    }
}
