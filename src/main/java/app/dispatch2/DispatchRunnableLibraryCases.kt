/*
 * Branches of one integer-keyed dispatch, each casting its target and argument to what that kind
 * expects and running one step: completing a future into callbacks, reporting billing timeouts,
 * swapping a frame sink, delivering a pending value or queued event, resolving a service version,
 * stopping an activity for recreation, running pooled or queued tasks, reporting collected
 * signals, ending startup draw tracking, notifying focus observers and resuming a continuation.
 * The kind and the objects paired with it must agree; a mismatch throws ClassCastException at the
 * first cast. Kind 21 may run many tasks per post; the others run one step.
 */
package app.dispatch2

// Library code that R8 folded into DispatchRunnable: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in DispatchRunnable.

// DispatchRunnable, first-commit lines 39-41
import metrics.DrawListener
import model.SliderProgressListener
import model.WorkItem

// DispatchRunnable, first-commit lines 62-64
import version.VersionResult
import window.WindowState
import work.DelayedScheduler

// DispatchRunnable, first-commit lines 98-116
            0 -> {
                val arguments = argument as BaseBindingDialog
                val bridge = target as BannerAdContainer?
                val result = try {
                    MediaUtils.getDone(bridge)
                } catch (cause: ExecutionException) {
                    // The wrapped cause goes to onFailure, so the listener sees the task's own
                    // exception rather than the ExecutionException around it.
                    arguments.onFailure(cause.cause)
                    return
                } catch (e: RuntimeException) {
                    // Runtime exceptions and Errors are passed on as thrown; every catch returns,
                    // so onSuccess is skipped after a failure.
                    arguments.onFailure(e)
                    return
                } catch (e: Error) {
                    // Errors such as OutOfMemoryError are also routed to onFailure instead of
                    // escaping this runnable.
                    arguments.onFailure(e)
                    return
                }
                // onSuccess runs outside the try, so an exception thrown by the callback itself is
                // not turned into a second onFailure call.
                arguments.onSuccess(result)
            }

// DispatchRunnable, first-commit lines 118-125
            1 -> {
                val arguments = target as BillingClientHandle
                // The timeout kinds 1, 3 and 5 each log the same timeout result under a different
                // second code before reporting it to their listener.
                val code = BillingResults.TIMEOUT_RESULT
                arguments.logResult(24, 9, code)
                (argument as BillingListener).onProductsResult(code, zzco.zzl())
            }

// DispatchRunnable, first-commit lines 144-149
            3 -> {
                val arguments = target as BillingClientHandle
                val code = BillingResults.TIMEOUT_RESULT
                // Same timeout path as kind 1, but this listener's query callback receives a new
                // empty ArrayList, so it can iterate the result without a null check.
                arguments.logResult(24, 7, code)
                (argument as ActivityLauncher).onQueryResult(code, ArrayList())
            }

// DispatchRunnable, first-commit lines 151-160
            4 -> {
                val current = target as BillingClientHandle
                val queries = argument as BillingResponse?
                val listener = current.broadcastManager.listener as ActivityLauncher?
                if (listener == null) {
                    // With no listener registered the purchase update is logged and dropped;
                    // nothing here retries it.
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager")
                    return
                }
                // The purchases argument is passed through unchanged, null included, and the
                // second parameter is always null on this path.
                listener.onPurchasesUpdated(queries, null)
            }

// DispatchRunnable, first-commit lines 162-167
            5 -> {
                val arguments = target as BillingClientHandle
                val code = BillingResults.TIMEOUT_RESULT
                // Kind 5's listener takes only the result code, with no list.
                arguments.logResult(24, 3, code)
                (argument as BillingListener).onResult(code)
            }

// DispatchRunnable, first-commit lines 169-180
            6 -> {
                val arguments = argument as VideoRenderer
                val previous = arguments.frameSink
                // The previous frame sink is released before the new one is installed, so only one
                // sink is held at a time; a null target just clears it.
                if (previous != null) {
                    previous.release()
                }
                arguments.frameSink = target as FrameSink?
                arguments.frameChanged = true
                // Asks for a fresh render, so the new sink, or its absence, takes effect on the
                // next frame drawn.
                arguments.surfaceView.requestRender()
            }

