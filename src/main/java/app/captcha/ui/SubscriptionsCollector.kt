/*
 * Turns the billing client's product-details map into the paywall's list of Subscription entries
 * and writes them, together with the remote paywall config, into the view model's UI state. For
 * each product, the pricing phases of its first offer give a main price, an optional intro or
 * free-trial phase and a per-week price. These values choose one of three display variants. An
 * empty map is treated as no connection.
 */
package app.captcha.ui

import android.app.Application

import app.period.periodAnalytic
import app.period.periodText

import com.android.billingclient.api.ProductDetails

import com.norririx.selbevex.R
import com.norririx.selbevex.onboarding.paywall.PaywallViewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SubscriptionsCollector(
    private val viewModel: PaywallViewModel
) : FlowCollector<Map<String, ProductDetails>> {

    override suspend fun emit(value: Map<String, ProductDetails>) {
        if (value.isNotEmpty()) {
            val config = viewModel.remoteConfig.getPaywallConfig()

            // mapNotNull(value::get) keeps the config's product order and drops configured ids
            // that the billing client did not return. Only the first subscription offer of each
            // product is inspected.
            val subscriptions = config.products.mapNotNull(value::get).map { productDetails ->
                val startTrialPricingPhases = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList

                // The most expensive phase is taken as the regular recurring price, so a cheaper
                // intro or free phase never becomes the main one.
                val primaryPhase = startTrialPricingPhases?.maxByOrNull { it.priceAmountMicros }
                val primaryPeriod = primaryPhase?.billingPeriod.orEmpty()
                val primaryPrice = primaryPhase?.formattedPrice.orEmpty()
                val primaryMicros = primaryPhase?.priceAmountMicros ?: 0L

                // For unit price calculation (if applicable)
                val unit = if (primaryPeriod.length < 3 || !primaryPeriod.startsWith("P")) {
                    // This fallback unit letter matches no case below, so it yields 0 weeks.
                    Pair(0, '0')
                } else {
                    // For P1M the middle "1" parses to 1 and the unit is 'M'. A compound middle
                    // such as "1Y2M" fails toIntOrNull and falls back to zero.
                    val unit = primaryPeriod.last()
                    primaryPeriod.subSequence(1, primaryPeriod.length - 1).toString().toIntOrNull()?.let { Pair(it, unit) } ?: Pair(0, '0')
                }.let {
                    // Converts the period to an approximate count of weeks: P1M gives 4, P3M gives
                    // 12, P1Y gives 52, P7D gives 1 and P3D gives 0.
                    when (it.second) {
                        'D' -> it.first / 7
                        'W' -> it.first // week
                        'M' -> it.first * 4 // month
                        'Q' -> it.first * 12 // quarter
                        'Y' -> it.first * 52 // year
                        else -> 0
                    }
                }
                // The total micros are divided by the week count, and the result replaces the
                // numeric run of the formatted price, so the currency symbol stays. For example,
                // 9,990,000 micros over P1M gives 9990000 / 4 / 1e6 = 2.4975, which is formatted
                // as 2.50 in the default locale. The regex only matches a run of at least three
                // characters that starts and ends with a digit. A zero week count leaves the week
                // price empty.
                val weeklyPrice = if (unit > 0) {
                    primaryPrice.replace(
                        "\\d[\\d.,\\s]+\\d+".toRegex(),
                        String.format("%.2f", primaryMicros / unit / 1000000f)
                    )
                } else ""

                // When there is more than one phase, the cheapest one is taken as the intro offer.
                // A single-phase offer leaves the intro price and period empty.
                val introTrialPhase = startTrialPricingPhases?.takeIf {
                    it.size != 1 // a single phase has no intro offer
                }?.minByOrNull { it.priceAmountMicros }
                val introTrialPrice = introTrialPhase?.formattedPrice.orEmpty()
                val introTrialPeriod = introTrialPhase?.billingPeriod.orEmpty()

                // Retain the intro free trial label if available in the offer
                val introFreeTrialLabel = if ((productDetails.subscriptionOfferDetails == null) || startTrialPricingPhases?.size == 1) ""
                else startTrialPricingPhases?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod.orEmpty()

                val application = viewModel.getApplication<Application>()

                // The branches are checked in order. A zero-priced phase among several wins as a
                // free trial. Otherwise, a paid intro phase is shown only in the vertical layout.
                // Everything else gets the plain variant, whose price is blank for a single-week
                // period outside the vertical layout.
                when {
                    introFreeTrialLabel.isNotEmpty() -> Subscription(
                        productId = productDetails.productId,
                        isPopular = productDetails.productId == viewModel.remoteConfig.getPaywallConfig().popularProduct,
                        period = periodText(application, primaryPeriod, true),
                        periodUnit = periodText(application, primaryPeriod, false),
                        price = application.getString(
                            R.string.subscription_free_and_then,
                            periodText(application, introFreeTrialLabel, true),
                            primaryPrice,
                            periodText(application, primaryPeriod, false).lowercase()
                        ),
                        priceSum = primaryPrice,
                        freeTrial = application.getString(
                            R.string.subscription_then, periodText(application, introFreeTrialLabel, true)
                        ),
                        weekPrice = application.getString(R.string.subscription_week_price, weeklyPrice),
                        periodAnalytic = periodAnalytic(application, primaryPeriod)
                    )
                    introTrialPeriod.isNotEmpty() && viewModel.remoteConfig.getPaywallConfig().isVertical -> Subscription(
                        productId = productDetails.productId,
                        isPopular = productDetails.productId == viewModel.remoteConfig.getPaywallConfig().popularProduct,
                        period = periodText(application, primaryPeriod, true),
                        periodUnit = periodText(application, primaryPeriod, false),
                        price = if (viewModel.remoteConfig.getPaywallConfig().isReserveOption) {
                            // With the reserve option, only the regular price and period unit
                            // appear, but introTrialPrice is still filled.
                            application.getString(
                                R.string.subscription_promo,
                                primaryPrice, periodText(application, primaryPeriod, false).lowercase()
                            )
                        } else {
                            application.getString(
                                R.string.subscription_regular_promo,
                                introTrialPrice,
                                primaryPrice, periodText(application, primaryPeriod, false).lowercase()
                            )
                        },
                        priceSum = primaryPrice,
                        introTrialPrice = introTrialPrice,
                        introTrialPeriod = periodText(application, introTrialPeriod, true),
                        weekPrice = application.getString(R.string.subscription_week_price, weeklyPrice),
                        periodAnalytic = periodAnalytic(application, primaryPeriod)
                    )
                    else -> Subscription(
                        productId = productDetails.productId,
                        isPopular = productDetails.productId == viewModel.remoteConfig.getPaywallConfig().popularProduct,
                        period = periodText(application, primaryPeriod, true),
                        periodUnit = periodText(application, primaryPeriod, false),
                        price = if (unit > 1 || viewModel.remoteConfig.getPaywallConfig().isVertical) primaryPrice else "",
                        priceSum = primaryPrice,
                        weekPrice = application.getString(R.string.subscription_week_price, weeklyPrice),
                        periodAnalytic = periodAnalytic(application, primaryPeriod)
                    )
                }
            }

            // An existing selection survives later emissions. Only when none is set does the
            // config's popular product become selected. A non-empty map also clears noConnection.
            viewModel.uiState.update { state ->
                state.copy(
                    subscriptions = subscriptions,
                    activeSubscriptionId = viewModel.uiState.value.activeSubscriptionId ?: config.popularProduct,
                    closeColor = viewModel.getCloseIconColor(),
                    cover = Cover(config.cover.url),
                    title = config.title,
                    isCloseEnabled = viewModel.remoteConfig.getPaywallConfig().closeIcon.run { opacity > 0 || invisibleClickable },
                    isVertical = config.isVertical,
                    isReserveOption = config.isReserveOption,
                    noConnection = false,
                    showPrices = config.showPrices
                )
            }

        } else {
            // The cover url is blanked and noConnection is set, while the previously built
            // subscriptions list stays in state.
            viewModel.uiState.update {
                it.copy(cover = Cover(""), noConnection = true)
            }
        }
    }
}
