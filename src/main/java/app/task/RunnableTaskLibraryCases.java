/*
 * Runs one of several jobs chosen by kind: each constructor records kind, the object acted on in
 * target and, where needed, an argument in payload, and run() switches on kind to use them. Kind 0
 * completes a worker under its lock, and kinds 1 to 3 post payload to a player's handler. Kind 4
 * drains a SerialExecutor's queue one task at a time, and the default case keeps a swipe-dismiss
 * drag settling frame by frame. For kind 4, payload is reused to hold the task in progress, which
 * toString reports.
 */
package app.task;

// Library code that R8 folded into RunnableTask: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in RunnableTask.

// RunnableTask, first-commit lines 12-29
import app.view.ViewHelper;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.o_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import app.dispatch2.BannerAdContainer;
import java.util.WeakHashMap;
import java.util.logging.Level;
import app.concurrent.SerialExecutor;

// RunnableTask, first-commit lines 51-66
    /**
     * Kind 4 drains the executor's queue; payload then holds the task being run.
     */
    public RunnableTask(SerialExecutor service) {
        this.kind = 4;
        // The executor is the only state this kind sets up; drainQueue fills and clears payload as
        // tasks run.
        this.target = service;
    }

    /**
     * Kind 6 falls to the default branch; the dismiss flag is not stored.
     */
    public RunnableTask(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.kind = 6;
        this.target = behavior;
        // The view is where the default case posts this task for the next animation frame.
        this.payload = view;
    }

// RunnableTask.run(), first-commit lines 71-126
            case 0: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                // Holding the worker's lock keeps the flag check and the completion from
                // interleaving with other updates.
                synchronized (worker.b) {
                    // The flag chooses what worker.d receives: a new o_2 when it is set, otherwise
                    // the BannerAdContainer held in payload.
                    if (worker.c) {
                        worker = (ConstraintTrackingWorker) target;
                        o_2 retry = new o_2();
                        worker.d.i(retry);
                    } else {
                        worker = (ConstraintTrackingWorker) target;
                        BannerAdContainer payload = (BannerAdContainer) this.payload;
                        worker.d.k(payload);
                    }
                }
                break;
            }
            case 1: {
                app.player.PlayerController mediaView = (app.player.PlayerController) target;

                // Each player case prepares first so the handler exists before a message is posted
                // to it.
                app.player.PlayerController.prepare(mediaView);

                // With no handler the surface is dropped silently.
                if (app.player.PlayerController.getHandler(mediaView) != null) {
                    // Message code 111 carries a SurfaceTexture, case 2 sends a SurfaceHolder with
                    // 110, and case 3 uses 107, so each payload type arrives with its own code.
                    app.player.PlayerController.getHandler(mediaView)
                            .obtainMessage(111,
                                    (SurfaceTexture) payload).sendToTarget();
                }

                break;
            }
            case 2: {
                app.player.PlayerController player = (app.player.PlayerController) target;

                app.player.PlayerController.prepare(player);

                if (app.player.PlayerController.getHandler(player) != null) {
                    app.player.PlayerController.getHandler(player).obtainMessage(110,
                            (SurfaceHolder) payload).sendToTarget();
                }
                break;
            }
            case 3: {
                app.player.PlayerController mediaView = (app.player.PlayerController) target;
                app.player.PlayerController.prepare(mediaView);

                if (app.player.PlayerController.getHandler(mediaView) != null) {
                    app.player.PlayerController.getHandler(mediaView).obtainMessage(107, (com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2) this.payload).sendToTarget();
                }
                break;
            }
            case 4:
                /**
                 * Errors from the drain pass through this wrapper, so the executor's state is
                 * reset before they propagate.
                 */
                runAndRecoverOnError();
                break;

// RunnableTask.run(), first-commit lines 174-181
            default: {
                // Reached for kind 6; the drag helper read from the behavior decides whether
                // another frame is needed.
                app.widget.DragHelper mViewDragHelper = ((SwipeDismissBehavior) target).a;
                // Reposts itself each animation frame until settling finishes.
                if (mViewDragHelper != null && mViewDragHelper.continueSettling()) {
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    ((View) payload).postOnAnimation(this);
                }
            }

// RunnableTask, first-commit lines 185-257
    private void runAndRecoverOnError() {
        try {
            drainQueue();
        } catch (Error e) {
            // Only Errors reach here, because drainQueue logs RuntimeExceptions itself. Without
            // setting state back to 1 (IDLE), the executor would stay at 4, and every later drain
            // would return at once on the RUNNING check.
            synchronized (((SerialExecutor) target).queue) {
                ((SerialExecutor) target).state = 1;
            }
            throw e;
        }
    }

    public void drainQueue() {
        // Runs queued tasks until the queue is empty, marking the executor as running meanwhile.
        boolean interrupted = false;
        // Makes runCount grow once per drain, not once per task; for example, three queued tasks
        // drained in one pass still add 1.
        boolean hasSetRunning = false;
        try {
            while (true) {
                Runnable task;
                synchronized (((SerialExecutor) target).queue) {
                    // Only the first pass claims the executor; if another worker is already
                    // RUNNING (4) this one exits.
                    if (!hasSetRunning) {
                        if (((SerialExecutor) target).state == 4) {
                            return;
                        }
                        ((SerialExecutor) target).runCount++;
                        ((SerialExecutor) target).state = 4;
                        hasSetRunning = true;
                    }
                    task = (Runnable) ((SerialExecutor) target).queue.poll();
                    // Kept in payload so toString can report the running task.
                    payload = task;
                    // Empty queue: back to IDLE inside the lock, so a new submit sees the change.
                    if (task == null) {
                        ((SerialExecutor) target).state = 1;
                        return;
                    }
                }
                // Clear the interrupt flag for the task; it is restored in the finally block.
                interrupted |= Thread.interrupted();
                try {
                    // The task runs outside the queue lock, so other threads can enqueue or read
                    // state while it executes.
                    task.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop moves on to the next task; Errors
                    // skip this catch and leave the loop.
                    SerialExecutor.logger.log(
                            Level.SEVERE,
                            "Exception while executing runnable " + payload, e);
                } finally {
                    // Cleared even when the task throws, so toString does not go on reporting a
                    // finished task.
                    payload = null;
                }
            }
        } finally {
            // Restores any interrupt that was cleared between tasks.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 4:
                Runnable currentlyRunning = (Runnable) payload;
                if (currentlyRunning != null) {
                    return "SequentialExecutorWorker{running=" + currentlyRunning + "}";
                }
                // With no task running, the state number maps to 1 IDLE, 2 QUEUING, 3 QUEUED and 4
                // RUNNING, and anything else to "null"; for example, state 3 gives
                // SequentialExecutorWorker{state=QUEUED}.
                int state = ((SerialExecutor) target).state;
                return "SequentialExecutorWorker{state="
                        + (state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                        + "}";
        }
        // Every kind other than 4 uses Object's default string.
        return super.toString();
    }