// DispatchRunnable, first-commit lines 194-202
            8 -> {
                val arguments = argument as DelayedDelivery
                // The scheduled flag is cleared before delivery, so a value posted during the
                // callback can schedule a fresh delivery.
                arguments.scheduled = false
                val value = arguments.pendingValue
                // pendingValue is read once before delivery, and pendingJob is cleared only after
                // deliver returns; if deliver throws, the job reference stays set.
                arguments.listener.deliver(value)
                arguments.pendingJob = null
            }

// DispatchRunnable, first-commit lines 204-211
            9 -> {
                // argument is the bus whose invokeSubscriber runs the subscriber for the polled
                // post, on whichever thread runs this runnable.
                val eventBus = target as PendingPostQueue
                // Each kind 9 runnable is posted for exactly one queued event, so an empty queue
                // means the post and the queue fell out of step.
                val pendingPost = eventBus.poll()
                    ?: throw IllegalStateException("No pending post available")
                (argument as EventBus).invokeSubscriber(pendingPost)
            }

// DispatchRunnable, first-commit lines 213-237
            10 -> {
                val arguments = argument as AuthComponent
                // Any failure to read or parse the service version, and a disconnected component,
                // both fall back to the same default version result, so the query posted
                // afterwards always finds a value set.
                val version = if (arguments.isConnected()) {
                    try {
                        MediaUtils.parseVersion(JSONObject(arguments.service.version()))
                    } catch (e: Exception) {
                        ErrorReporter.report(ErrorType.ONE_DT_GENERAL_ERROR, e)
                        // A read or parse failure is both reported and logged with the exception
                        // text before the fallback is used.
                        DebugLog.error(
                            "%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                            "IgniteAuthenticationComponent",
                            e.toString()
                        )
                        // The fallback is built the same way in both paths, so later readers of
                        // serviceVersion cannot tell a failed read from a disconnected service.
                        VersionResult(1, "", false)
                    }
                } else {
                    VersionResult(1, "", false)
                }
                arguments.serviceVersion = version
                // The follow-up query is posted to the main thread only after the version field is
                // written.
                MainThread.handler.post(target as WorkInfoQuery?)
            }

// DispatchRunnable, first-commit lines 239-241
            11 -> {
                (target as RecreationCallbacks).recreatingToken = argument
            }

// DispatchRunnable, first-commit lines 243-245
            12 -> {
                (target as Application).unregisterActivityLifecycleCallbacks(argument as RecreationCallbacks?)
            }

