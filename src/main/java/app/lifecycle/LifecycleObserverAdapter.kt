/*
 * Routes lifecycle state changes to one of five behaviours chosen by kind, with target and extra
 * holding the objects that kind needs. Kinds 0, 2 and 4 have their own constructors, while the
 * general constructor accepts any kind. Kinds 0, 1 and 3 call b with this adapter on a lifecycle
 * once their work is due.
 */
package app.lifecycle

import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.b_2
import androidx.lifecycle.d_2
import androidx.lifecycle.e_2
import androidx.lifecycle.n_2
import androidx.lifecycle.p_2
import androidx.lifecycle.w_2
import androidx.lifecycle.x_2
import androidx.lifecycle.y_2
import startup.StartupCallback
import app.tasks.TaskDispatcher

class LifecycleObserverAdapter : w_2 {
    val kind: Int

    /**
     * target and extra are cast per kind in onStateChanged, so objects of the wrong type throw
     * ClassCastException when an event arrives.
     */
    val target: Any?

    val extra: Any?

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    override fun onStateChanged(owner: y_2, event: n_2) {
        when (kind) {
            0 -> {
                val adapter = extra as BannerAdAdapter
                // Any event type triggers this kind, but once the manager has saved its state it
                // returns before calling b.
                if (adapter.manager.isStateSaved()) return
                owner.getLifecycle().b(this)
                val holder = target as BannerAdHolder
                val itemView = holder.itemView as FrameLayout
                // The fragment is placed only if the holder's view is attached to a window;
                // otherwise only b is called.
                if (itemView.isAttachedToWindow) {
                    adapter.placeFragment(holder)
                }
            }

            1 -> {
                if (event == n_2.ON_DESTROY) {
                    val handler = target as Handler
                    val dispatchRunnable = extra as TaskDispatcher
                    // Only ON_DESTROY acts: the pending dispatch runnable is removed from the
                    // handler before b is called.
                    handler.removeCallbacks(dispatchRunnable)
                    owner.getLifecycle().b(this)
                }
            }

            2 -> {
                val observer = target as e_2
                // event ordinals: create, start, resume, pause, stop, destroy, any
                when (event.ordinal) {
                    0 -> observer.a(owner)
                    1 -> observer.onStart(owner)
                    2 -> observer.d(owner)
                    3 -> observer.h(owner)
                    4 -> observer.onStop(owner)
                    5 -> observer.onDestroy(owner)
                    6 -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                    else -> {}
                }
                // extra, when not null, receives the same event after the e_2 method has run.
                val next = extra as w_2?
                next?.onStateChanged(owner, event)
            }

            3 -> {
                if (event == n_2.ON_START) {
                    val lifecycle = target as p_2
                    // Only ON_START acts: b is called on the stored lifecycle before onStarted.
                    lifecycle.b(this)
                    val callback = extra as StartupCallback
                    callback.onStarted()
                }
            }

            else -> {
                val info = extra as b_2
                val eventToHandlers = info.a
                val eventHandlers = eventToHandlers[event] as List<*>?
                val wrapped = target as x_2
                // Handlers for the exact event run before those listed under ON_ANY.
                b_2.a(eventHandlers, owner, event, wrapped)
                b_2.a(eventToHandlers[n_2.ON_ANY] as List<*>?, owner, event, wrapped)
            }
        }
    }

    constructor(adapter: BannerAdAdapter, holder: BannerAdHolder) {
        this.kind = 0
        this.extra = adapter
        this.target = holder
    }

    constructor(defaultLifecycleObserver: e_2, observer: w_2?) {
        this.kind = 2
        this.target = defaultLifecycleObserver
        this.extra = observer
    }

    constructor(wrapped: x_2) {
        this.kind = 4
        this.target = wrapped
        val cache = d_2.c
        val type = wrapped.javaClass
        // The b_2 for this class comes from the map in d_2.c when present, else from cache.a(type,
        // null).
        val info = cache.a[type] as b_2?
        this.extra = info ?: cache.a(type, null)
    }
}
