/*
 * Holds billing state for the UI and starts Play Billing purchase flows. On construction it
 * launches two IO coroutines on its own scope: one hands purchase updates to
 * SubscriptionPurchasesCollector, the other sets loading from preferences through StatusUpdater.
 * uiState combines purchases, ready and loading through SubscriptionStatusCollector.
 * launchPurchaseFlow looks up product details in the subscriptions flow and passes them to the
 * billing client.
 */
package app.sync

import android.app.Activity
import app.analytics2.AnalyticsHub
import app.billing2.BillingManager
import app.settings.AppPreferences
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger

class BillingRepository(
    @JvmField internal val client: BillingManager,
    internal val anonymousDataRepository: AnonymousDataReporter,
    val analytic: AnalyticsHub,
    internal val dataStoreManager: AppPreferences
) {
    val ready = MutableStateFlow(false)
    /** Premium granted by a deep link (checked with the portal), set by the start flow. */
    val deepLinkPremium = MutableStateFlow(false)
    internal val loading = MutableStateFlow(false)

    /**
     * A SupervisorJob keeps a failing child coroutine from cancelling its siblings or the uiState
     * sharing.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * ready, loading and scope are declared above, so they already exist here; uiState is declared
     * below and is assigned only after this block runs.
     */
    init {
        scope.launch(Dispatchers.IO) {
            SubscriptionPurchasesCollector(this@BillingRepository).collectPurchases()
        }

        scope.launch(Dispatchers.IO) {
            StatusUpdater(this@BillingRepository).update()
        }
    }

    /**
     * combine emits only after every source has emitted once, so the value stays false until then;
     * Eagerly keeps collecting for the scope's lifetime.
     */
    val uiState: StateFlow<Boolean> = combine(
        client.purchasesFlow,
        ready,
        loading,
        // A pending purchase doesn't count; each result also sets the "subscription status" property.
        SubscriptionStatusCollector(this, null) as suspend (List<Purchase>, Boolean, Boolean) -> Boolean
    ).stateIn(scope, SharingStarted.Eagerly, false)

    suspend fun launchPurchaseFlow(activity: Activity, productId: String) {
        // first() takes the first product list the flow emits, suspending until one exists; a
        // product id missing from that list makes the method return.
        val firstOrNull = client.subscriptionsFlow
            .map { products -> products.firstOrNull { it.productId == productId } }
            .first()
        firstOrNull ?: return
        // Only the first offer is used; with no offers the token is an empty string.
        val offerToken =
            firstOrNull.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
        val productDetailsParamsList = listOf(
            ProductDetailsParams.newBuilder()
                .setProductDetails(firstOrNull)
                .setOfferToken(offerToken)
                .build()
        )
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // A client that is not ready only triggers a warning; the billing flow is launched anyway.
        if (!client.billingClient.isReady) {
            Logger.warn()
        }
        val result = client.billingClient.launchBillingFlow(activity, params)
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        Logger.log()
    }

    fun setReady(value: Boolean) { ready.value = value }
}