// DispatchRunnable, first-commit lines 247-265
            13 -> {
                // The variant that takes a reason is preferred when it exists; otherwise the older
                // stop method is called without one.
                try {
                    val method = RecreatorReflection.performStopWithReason
                    if (method != null) {
                        method.invoke(target, argument, false, "AppCompat recreation")
                    } else {
                        RecreatorReflection.performStop.invoke(target, argument, false)
                    }
                } catch (e: RuntimeException) {
                    // Only the platform's own "Unable to stop" failure is passed on
                    if (e.javaClass == RuntimeException::class.java && e.message?.startsWith("Unable to stop") == true) {
                        // The test compares the exact class, so a RuntimeException subclass with
                        // the same message is still swallowed and recreation carries on.
                        throw e
                    }
                } catch (th: Throwable) {
                    // Anything that is not a RuntimeException, reflection errors included, is
                    // logged here and swallowed.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }

// DispatchRunnable, first-commit lines 297-315
            16 -> {
                val arguments = argument as PriorityThreadRunner
                // With network operations forbidden, any network call on this thread kills the
                // process instead of only being logged.
                if (arguments.preventNetworkOperations) {
                    // setThreadPolicy replaces the thread's whole policy, so detections set
                    // earlier on this thread no longer apply.
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                // Throwables from the task are logged, not rethrown, so the worker thread survives
                // a failing request.
                try {
                    (target as Runnable).run()
                } catch (t: Throwable) {
                    // Printing depends on isLoggable for this tag; with the tag silenced, the
                    // throwable is dropped without a trace.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }

// DispatchRunnable, first-commit lines 335-443

            21 -> {
                // Runs queued tasks; after 16 in a row, hands the rest back to the dispatcher if it needs a dispatch
                var count = 0
                // With 20 queued tasks the loop runs 16; after the 16th it polls the 17th, count
                // reaches 16, and if a dispatch is needed the queue is handed back with that task
                // pending. Otherwise the loop keeps going and count is never reset, so every later
                // task checks isDispatchNeeded again.
                while (true) {
                    try {
                        (target as Runnable).run()
                    } catch (e3: Throwable) {
                        // A throwing task does not stop the loop; its exception goes to the
                        // coroutine exception handler with an empty context, and the next task
                        // still runs.
                        CoroutineLauncher.handleException(EmptyContext.INSTANCE, e3)
                    }
                    val dispatcherTask = argument as TaskQueue
                    // An empty queue ends the loop.
                    val pollTask = dispatcherTask.nextTask() ?: return
                    // target is reassigned, so after a hand-back the re-dispatched runnable starts
                    // with the task already polled.
                    target = pollTask
                    if (++count < 16) {
                        continue
                    }
                    val dispatcher = dispatcherTask.dispatcher
                    if (dispatcher.isDispatchNeeded(dispatcherTask)) {
                        dispatcher.dispatch(dispatcherTask, this)
                        return
                    }
                }
            }

            22 -> {
                val scheduler = Logger.get()
                val tag = DelayedScheduler.TAG
                // Kind 22 forwards one work item unchanged to the scheduler held by the
                // DelayedScheduler argument.
                val arguments = target as WorkItem
                scheduler.b(tag, "Scheduling work ${arguments.id}")
                (argument as DelayedScheduler).scheduler.schedule(arguments)
            }

            23 -> {
                val arguments = argument as AppData
                // The JSON built from a HashMap lists keys in the map's iteration order, not in
                // the order they were added.
                val signals = arguments.signals as HashMap<*, *>
                val signalCallbacks = target as SignalsCallback
                // Non-empty signals are sent as a JSON object; with none, a null error message
                // still reports success with an empty string, and only a set error reports
                // failure.
                if (signals.size > 0) {
                    signalCallbacks.onSignalsCollected(JSONObject(signals).toString())
                } else {
                    val error = arguments.errorMessage as String?
                    if (error == null) {
                        signalCallbacks.onSignalsCollected("")
                    } else {
                        signalCallbacks.onSignalsCollectionFailed(error)
                    }
                }
            }

            /**
             * Delivers Unit through the given slot; a null slot is passed on as is.
             */
            24 -> {
                (target as BufferedValueSink).deliver(argument as SinkSlot?, Unit)
            }

            25 -> {
                val tracker = StartupTracker.getInstance()
                // Must run on the main thread, since it changes the view tree observer.
                ThreadChecks.assertMainThread()
                tracker.firstDrawDone.set(true)
                val owner = argument as DrawListener
                // The state is marked done before the listener is removed and the callbacks are
                // cleared.
                owner.state.done = true
                // ViewTreeObserver rejects removing a draw listener while it is dispatching
                // onDraw, so this removal has to run outside that callback.
                owner.view.viewTreeObserver.removeOnDrawListener(target as DrawListener?)
                owner.state.callbacks.clear()
            }

            26 -> {
                for (callback in (target as ArrayList<FocusObserver>)) {
                    // Every observer gets the window state's current value, read again on each
                    // pass.
                    val value = (argument as WindowState).current
                    callback.value = value
                    // Each observer's value field is set before notifyChanged, so a listener that
                    // reads callback.value sees the new value.
                    callback.notifyChanged(callback.owner, value)
                }
            }

            27 -> {
                val continuation = argument as SuspendContinuation<Any?>
                try {
                    continuation.resumeWith(Result.success((target as BannerAdContainer).get()))
                } catch (e2: Throwable) {
                    // The wrapped cause is preferred; a cancellation cancels the continuation
                    // rather than resuming it with a failure.
                    val cause = e2.cause ?: e2
                    // The test is on e2 itself, not its cause: a CancellationException wrapping
                    // another exception cancels the continuation with that inner cause.
                    if (e2 is CancellationException) {
                        continuation.cancel(cause)
                    } else {
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }

            28 -> {
                val executor = target as SerialExecutor
                try {
                    (argument as Runnable).run()
                } finally {
                    // The next task is scheduled even when this one throws, so the serial executor
                    // never stalls.
                    executor.scheduleNext()
                }
            }

            else -> {
                ((argument as h_2).c as AdActivityListener).onActivityReady(target as Activity?)
            }

