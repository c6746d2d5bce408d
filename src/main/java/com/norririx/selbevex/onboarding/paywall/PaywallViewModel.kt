/*
 * Runs the paywall screen. The init block reads the navigation route to record the placement and
 * log a shown event, then starts coroutines that collect subscriptions, billing events, the
 * product refresh and the subscription status. UI actions enter through onEvent, which selects a
 * plan, starts a purchase or leaves the screen. One-off requests such as terms, privacy or leaving
 * go out on the events flow. Leaving, whether by closing or by becoming subscribed, always passes
 * through navigateAfterPaywall, which picks the event from the route placement.
 */
package com.norririx.selbevex.onboarding.paywall

import app.analytics2.AnalyticsHub
import app.captcha.ui.Buy
import app.captcha.ui.PaywallEvent
import app.captcha.ui.PaywallUiEvent
import app.captcha.ui.PaywallUiState
import app.captcha.ui.Subscription
import app.captcha.ui.SubscriptionSelected
import app.captcha.ui.observeEvents
import app.captcha.ui.observeSubscriptions
import app.captcha.ui.purchaseSubscription
import app.captcha.ui.refreshProducts
import app.remoteconfig.RemoteConfigRepository
import app.sync.BillingRepository
import app.sync.PlacementStore
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norririx.selbevex.data.model.PaywallPlacement
import com.norririx.selbevex.onboarding.navigation.Paywall
import events.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaywallViewModel(
    sessionRepository: PlacementStore,
    internal val billingRepository: BillingRepository,
    internal val remoteConfig: RemoteConfigRepository,
    internal val analytics: AnalyticsHub,
    savedStateHandle: SavedStateHandle,
    context: Application
) : AndroidViewModel(context) {

    /**
     * Decoded once from the saved navigation arguments; init and navigateAfterPaywall both read
     * its fields.
     */
    internal val paywallRoute: Paywall = savedStateHandle.toRoute<Paywall>()

    /**
     * Built during construction, so getCloseIconColor and the remote paywall config are read once
     * here; a color string that Color.parseColor cannot read makes this throw.
     */
    internal val uiState = MutableStateFlow(
        PaywallUiState(
            listOf(),
            null,
            getCloseIconColor(),
            null,
            "",
            false,
            remoteConfig.getPaywallConfig().isVertical,
            remoteConfig.getPaywallConfig().isReserveOption,
            false,
            false
        )
    )

    val uiStateFlow: StateFlow<PaywallUiState> = uiState.asStateFlow()

    /**
     * Created with the default capacity, so each trySend below is delivered only while a collector
     * is suspended on events; otherwise that event is dropped.
     */
    private val eventChannel = Channel<PaywallEvent>()
    val events = eventChannel.receiveAsFlow()

    init {
        val placement =
            PaywallPlacement.from(paywallRoute.placement)
        sessionRepository.setPaywallPlacement(placement)

        // Missing route fields are logged as empty strings, and the placement is lowercased so
        // routes that differ only in case log the same value.
        val locationValue = paywallRoute.placement?.lowercase() ?: ""
        val featureValue = paywallRoute.content ?: ""
        val typeValue = paywallRoute.type ?: ""

        analytics.logEvent(
            Event2(
                name = "paywall_screen_shown",
                params = mapOf(
                    "placement" to locationValue,
                    "type" to typeValue,
                    "content" to featureValue
                )
            )
        )

        viewModelScope.launch(Dispatchers.IO) {
            observeSubscriptions()
        }
        viewModelScope.launch(Dispatchers.IO) {
            observeEvents()
        }
        viewModelScope.launch(Dispatchers.IO) {
            refreshProducts()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Each true value both marks the state subscribed and leaves the paywall, so a
            // completed purchase navigates without any further call from onEvent.
            billingRepository.uiState.collect { subscribed ->
                uiState.update { it.copy(isSubscribed = subscribed) }
                if (subscribed) navigateAfterPaywall()
            }
        }
    }

    fun onEvent(event: PaywallEvent) {
        when (event) {
            is PaywallUiEvent.Purchase -> {
                // The Compose context may be wrapped; findActivity walks the wrapper chain, and if
                // no Activity is found the tap is ignored.
                val activity = event.context.findActivity() ?: return
                viewModelScope.launch { purchaseSubscription(activity) }
            }
            is Buy -> viewModelScope.launch { purchaseSubscription(event.activity) }
            is PaywallUiEvent.SelectPlan -> select(event.subscription)
            is SubscriptionSelected -> select(event.sub)
            // Closing leaves the paywall the way a finished purchase does.
            PaywallUiEvent.Close -> navigateAfterPaywall()
            PaywallUiEvent.OpenTermsOfUse -> eventChannel.trySend(PaywallEvent.Terms)
            PaywallUiEvent.OpenPrivacyPolicy -> eventChannel.trySend(PaywallEvent.Privacy)
        }
    }

    private fun select(subscription: Subscription) {
        // Only the product id is stored as the active plan; selecting the same plan again writes
        // the same value.
        uiState.update { it.copy(activeSubscriptionId = subscription.productId) }
    }

    /**
     * A purchase flow that fails because billing cannot be reached shows the no-connection state;
     * a cancelled flow changes nothing.
     */
    fun onBillingEvent(result: BillingResult) {
        // Only these three codes set noConnection to true; any other code, a successful one
        // included, sets it to false, so the flag follows the latest result.
        val offline = result.responseCode in listOf(
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
        )
        uiState.update { it.copy(noConnection = offline) }
    }

    /**
     * Recurses through baseContext until an Activity is reached; a context that is neither an
     * Activity nor a wrapper ends the search with null.
     */
    private fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    fun navigateAfterPaywall() {
        // Both sides are lowercased, so a placement that differs only in letter case still counts
        // as onboarding; a null placement never matches and sends Close.
        val paywallPlacement = paywallRoute.placement?.lowercase()
        val expectedPlacement = PaywallPlacement.ONBOARDING.placement.lowercase()

        if (paywallPlacement == expectedPlacement) {
            eventChannel.trySend(PaywallEvent.OnboardingFinished)
        } else {
            eventChannel.trySend(PaywallEvent.Close)
        }
    }

    fun getCloseIconColor(): ComposeColor {
        val closeIcon = remoteConfig.getPaywallConfig().closeIcon

        val hexColor =
            ComposeColor(
                Color.parseColor(closeIcon.color)
            )
        // Opacity is read as a percentage, so 80 gives alpha 0.8, and this replaces any alpha in
        // the parsed color.
        val alpha = closeIcon.opacity / 100f
        val finalColor = hexColor.copy(alpha = alpha)

        return finalColor
    }

}
