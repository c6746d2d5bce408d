/*
 * Singleton holding a class-name tag, a cached thread pool created on first access, and a shared
 * initialized flag.
 */
package app.gps2

import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {
    private val tag = GpsTopicsManager::class.java.toString()
    private val executor by lazy(CachedThreadPoolSupplier)
    val initialized = AtomicBoolean(false)
}
