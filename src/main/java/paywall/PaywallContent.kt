package paywall

import androidx.compose.ui.graphics.painter.Painter

/**
 * What a subscription offer page shows (ui.PaywallLayout): the price, the header image, title and
 * subtitle, the features, the time left of the offer (ms), the button's text, the discount, the
 * trial days and whether "restore purchases" is offered.
 */
data class PaywallContent(
    val price: String,
    val imageRes: Int,
    val title: String,
    val subtitle: String,
    val features: List<PaywallFeature>,
    val countdown: Long,
    val buttonTextRes: Int,
    val discountPercent: Int,
    val trialDays: Int,
    val showRestore: Boolean,
)

/** One feature line of an offer: its icon, title and text. */
data class PaywallFeature(val icon: Painter, val title: String, val text: String)
