package subscription

/**
 * The subscription offer as GameScreensKt.drawSettingsScreen shows it: the price, the time left of
 * the offer (ms), the discount and the trial days.
 */
data class SettingsState(
    val priceText: String,
    val countdown: Long,
    val discountPercent: Int,
    val trialDays: Int,
)

/** What the offer page sends: close, subscribe, restore purchases or contact support. */
sealed interface SettingsEvent {
    data object Close : SettingsEvent
    data object Subscribe : SettingsEvent
    data object Restore : SettingsEvent
    data object Support : SettingsEvent
}
