/*
 * Logs a training_screen_shown analytics event tagged with a paid or free user type and a
 * first-time flag read from stored preferences.
 */
package app.flow.dispatch

import com.norririx.selbevex.today.TodayViewModel
import analytics.AnalyticsEvent

public class TrainingScreenTracker(private val model: TodayViewModel) {
    suspend fun run() {
        val isTracked = model.prefsRepository.storage.isTrainingTracked()
        // A true billing state maps to "paid".
        val userType = (if (model.billingRepository.uiState.value) "paid" else "free")
        if (isTracked) {
            model.analytic.logEvent(AnalyticsEvent("training_screen_shown", mapOf(Pair("first_time", "no"), Pair("user_type", userType))))
        } else {
            val repository = model.prefsRepository
            val storage = repository.storage
            // The flag is stored before logging, so every later run reports first_time "no".
            storage.setTrainingTracked()
            model.analytic.logEvent(AnalyticsEvent("training_screen_shown", mapOf(Pair("first_time", "yes"), Pair("user_type", userType))))
        }
    }
}
