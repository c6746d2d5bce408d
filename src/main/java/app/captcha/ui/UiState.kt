/*
 * Immutable paywall screen state; a change means building a new copy, and the last three flags
 * default to false when not given.
 */
package app.captcha.ui

import androidx.compose.ui.graphics.Color

public data class PaywallUiState(
    val subscriptions: List<Subscription>,
    val activeSubscriptionId: String?,
    val closeColor: Color,
    val cover: Cover?,
    val title: String?,
    val isCloseEnabled: Boolean,
    val isVertical: Boolean,
    val isReserveOption: Boolean,
    val noConnection: Boolean,
    val showPrices: Boolean,
    val isSubscribed: Boolean = false,
    val highlightSelectedOnly: Boolean = false,
    val showDescription: Boolean = false,
)
