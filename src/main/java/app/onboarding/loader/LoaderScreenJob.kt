/*
 * Drives the loader screen. It logs that the screen was shown and waits five seconds. If
 * onboarding has not been shown yet, it logs a boarding-pass event, and then it reports that
 * loading has finished.
 */
package app.onboarding.loader

import com.norririx.selbevex.onboarding.loader.LoaderViewModel
import app.analytics.AnalyticsEvent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import com.norririx.selbevex.onboarding.loader.LoadingCompleted as LoaderFinished

internal class LoaderScreenJob(
    private val model: LoaderViewModel
) {
    suspend fun run() {
        val onboardingType = model.sessionRepository.onboardingType.type
        model.analytics.logEvent(
            AnalyticsEvent("loader_screen_shown", mapOf("onboarding_type" to onboardingType))
        )

        delay(5.seconds)

        // The onboarding type is read again after the delay. isPaid is the billing state's current
        // value, reported as "paid" or "free".
        if (!model.prefsRepository.storage.isOnboardingShown()) {
            val type = model.sessionRepository.onboardingType.type
            val isPaid = model.billingRepository.uiState.value
            model.analytics.logEvent(
                AnalyticsEvent(
                    "onboarding_boarding_pass",
                    mapOf(
                        "placement" to "onboarding",
                        "onboarding_type" to type,
                        "user_type" to if (isPaid) "paid" else "free"
                    )
                )
            )
        }

        // This runs in both cases, and send may suspend until the channel accepts the event.
        model.eventChannel.send(LoaderFinished)
    }
}
