/*
 * Holds a subscription's display strings; only the three trial fields default to null, so every
 * other field, including the nullable periodAnalytic, must be passed.
 */
package app.captcha.ui

public data class Subscription(
    val productId: String,
    val isPopular: Boolean,
    val period: String,
    val periodUnit: String,
    val price: String,
    val priceSum: String,
    val introTrialPrice: String? = null,
    val introTrialPeriod: String? = null,
    val freeTrial: String? = null,
    val weekPrice: String,
    val periodAnalytic: String?,
)
