/*
 * Runs one queued task per call: a when on the task id casts the single target to the type that
 * case expects and does one piece of work on it. Most cases pass the target to one library method.
 * A few do the work in place: writing a preference queue under a lock, counting down k under a
 * lock, sending lifecycle pause and stop, and recreating an activity with a reflective path below
 * API 28. The id and the target must match, because each Kotlin `as` cast throws
 * ClassCastException on a mismatch.
 */
package app.runnables

// Library code that R8 folded into TaskDispatcher: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in TaskDispatcher.

// TaskDispatcher, first-commit lines 3-9
import I4.g_2
import I9.w_2
import K.b_2
import K.c_2
import V5.d_2
import V5.j_2
import W6.G_2

// TaskDispatcher, first-commit lines 19-27
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.internal.m_2
import com.facebook.internal.p_2
import com.facebook.internal.q_2

// TaskDispatcher, first-commit lines 31-33
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation

// TaskDispatcher, first-commit lines 46-62
    // Writes the queued entries, each followed by the separator, into the preferences
    private fun syncQueue() {
        // The deque, key and separator all come from this one target: the deque from e, the key
        // from d and the separator from b.
        val queue = target as w_2
        // The deque is locked so entries cannot change mid-write, and commit writes synchronously
        // while the lock is held. Example: entries "a","b" with separator "," store "a,b,".
        synchronized(queue.e as ArrayDeque<*>) {
            // The editor is opened inside the lock, so the string committed is the deque's
            // contents at one moment. putString replaces whatever was stored under the key rather
            // than adding to it.
            val editor = (queue.c as SharedPreferences).edit()
            val key = queue.d as String
            val builder = StringBuilder()
            for (s in queue.e as ArrayDeque<String>) {
                builder.append(s)
                builder.append(queue.b as String)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }


// TaskDispatcher, first-commit lines 65-69
            // LevelPlayNativeAd
            1 -> {
                val ad = target as LevelPlayNativeAd
                // Like most of the cases numbered 15 to 26, the target is passed as the argument
                // of a static method rather than used as the receiver.
                LevelPlayNativeAd.c(ad)
            }

// TaskDispatcher, first-commit lines 71-74
            // Preference queue
            9 -> {
                // The cast and the lock both happen inside syncQueue, which reads the same target
                // field.
                syncQueue()
            }

// TaskDispatcher, first-commit lines 76-79
            6 -> {
                val panel = target as d_2
                panel.t(true)
            }

// TaskDispatcher, first-commit lines 81-99
            2 -> {
                val callback = target as g_2
                // The lock is callback.a, so other code that changes k or l under the same monitor
                // cannot run between the decrement and the checks.
                synchronized(callback.a) {
                    // While l is false, each run lowers k by one. Example: k of 1 becomes 0 and
                    // a() runs, and a later run takes it below zero and reports an
                    // IllegalStateException through b.
                    if (!callback.l) {
                        callback.k -= 1

                        // Example: k of 1 becomes 0 and a() runs once. The next runs take k to -1,
                        // then -2, and each of them reports a new IllegalStateException through b,
                        // not only the first.
                        if (callback.k <= 0) {
                            if (callback.k < 0) {
                                callback.b(IllegalStateException())
                            } else {
                                callback.a()
                            }
                        }
                    }
                }
            }

// TaskDispatcher, first-commit lines 108-111
            11 -> {
                val manager = target as Y6.c_2
                manager.z()
            }

// TaskDispatcher, first-commit lines 121-123
            // Lifecycle pause/stop dispatch
            13 -> {
                val dispatcher = target as O_2

// TaskDispatcher, first-commit lines 125-137
                val started = dispatcher.b
                val resumed = dispatcher.f
                // Pause is sent when b is 0, and stop only when a is 0 and c is set, so stop never
                // goes out before pause.
                if (started == 0) {
                    // Example: with b 0, a 0 and c false, pause sets c and stop follows in the
                    // same run. With b 1, a 0 and c false, neither event is sent.
                    dispatcher.c = true
                    resumed.e(n_2.ON_PAUSE)
                }
                // Once c is set it stays set here. A later run with a at 0 sends stop and sets d
                // even when b is no longer 0.
                if (dispatcher.a == 0 && dispatcher.c) {
                    resumed.e(n_2.ON_STOP)
                    dispatcher.d = true
                }
            }

// TaskDispatcher, first-commit lines 139-144
            // SideSheetBehavior settling
            5 -> {
                val sheet = target as B5.g_2
                // c is cleared before either branch, so it stays false even when neither branch
                // runs.
                sheet.c = false

// TaskDispatcher, first-commit lines 149-154
                if (bounds != null && bounds.f()) {
                    // This branch wins whenever bounds is present and f() is true; behavior.h is
                    // then not checked at all.
                    sheet.b(sheet.b)
                } else if (behavior.h == 2) {
                    // With no usable bounds and h anything other than 2, nothing is called in this
                    // case beyond clearing c.
                    behavior.x(sheet.b)
                }
            }

// TaskDispatcher, first-commit lines 156-159
            14 -> {
                val manager = target as c5.c_2
                manager.w()
            }

// TaskDispatcher, first-commit lines 161-167
            7 -> {
                val controller = target as j_2
                // The popup state is read once so t and m get the same value.
                val showing = controller.h.isPopupShowing()
                controller.t(showing)
                controller.m = showing
            }

// TaskDispatcher, first-commit lines 169-173
            // com.applovin.adview.AppLovinFullscreenActivity
            15 -> {
                val activity = target as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.b(activity)
            }

// TaskDispatcher, first-commit lines 175-179
            // CommunicatorMessageImpl
            16 -> {
                val msg = target as CommunicatorMessageImpl
                MessagingServiceImpl.d(msg)
            }

// TaskDispatcher, first-commit lines 181-185
            // com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
            17 -> {
                val fullscreen = target as MaxFullscreenAdImpl
                MaxFullscreenAdImpl.i(fullscreen)
            }

// TaskDispatcher, first-commit lines 187-190
            18 -> {
                val retry = target as MaxFullscreenAdImpl.b_2
                // b_2 is nested in MaxFullscreenAdImpl, so both the cast and the static call name
                // it through the outer class.
                MaxFullscreenAdImpl.b_2.d(retry)
            }

// TaskDispatcher, first-commit lines 192-195
            19 -> {
                val h = target as com.applovin.impl.sdk.b_2
                com.applovin.impl.sdk.b_2.a(h)
            }

// TaskDispatcher, first-commit lines 197-200
            20 -> {
                val queue = target as com.applovin.impl.sdk.f_2
                com.applovin.impl.sdk.f_2.a(queue)
            }

// TaskDispatcher, first-commit lines 202-206
            // com.applovin.impl.sdk.l
            21 -> {
                val manager = target as com.applovin.impl.sdk.l
                com.applovin.impl.sdk.l.b(manager)
            }

// TaskDispatcher, first-commit lines 208-211
            22 -> {
                val handler = target as com.applovin.impl.sdk.network.b_2
                com.applovin.impl.sdk.network.b_2.d(handler)
            }

// TaskDispatcher, first-commit lines 213-217
            // MaxNativeAdView
            23 -> {
                val view = target as MaxNativeAdView
                MaxNativeAdView.c(view)
            }

// TaskDispatcher, first-commit lines 219-223
            // MaxAdPlacer
            24 -> {
                val placer = target as MaxAdPlacer
                MaxAdPlacer.c(placer)
            }

// TaskDispatcher, first-commit lines 225-228
            25 -> {
                // h_2 is written with its package because it is not imported; the types in cases
                // 19 to 22 are named the same way.
                val loginManager = target as com.facebook.h_2
                loginManager.a()
            }

// TaskDispatcher, first-commit lines 230-233
            26 -> {
                val profile = target as m_2
                m_2.g(profile)
            }

// TaskDispatcher, first-commit lines 235-239
            27 -> {
                val holder = target as p_2
                // q_2.b runs first on holder.b, and its result is what holder.a.d receives.
                val profile = q_2.b(holder.b)
                holder.a.d(profile)
            }

// TaskDispatcher, first-commit lines 241-244
            28 -> {
                val picker = target as com.google.android.material.timepicker.e_2
                picker.m()
            }

// TaskDispatcher, first-commit lines 246-250
            // TextInputLayout
            8 -> {
                val layout = target as TextInputLayout
                // Only the view in d is asked for a new layout. requestLayout schedules a layout
                // pass rather than running one at once.
                layout.d.requestLayout()
            }

// TaskDispatcher, first-commit lines 252-332
            // CarouselLayoutManager
            0 -> {
                val manager = target as CarouselLayoutManager
                manager.o0()
            }

            10 -> {
                val waiter = target as G_2
                // If getAction returns null, string concatenation writes the word null into the
                // message. The warning is logged even when trySetResult then finds the task
                // already complete.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + waiter.a.getAction() + " finishing.")
                // trySetResult does nothing if the task is already complete, so a late timeout
                // cannot overwrite an earlier result.
                waiter.b.trySetResult(null)
            }

            // Activity recreate helper
            3 -> {
                val activity = target as Activity
                // A finishing activity is never recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // Example: on SDK 30 the activity is recreated at once. On SDK 26 with c_2.f
                    // null, the code falls through to the plain recreate at the end.
                    if (sdkInt >= 28) {
                        activity.recreate()
                        return
                    }

                    val isOreoFamily = sdkInt == 26 || sdkInt == 27
                    val performStop = c_2.f
                    // The reflective path needs c_2.e or c_2.d, and on 26 and 27 also the method
                    // in c_2.f; otherwise it goes straight to the plain recreate.
                    if ((!isOreoFamily || performStop != null) && (c_2.e != null || c_2.d != null)) {
                        try {
                            val token = c_2.c.get(activity)
                            if (token != null) {
                                val active = c_2.b.get(activity)
                                if (active != null) {
                                    val app = activity.getApplication()
                                    // The callbacks are registered on the Application, which
                                    // reports the lifecycle of every activity in the process, not
                                    // only this one.
                                    val refCallbacks = b_2(activity)

                                    // The callbacks are registered before the recreate or
                                    // reflected call so they are in place while it runs.
                                    app.registerActivityLifecycleCallbacks(refCallbacks)

                                    val handler = c_2.g
                                    // Id 11 is queued with the callbacks and the token before the
                                    // call, and id 12 with the Application and the callbacks after
                                    // it, so 11 runs before 12 on c_2.g.
                                    handler.post(g6.b_2(11, refCallbacks, token))
                                    try {
                                        // On 26 and 27 the method held in c_2.f is invoked on
                                        // active with the token in place of recreate. Other
                                        // versions below 28 call recreate while the callbacks are
                                        // registered.
                                        if (isOreoFamily) {
                                            performStop.invoke(
                                                active, token, null, null, 0,
                                                false, null, null, false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // This is posted in finally so it is queued even when the
                                        // call throws; the throw then reaches the catch and the
                                        // plain recreate below.
                                        handler.post(g6.b_2(12, app, refCallbacks))
                                    }
                                    // Returning skips the fallback recreate once this path has
                                    // run.
                                    return
                                }
                            }
                        } catch (e: Throwable) {
                            // Fall back to a plain recreate below
                        }
                    }
                    // This is reached below API 28 when a prerequisite is missing, token or active
                    // is null, or anything above threw.
                    activity.recreate()
                }
            }

            // UnityAdsImplementation
            else -> {
                // Any taskId not listed above is handled here, so its target must be an
                // IUnityAdsTokenListener.
                val listener = target as IUnityAdsTokenListener
                // Ids that no case lists, such as 4, 12 or 29, reach this cast.
                UnityAdsImplementation.b(listener)
            }

