package app.billing2

import android.content.Context
import app.analytics2.AnalyticsHub
import app.billing.ProductQueryCallback
import app.billing.ProductType
import app.remoteconfig.RemoteConfigRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the Play Billing client: the subscription products named by the remote config paywall,
 * the user's purchases, and the results of purchase flows.
 */
class BillingManager(
    context: Context,
    private val analytics: AnalyticsHub,
    private val remoteConfig: RemoteConfigRepository,
) : ProductQueryCallback {

    private val purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchasesFlow: StateFlow<List<Purchase>> = purchases

    private val details = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())

    /**
     * Product details by product id; empty until the first query answers.
     */
    val productDetails: StateFlow<Map<String, ProductDetails>> = details
    val subscriptionsFlow = details.map { it.values.toList() }

    private val results = MutableSharedFlow<BillingResult>(extraBufferCapacity = 8)

    /**
     * The result of each purchase flow, as the billing client reports it.
     */
    val events: SharedFlow<BillingResult> = results

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(PurchasesUpdatedListener { result, list ->
            results.tryEmit(result)
            // A finished flow reloads the purchases, so a completed purchase is seen only once
            // the client lists it.
            if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                queryProducts(ProductType.SUBS) {}
            }
        })
        .enablePendingPurchases()
        .build()

    /**
     * Opens the connection; once set up, the purchases are loaded.
     */
    fun connect() {
        connect {}
    }

    private fun connect(onSetup: (Boolean) -> Unit) {
        if (billingClient.isReady) return onSetup(true)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                val ok = result.responseCode == BillingClient.BillingResponseCode.OK
                if (ok) queryProducts(ProductType.SUBS) {}
                onSetup(ok)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Loads the purchases of one product type into purchasesFlow.
     */
    override fun queryProducts(type: ProductType, onFinished: Runnable) {
        val params = QueryPurchasesParams.newBuilder().setProductType(type.typeName).build()
        billingClient.queryPurchasesAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.value = list
            }
            onFinished.run()
        }
    }

    /**
     * Queries the details of the paywall's products, in the order the paywall config lists them.
     * A failed query leaves the previous details in place.
     */
    suspend fun refreshProducts() {
        val connected = suspendCancellableCoroutine { continuation ->
            connect { if (continuation.isActive) continuation.resume(it) }
        }
        if (!connected) return
        val ids = remoteConfig.getPaywallConfig().products
        if (ids.isEmpty()) return
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(ids.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            })
            .build()
        val list = suspendCancellableCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(params) { result, productDetails ->
                continuation.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) productDetails else null
                )
            }
        }
        if (list != null) details.value = list.associateBy { it.productId }
    }

    companion object {
        /**
         * Guards the creation of the one instance.
         */
        val lock = Any()
    }
}
