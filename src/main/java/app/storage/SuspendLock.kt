package app.storage

import app.imageloader.ImageLoader
import app.ui.lambdas.LockedAction
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.EmptyCoroutineContext

class SuspendLock(
    val cache: Resource,
    val store: ImageLoader,
    val semaphore: Semaphore,
    val dispatcher: DispatchPolicy
) {
    suspend fun acquire(): ProviderComponent {
        // The permit is taken before try, so finally never releases a permit that was not
        // acquired, even when acquire is cancelled.
        semaphore.acquire()
        return try {
            // The blocking work runs in the caller's context and can be cancelled by interruption
            runInterruptible(EmptyCoroutineContext, LockedAction(this, 12)) as ProviderComponent
        } finally {
            semaphore.release()
        }
    }
}
