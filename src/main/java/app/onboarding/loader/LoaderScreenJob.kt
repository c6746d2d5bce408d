package app.onboarding.loader

import com.norririx.selbevex.onboarding.loader.LoaderViewModel
import events.AnalyticsEvent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import loaderevents.LoaderFinished

internal class LoaderScreenJob(
    private val model: LoaderViewModel
) {
    suspend fun run() {
        val onboardingType = model.onboarding.info.getType()
        model.analytics.logEvent(
            AnalyticsEvent("loader_screen_shown", mapOf("onboarding_type" to onboardingType))
        )

        // Holds the loader for five seconds before LoaderFinished is sent. If the coroutine is
        // cancelled here, nothing below runs.
        delay(5.seconds)

        // The boarding-pass event is logged only while the flag is unset. The type is read again
        // after the delay.
        if (!model.preferences.storage.isFlagSet()) {
            val type = model.onboarding.info.getType()
            val isPaid = model.subscription.state.isPaid.value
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

        model.events.send(LoaderFinished)
    }
}
