/*
 * Supplies a new cached thread pool each time it is called.
 */
package app.gps2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object CachedThreadPoolSupplier : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newCachedThreadPool()
}
