/*
 * Task queue for many threads that keeps its current TaskArray in one atomic reference and swaps
 * in taskArray.nextArray() when the current array refuses an operation. addTask, removeFirstTask
 * and close share that pattern: try the current array, and on refusal advance the reference and
 * retry.
 */
package app.coroutines2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeTaskQueue {
    public final boolean addTask(Runnable runnable) {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = stateUpdater;
            TaskArray taskArray = (TaskArray) atomicReferenceFieldUpdater.get(this);
            // Result 0 returns true and 2 returns false; 1 advances to the next array and retries,
            // and any other code retries on the same array.
            int result = taskArray.tryAddLast(runnable);
            if (result != 0) {
                if (result == 1) {
                    TaskArray nextArray = taskArray.nextArray();
                    // The CAS is retried only while the reference still holds taskArray; once
                    // another thread has advanced it, this thread stops and retries on the newer
                    // array.
                    while (!atomicReferenceFieldUpdater.compareAndSet(this, taskArray, nextArray) && atomicReferenceFieldUpdater.get(this) == taskArray) {
                    }
                } else {
                    if (result == 2) {
                        return false;
                    }
                }
            } else {
                return true;
            }
        }
    }

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = stateUpdater;
            TaskArray taskArray = (TaskArray) atomicReferenceFieldUpdater.get(this);
            if (!taskArray.tryClose()) {
                TaskArray nextArray = taskArray.nextArray();
                while (!atomicReferenceFieldUpdater.compareAndSet(this, taskArray, nextArray) && atomicReferenceFieldUpdater.get(this) == taskArray) {
                }
            } else {
                return;
            }
        }
    }

    public final int size() {
        long j = TaskArray.indexUpdater.get((TaskArray) stateUpdater.get(this));
        // Subtracts the low 30-bit field of the packed index from the field in bits 30 to 59 and
        // keeps 30 bits, so a wrapped difference stays non-negative; for example, fields 9 and 5
        // give 4.
        return (((int) ((0xfffffffc0000000L & j) >> 30)) - ((int) (1073741823 & j))) & 1073741823;
    }

    public final Object removeFirstTask() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = stateUpdater;
            TaskArray taskArray = (TaskArray) atomicReferenceFieldUpdater.get(this);
            Object task = taskArray.removeFirstOrMarker();
            // Any result other than FROZEN_MARKER is returned as is, including null, which
            // LimitedDispatcher.takeTask treats as an empty queue.
            if (task != TaskArray.FROZEN_MARKER) {
                return task;
            }
            TaskArray nextArray = taskArray.nextArray();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, taskArray, nextArray) && atomicReferenceFieldUpdater.get(this) == taskArray) {
            }
        }
    }

    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new TaskArray(8, false);
}
