/*
 * Forwards every purchase list from the billing client to a new EventCollector and logs each list.
 */
package app.sync

import app.debuglog.DebugLogUploader
import app.events.EventCollector
import logging.Logger

class SubscriptionPurchasesCollector(private val repository: BillingRepository) {

    suspend fun collectPurchases() {
        try {
            // Suspends for as long as the flow emits; a thrown error is logged and ends collection
            // for good.
            repository.client.purchasesFlow.collect { purchases ->
                Logger.log(purchases)
                // New purchases go to the anonymous data report and the af_purchase event.
                EventCollector(repository, 9).emit(purchases)
            }
        } catch (e: Throwable) {
            DebugLogUploader.log("BillingRepository: Error in subscriptionPurchases: ${e.message}")
        }
    }
}
