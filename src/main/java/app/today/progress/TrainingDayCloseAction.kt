/*
 * Closes the training day. When the screen is ready and not busy, it logs the close, increments
 * the completed training days and reports the new count as a user property. The navigation event
 * is always sent, even if those steps are skipped or fail.
 */
package app.today.progress

import analytics.AnalyticsEvent
import com.norririx.selbevex.today.progress.TodayProgressViewModel
import app.debuglog.DebugLogUploader
import lobby.OpenOther
import analytics.properties.UserProperty

class TrainingDayCloseAction(private val viewModel: TodayProgressViewModel) {
    private val analytics = viewModel.analytic

    suspend fun close() {
        if (viewModel.uiState.value.isReady && !viewModel.uiState.value.isBusy) {
            try {
                analytics.logEvent(AnalyticsEvent("training_day_close"))
                viewModel.userRepository.incrementTrainingDays()
                // If no user is returned, the property is reported as 1.
                val level = viewModel.userRepository.fetchUser()?.trainingCompletedDays ?: 1
                analytics.setUserProperty(UserProperty("training completed", level.toString()))
            } catch (e: Exception) {
                DebugLogUploader.log("[SelbeVex] Error incrementing level completed ${e.message}")
            }
        }
        viewModel.events.trySend(OpenOther)
    }
}
