/*
 * Makes androidx's SimplePool usable from several threads by running acquire and release under one
 * private lock.
 */
package pool

import androidx.core.util.Pools.SimplePool as BoundedPool

class SynchronizedPool<T : Any>(size: Int) : BoundedPool<T>(size) {

    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
