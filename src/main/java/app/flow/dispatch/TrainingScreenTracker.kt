package app.flow.dispatch

import app.compose.screen.runWithContext
import app.settings.TrainingTrackedBlock
import com.norririx.selbevex.today.TodayViewModel
import events.AnalyticsEvent

public class TrainingScreenTracker(private val model: TodayViewModel) {
    suspend fun run() {
        val isTracked = model.prefsRepository.storage.isTracked()
        // The premium state value must be a Boolean or the cast throws.
        val userType = (if ((model.billingRepository.premium.state.value as Boolean)) "paid" else "free")
        if (isTracked) {
            model.analytic.log(AnalyticsEvent("training_screen_shown", mapOf(Pair("first_time", "no"), Pair("user_type", userType))))
        } else {
            val repository = model.prefsRepository
            val storage = repository.storage
            // The flag is written before logging, so every later run logs first_time "no".
            runWithContext(storage.store, TrainingTrackedBlock(2, null))
            model.analytic.log(AnalyticsEvent("training_screen_shown", mapOf(Pair("first_time", "yes"), Pair("user_type", userType))))
        }
    }
}
