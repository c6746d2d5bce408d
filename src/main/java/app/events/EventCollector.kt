package app.events

import android.os.Build
import android.view.View
import com.android.billingclient.api.Purchase
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.Leave
import com.norririx.selbevex.justsortit.game.model.Restart
import com.norririx.selbevex.justsortit.game.model.Resume
import com.norririx.selbevex.onboarding.paywall.PaywallViewModel
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.tests.TestsViewModel
import com.norririx.selbevex.test.iq.TorneZaViewModel
import analytics.properties.UserProperty
import app.games.GameCatalog
import app.result.IqResumeEvent
import app.result.IqSaveEvent
import app.result.IqStartEvent
import app.sync.BillingRepository
import app.ui.OnboardingRouteLambda
import app.ui.state.RestartEvent
import app.ui.state.SaveExitEvent
import app.ui.state.ResumeEvent
import app.user.ErrorResult
import app.user.EventClose
import app.user.EventOne
import app.user.EventTwo
import app.user.LoadingResult
import app.user.ResultType
import app.user.SuccessResult
import channels.ChannelScope
import events.AnalyticsEvent
import host.ActivityHost
import host.Api34Impl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import sentinel.EmptyValue
import subscription.ActiveState
import subscription.SubscriptionManager

/**
 * Flow collector that hands each emitted value to [target]; [cacheKey] selects what kind of
 * target it is and how the value is handled.
 */
class EventCollector(
    @JvmField val target: Any?,
    @JvmField val cacheKey: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch casts both value and target to fixed types, so a mismatched pair throws
        // ClassCastException.
        when (cacheKey) {
            0 -> {
                val floatValue = (value as Number).toFloat()
                target as ProgressHolder
                target.progress.setValue(floatValue)
            }

            1 -> {
                value as String
                target as ArchetypeTestViewModel
                // Strings not listed here are ignored.
                when (value) {
                    "resume" -> target.onEvent(ResumeEvent)
                    "save-and-exit" -> target.onEvent(SaveExitEvent)
                    "restart" -> target.onEvent(RestartEvent)
                }
            }

            2 -> {
                value as Unit
                target as ActivityHost
                // Below API 34 this value is dropped without effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34Impl.handle(target.service(), target.view as View)
                }
            }

            3 -> (target as GamesViewModel).onPremiumChanged(value as Boolean)

            4 -> {
                value as Unit
                target as SubscriptionManager
                // A refresh is forced only when the client is not already active.
                if (target.client.currentState() !is ActiveState) {
                    target.refresh(true)
                }
            }

            5 -> (target as TestsViewModel).onPremiumChanged(value as Boolean)

            6 -> {
                value as ResultType
                target as OnboardingRouteLambda
                when (value) {
                    SuccessResult -> target.invoke(EventClose)
                    ErrorResult -> target.invoke(EventOne)
                    LoadingResult -> target.invoke(EventTwo)
                }
            }

            7 -> {
                value as String
                target as JustSortItViewModel
                when (value) {
                    "resume" -> target.onEvent(Resume)
                    "leave" -> target.onEvent(Leave)
                    "restart" -> target.onEvent(Restart("menu"))
                }
            }

            8 -> {
                // null is sent as a placeholder value
                (target as ChannelScope).channel.send(value ?: EmptyValue.NULL)
            }

            9 -> {
                processPurchases(value as List<Purchase>)
            }

            10 -> {
                // The string is not used; any emission reloads the profile.
                value as String?
                target as AccountSettingsViewModel
                target.loadProfile()
            }

            11 -> {
                value as Boolean
                target as PaywallViewModel
                target.navigateAfterPaywall()
            }

            else -> {
                value as String
                target as TorneZaViewModel
                when (value) {
                    "resume" -> target.onEvent(IqResumeEvent)
                    "save-and-exit" -> target.onEvent(IqSaveEvent)
                    "restart" -> target.onEvent(IqStartEvent)
                }
            }
        }
    }

    /**
     * Sends every purchase that is neither pending nor acknowledged, then logs a purchase event
     * and the product id for it when the product's details are known.
     */
    private suspend fun processPurchases(purchases: List<Purchase>) {
        // Pending purchases are not complete yet and acknowledged ones were already handled, so
        // both are skipped.
        val unacknowledged = purchases.filter { p ->
            p.purchaseState != Purchase.PurchaseState.PENDING && !p.isAcknowledged
        }
        val repository = target as BillingRepository

        unacknowledged.forEach { p ->

            repository.anonymousData.sendAnonymousData(
                productId = p.products.firstOrNull(),
                purchaseToken = p.purchaseToken
            )

            // last() throws when a purchase lists no products, while the send above tolerates
            // that.
            val productId = p.products.last()
            val productDetails = repository.billingClient.productStore
                .detailsFlow
                .value[productId]

            // The event is logged only if details for this product are present in the flow's
            // current value.
            productDetails?.let { productDetails ->
                val details = productDetails.offers?.firstOrNull()?.offerDetails?.pricingPhases?.firstOrNull()
                // A null order id is logged as an empty string.
                val orderId = p.orderId ?: ""

                val event = AnalyticsEvent(
                    name = "af_purchase",
                    params = mapOf(
                        "af_content_id" to orderId,
                        "af_content_type" to productId,
                        "af_revenue" to (details?.priceMicros?.toFloat()?.div(1_000_000f) ?: 0f).toString(),
                        "af_currency" to (details?.currencyCode ?: "")
                    ))

                repository.analytics.logEvent(event)
                repository.analytics.setUserProperty(UserProperty("product id", productId))
            }
        }
    }
}
