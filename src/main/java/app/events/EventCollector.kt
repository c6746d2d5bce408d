/*
 * Routes each value a flow emits to one of several view models, managers or repositories, picked
 * by cacheKey when the collector is built. emit casts both the value and the target to the types
 * its branch expects, so if the key, the target and the flow's element type do not match, the
 * first emission throws ClassCastException. String branches turn command strings into screen
 * events, boolean branches pass on premium flags, and key 9 hands purchase lists to
 * processPurchases, which reports each unacknowledged purchase. The collector holds no state
 * besides its two fields.
 */
package app.events

import com.android.billingclient.api.Purchase
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import com.norririx.selbevex.justsortit.game.model.DismissEvent as Leave
import com.norririx.selbevex.justsortit.game.model.Restart
import com.norririx.selbevex.justsortit.game.model.HintEvent as Resume
import com.norririx.selbevex.onboarding.paywall.PaywallViewModel
import com.norririx.selbevex.productlist.games.GamesViewModel
import com.norririx.selbevex.productlist.tests.TestsViewModel
import com.norririx.selbevex.test.iq.TorneZaViewModel
import analytics.properties.UserProperty
import app.games.GameCatalog
import app.result.ResumeTest as IqResumeEvent
import app.result.Event3 as IqSaveEvent
import app.torneza.StartTest as IqStartEvent
import app.sync.BillingRepository
import app.ui.OnboardingRouteLambda
import app.ui.state.RestartEvent
import app.ui.state.SaveExitEvent
import app.ui.state.ResumeEvent
import profileui.ProfileBackAction as ErrorResult
import profileui.ProfileDismissAction as EventClose
import profileui.ProfileBackAction as EventOne
import profileui.ProfileSettingsAction as EventTwo
import profileui.ProfileSettingsAction as LoadingResult
import profileui.ProfileAction as ResultType
import profileui.ProfileDismissAction as SuccessResult
import events.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.billing2.BillingManager as SubscriptionManager

/**
 * Flow collector that hands each emitted value to [target]; [cacheKey] selects what kind of
 * target it is and how the value is handled.
 */
class EventCollector(
    @JvmField val target: Any?,
    @JvmField val cacheKey: Int,
) : FlowCollector<Any?> {

    /** The IQ test's pause-page actions (the branch every key not listed falls to). */
    constructor(target: com.norririx.selbevex.test.iq.TorneZaViewModel) : this(target, 12)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (cacheKey) {
            0 -> {
                // Any Number is accepted and narrowed, so an Int 3 becomes 3.0f;
                // SharedFlowCollectorTask relies on this branch with key 0.
                val floatValue = (value as Number).toFloat()
                target as ProgressHolder
                target.progress.value = floatValue
            }

            1 -> {
                value as String
                target as ArchetypeTestViewModel
                // A string matching none of the cases is ignored, because this when has no else
                // branch; the same holds for keys 7 and the default branch.
                when (value) {
                    "resume" -> target.onEvent(ResumeEvent)
                    "save-and-exit" -> target.onEvent(SaveExitEvent)
                    "restart" -> target.onEvent(RestartEvent)
                }
            }

            3 -> (target as GamesViewModel).onPremiumChanged(value as Boolean)

            4 -> {
                // The Unit value carries no data and only signals that a connection check is due.
                value as Unit
                target as SubscriptionManager
                // Connecting only when the client is not ready means repeated signals do not
                // reconnect a working client.
                if (!target.billingClient.isReady) {
                    target.connect()
                }
            }

            5 -> (target as TestsViewModel).onPremiumChanged(value as Boolean)

            6 -> {
                value as ResultType
                target as OnboardingRouteLambda
                // The imported aliases name the same three action types on both sides, so each
                // matched action is forwarded to the route lambda unchanged, and any other
                // ResultType is dropped.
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
                    // The statistics page's Continue: the next level after a completed one, else the same again.
                    "next-level" -> target.onEvent(com.norririx.selbevex.justsortit.game.model.ResetEvent)
                    "play-again" -> target.onEvent(Restart("try_again"))
                }
            }

            9 -> {
                processPurchases(value as List<Purchase>)
            }

            10 -> {
                // The cast allows null, and the value is never read; each emission only triggers a
                // profile reload.
                value as String?
                target as AccountSettingsViewModel
                target.loadProfile()
            }

            11 -> {
                // The boolean is checked but not used; every emission navigates on from the
                // paywall.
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
        // Pending purchases are skipped because they are not yet paid, and acknowledged ones were
        // already handled.
        val unacknowledged = purchases.filter { p ->
            p.purchaseState != Purchase.PurchaseState.PENDING && !p.isAcknowledged
        }
        val repository = target as BillingRepository

        // Each purchase is first sent as anonymous data under its first product id, or an empty
        // string when it lists none.
        unacknowledged.forEach { p ->

            repository.anonymousDataRepository.sendAnonymousData(
                subscriptionType = p.products.firstOrNull().orEmpty(),
                eventType = "purchase"
            )

            val productId = p.products.last()
            // The lookup reads the current snapshot of loaded product details; if this id is not
            // loaded yet, no analytics event is logged for the purchase.
            val productDetails = repository.client
                .productDetails
                .value[productId]

            productDetails?.let { productDetails ->
                val details = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                val orderId = p.orderId ?: ""

                // Revenue is the first pricing phase of the first offer converted from micros, so
                // 4_990_000 becomes "4.99"; without offer details it is "0.0".
                val event = AnalyticsEvent(
                    name = "af_purchase",
                    params = mapOf(
                        "af_content_id" to orderId,
                        "af_content_type" to productId,
                        "af_revenue" to (details?.priceAmountMicros?.toFloat()?.div(1_000_000f) ?: 0f).toString(),
                        "af_currency" to (details?.priceCurrencyCode ?: "")
                    ))

                repository.analytic.logEvent(event)
                // The user property is set after the event, so it reflects the last purchase
                // handled in this batch.
                repository.analytic.setUserProperty(UserProperty("product id", productId))
            }
        }
    }
}
