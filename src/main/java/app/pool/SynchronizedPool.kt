/*
 * Guards Pool by running acquire and release under one private lock, so those calls never overlap.
 */
package app.pool

import solver.Pool

class SynchronizedPool(maxPoolSize: Int) : Pool(maxPoolSize) {

    private val lock: Any = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
