/*
 * Waits on the manager's job, then hands every plugin in each analytics registry to EventRouter.
 */
package app.data

import h3.d_2

class ListenerBroadcaster(private val manager: d_2) {
    suspend fun broadcast() {
        manager.job.awaitReady()
        manager.analytics.registries.forEach { (_, registry) ->
            registry.plugins.forEach(EventRouter)
        }
    }
}
