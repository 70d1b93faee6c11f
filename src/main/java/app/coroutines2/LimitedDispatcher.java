/*
 * Runs tasks on an underlying AppDispatcher while capping how many of its workers this dispatcher
 * holds at once. dispatch and dispatchNow add every task to a LockFreeTaskQueue, then claim a
 * worker slot through tryAcquireWorker and hand the oldest queued task to the underlying
 * dispatcher, wrapped in a DispatchRunnable. takeTask gives the slot back when the queue drains,
 * and workerLock guards those count changes. Delay calls go straight to the delegate.
 */
package app.coroutines2;

import app.coroutine2.AppDispatcher;
import app.coroutine2.CancellableContinuation;
import app.coroutine2.Delay;
import app.coroutine2.DefaultDelay;
import app.coroutine2.DisposableHandle;
import app.dispatch2.DispatchRunnable;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends AppDispatcher implements Delay {
    public final Delay delegate;
    public final AppDispatcher dispatcher;
    public final int maxWorkers;
    public final String name;
    public final LockFreeTaskQueue queue;
    public final Object workerLock;
    // Updated only through runningWorkersUpdater, which finds it by name
    private volatile int runningWorkers$volatile;

    public LimitedDispatcher(AppDispatcher appDispatcher, int i, String str) {
        Delay delay;
        this.dispatcher = appDispatcher;
        this.maxWorkers = i;
        this.name = str;
        // Timeouts and delayed resumes reuse the wrapped dispatcher when it implements Delay;
        // otherwise they fall back to DefaultDelay.INSTANCE.
        if (appDispatcher instanceof Delay) {
            delay = (Delay) appDispatcher;
        } else {
            delay = null;
        }
        this.delegate = delay == null ? DefaultDelay.INSTANCE : delay;
        this.queue = new LockFreeTaskQueue();
        this.workerLock = new Object();
    }

    @Override // app.coroutine2.Delay
    public final DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        return this.delegate.invokeOnTimeout(j, runnable, coroutineContext);
    }

    @Override // app.coroutine2.Delay
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        this.delegate.scheduleResumeAfterDelay(j, cancellableContinuation);
    }

    @Override // app.coroutine2.AppDispatcher
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        Runnable takeTask;
        // The task is queued before the slot check, so when every slot is taken it just waits in
        // the queue. The unlocked read of the count skips the lock once the limit is reached, and
        // the task handed on may be an older one than runnable.
        this.queue.addTask(runnable);
        if (runningWorkersUpdater.get(this) < this.maxWorkers && tryAcquireWorker() && (takeTask = takeTask()) != null) {
            this.dispatcher.dispatch(this, new DispatchRunnable(this, false, takeTask, 21));
        }
    }

    @Override // app.coroutine2.AppDispatcher
    public final void dispatchNow(CoroutineContext coroutineContext, Runnable runnable) {
        Runnable takeTask;
        this.queue.addTask(runnable);
        if (runningWorkersUpdater.get(this) < this.maxWorkers && tryAcquireWorker() && (takeTask = takeTask()) != null) {
            this.dispatcher.dispatchNow(this, new DispatchRunnable(this, false, takeTask, 21));
        }
    }

    public final Runnable takeTask() {
        while (true) {
            Runnable runnable = (Runnable) this.queue.removeFirstTask();
            if (runnable != null) {
                return runnable;
            }
            // The slot is released and the size rechecked under workerLock, which tryAcquireWorker
            // also holds: if a task arrived after removeFirstTask found the queue empty, the slot
            // is taken back and the loop retries, so that task is not left queued with no worker
            // counted. Returns null only after the slot is released.
            synchronized (this.workerLock) {
                AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
                atomicIntegerFieldUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                atomicIntegerFieldUpdater.incrementAndGet(this);
            }
        }
    }

    public final boolean tryAcquireWorker() {
        // Raises the count and returns true only while it is below maxWorkers; for example, with
        // maxWorkers 2 and a count of 2 it returns false and leaves the count at 2.
        synchronized (this.workerLock) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
            if (atomicIntegerFieldUpdater.get(this) < this.maxWorkers) {
                atomicIntegerFieldUpdater.incrementAndGet(this);
                return true;
            }
            return false;
        }
    }

    @Override
    public final String toString() {
        String str = this.name;
        if (str == null) {
            return this.dispatcher + ".limitedParallelism(" + this.maxWorkers + ')';
        }
        return str;
    }

    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
}
